package ivy.news.core;

import org.json.JSONObject;

/**
 * One article as the news service gives it.
 */
public class NewsModel {
    public final String title;
    public final String summary;
    public final String source;
    public final String url;
    /** Publication time in milliseconds since 1970, 0 when unknown. */
    public final long time;

    public NewsModel(JSONObject o) {
        // Absent fields become empty strings, and a missing time becomes 0.
        title = o.optString("title", "");
        summary = o.optString("summary", "");
        source = o.optString("source", "");
        url = o.optString("url", "");
        time = o.optLong("time", 0L);
    }
}
