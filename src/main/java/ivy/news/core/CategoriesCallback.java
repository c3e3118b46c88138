/*
 * Parses the category list into title and code arrays, publishes them on NewsLoader, and saves
 * them with the country and language as one JSON string, committed at once. A body that does not
 * parse leaves NewsLoader's arrays and the stored entry as they were. Either way, the load
 * callback runs afterwards.
 */
package ivy.news.core;

import android.text.TextUtils;

import ivy.news.utils.HttpHelper;
import ivy.news.utils.LocalDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the categories answered for NewsLoader's country and language, stores them under TAG_CONF
 * as loadConfig reads them back, then runs the load callback, also on failure.
 */
class CategoriesCallback implements HttpHelper.Callback {
    final Runnable loadCallback;

    CategoriesCallback(Runnable loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onResponse(String body) {
        try {
            JSONArray arr = new JSONObject(body).getJSONArray("categories");
            String[] titles = new String[arr.length()];
            String[] codes = new String[arr.length()];
            // Both arrays share indexes, so titles[i] names the category whose code is codes[i].
            for (int i = 0; i < titles.length; i++) {
                titles[i] = arr.getJSONObject(i).getString("title");
                codes[i] = arr.getJSONObject(i).getString("code");
            }
            NewsLoader.titles = titles;
            NewsLoader.topicCodes = codes;
            // The lists are stored comma-joined; for example, titles World and Sport become
            // "World,Sport".
            JSONObject conf = new JSONObject().put("country", NewsLoader.country).put("language", NewsLoader.language)
                    .put("titles", TextUtils.join(",", titles)).put("codes", TextUtils.join(",", codes));
            LocalDB.put(NewsLoader.appContext, "TAG_CONF", conf.toString());
            LocalDB.commit(NewsLoader.appContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        onError(null); // runs the callback
    }

    @Override
    public void onError(String message) {
        if (loadCallback != null) {
            loadCallback.run();
        }
    }
}
