/*
 * Loads news categories and article pages from a remote service and keeps a per-category article
 * cache both in memory and in LocalDB. loadConfig sets up the shared static state: the context,
 * country, language, category titles and topic codes. It takes these from stored settings and
 * fetches categories when they are stale. loadArticles then maps a category index to its topic
 * code and serves a page from the cache when every article in the range is present; otherwise it
 * starts an HTTP request whose callback receives the paging values. saveCachedArticles merges
 * fetched pages at their offset, and clearCache drops both cache layers when the cache expires or
 * the categories are fetched again.
 */
package ivy.news.core;

import android.content.Context;
import android.os.Build;

import ivy.news.utils.CommonUtil;
import ivy.news.utils.HttpHelper;
import ivy.news.utils.LocalDB;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NewsLoader {

    /**
     * Application context captured by loadConfig; every cache method passes it to LocalDB, so
     * loadConfig has to run before articles are loaded or saved.
     */
    static Context appContext = null;
    /**
     * Titles and topic codes are parallel arrays: the tab at index i shows titles[i] and
     * loadArticles requests topicCodes[i]. Both stay null until the category lists are loaded.
     */
    static String[] titles = null;
    static String[] topicCodes = null;
    /**
     * Defaults used in request URLs until loadConfig replaces them with the device's country and
     * the locale's language.
     */
    static String country = "us";
    static String language = "en";
    private static String channelId = "YOUR_CHANNEL_ID";
    /** The news service's address; the system property ivy.news.api points it elsewhere. */
    static String apiAddress() {
        return System.getProperty("ivy.news.api", "https://api.feeds.example");
    }
    /**
     * Memory copy of each category's cached articles, keyed by category index; it mirrors the
     * stored entry named CD_ plus that index and is filled lazily by loadCachedArticles.
     */
    private static final HashMap<Integer, JSONArray> articleCache = new HashMap<>();

    /**
     * Reads the country and locale, then reuses the categories stored under TAG_CONF when both
     * lists are non-empty, running the callback at once. A fetch follows when nothing usable is
     * stored or the JSON fails to parse. It also follows when the stored country or language
     * differs, and in that case the callback has already run with the old categories before the
     * fetch starts.
     */
    public static void loadConfig(Context context, Runnable loadCallback) {
        appContext = context.getApplicationContext();
        country = CommonUtil.getCountry(context, true);
        language = Locale.getDefault()
                .getLanguage();
        boolean needUpdate = true;
        String conf = LocalDB.getString(context, "TAG_CONF", null);
        if (conf != null) {
            try {
                JSONObject o = new JSONObject(conf);
                String countryStr = o.optString("country", "");
                String languageStr = o.optString("language", "");
                String ts = o.optString("titles", "");
                String cs = o.optString("codes", "");
                if (ts.length() > 0 && cs.length() > 0) {
                    // stored categories are reused; they are fetched again only when country or language changed
                    if (countryStr.equals(country) && languageStr.equals(language)) {
                        needUpdate = false;
                    }

                    // Each comma-separated list becomes an array, so the two stored lists must
                    // keep the same order for titles and codes to pair up by index.
                    titles = ts.split(",");
                    topicCodes = cs.split(",");
                    if (loadCallback != null) {
                        loadCallback.run();
                    }
                }
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (needUpdate) {
            fetchCategories(country, language, loadCallback);
        }
    }

    /**
     * Starts with an ampersand because it is appended after a query string the caller has already
     * begun; the model name is URL-encoded since it may contain spaces.
     */
    private static String buildDeviceQuery() {
        return String.format("&android_version=%s&android_sdk=%d&model=%s",
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT,
                URLEncoder.encode(Build.MODEL));
    }

    /**
     * The new country and language are stored and the article cache cleared before the request, so
     * later article URLs and cache entries follow the new categories. If building or starting the
     * request throws, the callback still runs so the caller is not left waiting.
     */
    static void fetchCategories(String countryStr, String languageStr, final Runnable loadCallback) {
        try {
            country = countryStr;
            language = languageStr;
            clearCache();
            final String url = String.format("%s/v1/categories?channel=%s&country=%s&language=%s&c_v=%s",
                    apiAddress(),
                    channelId,
                    countryStr,
                    languageStr,
                    "1.2.5") + buildDeviceQuery();

            HttpHelper.request(url, new CategoriesCallback(loadCallback));
        }
        catch (Exception e) {
            e.printStackTrace();
            if (loadCallback != null) {
                loadCallback.run();
            }
        }
    }

    /**
     * Zero until titles are loaded, which is how setupTabs knows to skip building tabs.
     */
    public static int getCategoryCount() {
        return titles == null ? 0 : titles.length;
    }

    /**
     * Returns an empty string before titles are loaded; an index outside the array throws.
     */
    public static String getCategoryTitle(int position) {
        return titles == null ? "" : titles[position];
    }

    public static void cancelRequest(int taskId) {
        HttpHelper.cancel(taskId);
    }

    /**
     * Wraps each JSON object in a NewsModel and skips entries that are not objects; the handler is
     * called even when the resulting list is empty.
     */
    static void parseArticles(JSONArray arr, ILoadedHandler loadedHandler) {
        ArrayList list = new ArrayList<>();
        for (int i = 0, len = arr.length(); i < len; i++) {
            JSONObject o = arr.optJSONObject(i);
            if (o != null) {
                list.add(new NewsModel(o));
            }
        }
        if (loadedHandler != null) {
            loadedHandler.onLoaded(list);
        }
    }

    /**
     * Returns the HTTP task id that cancelRequest accepts, or -1 when the page came from the cache
     * or an error was reported through onError.
     */
    public static int loadArticles(
            final int categoryIndex,
            final int offset,
            final int limit,
            final long maxCacheAge,
            final ILoadedHandler loadedHandler) {
        try {
            // Out-of-range paging is normalised rather than rejected: offset 3500 with limit 0
            // becomes offset 0 and limit 10, and limit 250 becomes 100.
            int validOffset = (offset < 0 || offset > 3000) ? 0 : offset;
            int validLimit = (limit < 1) ? 10 : (limit > 100) ? 100 : limit;
            // maxCacheAge is in milliseconds and is compared with the time since the last save;
            // with no save recorded the stored time is 0, so any ordinary age counts as expired.
            if (isCacheExpired(maxCacheAge)) {
                clearCache();
            }
            JSONArray arrFromCache = getCachedPage(categoryIndex, validOffset, validLimit);
            if (arrFromCache == null) {
                // Before categories load, topicCodes is null; the resulting exception is caught
                // below and reported to onError.
                String topics = topicCodes[categoryIndex];
                String url = String.format(
                        "%s/v1/articles?channel=%s&country=%s&languages=%s&topics=%s&offset=%d&limit=%d&c_v=%s",
                        apiAddress(),
                        channelId,
                        country,
                        language,
                        topics,
                        validOffset,
                        validLimit,
                        "1.2.5") + buildDeviceQuery();
                // The callback receives the normalised offset and limit, not the values the caller
                // passed.
                return HttpHelper.request(url, new ArticlesCallback(categoryIndex, validOffset, loadedHandler, validLimit, maxCacheAge));
            } else {
                parseArticles(arrFromCache, loadedHandler);
                return -1;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            if (loadedHandler != null) {
                loadedHandler.onError(e.getLocalizedMessage());
            }
            return -1;
        }
    }

    /**
     * Fills the memory cache from storage only when the category is not in memory yet and a stored
     * entry exists; stored JSON that fails to parse is skipped and the category stays uncached.
     */
    private static void loadCachedArticles(int categoryIndex) {
        String key = "CD_" + categoryIndex;
        if (articleCache.containsKey(categoryIndex) ||
                !LocalDB.contains(appContext, key)) {
            return;
        }
        String json = LocalDB.getString(appContext, key, null);
        if (json != null) {
            try {
                JSONArray arr = new JSONArray(json);
                articleCache.put(categoryIndex, arr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Merges a fetched page into the cached array at its offset; the first page for a category at
     * offset 0 replaces the cache with the fetched array as is.
     */
    static void saveCachedArticles(int categoryIndex, JSONArray arr, int offset) {
        String key = "CD_" + categoryIndex;
        JSONArray cachedArr = articleCache.get(categoryIndex);
        if (cachedArr == null && offset != 0) {
            // a first page further on keeps its place; the entries before it stay gaps
            cachedArr = new JSONArray();
        }
        if (cachedArr != null) {
            // at most 200 articles are cached per category
            for (int i = 0, len = arr.length(); i < len; i++) {
                // Example: offset 190 with 15 fetched articles stores indices 190 to 199 and drops
                // the last five.
                int index = offset + i;
                if (index >= 200) {
                    break;
                }
                try {
                    JSONObject o = arr.getJSONObject(i);
                    if (o != null) {
                        // org.json pads any skipped positions with null, which getCachedPage later
                        // meets as a gap.
                        cachedArr.put(index, o);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            cachedArr = arr;
        }
        LocalDB.put(appContext, key, cachedArr.toString());
        // The save time is shared by all categories, so saving any one of them postpones expiry of
        // the whole cache.
        LocalDB.put(appContext, "LAST_CACHE_TIME", System.currentTimeMillis());
        articleCache.put(categoryIndex, cachedArr);
        LocalDB.commit(appContext);
    }

    /**
     * Returns the articles from offset to offset+limit-1 only when all are cached, else null so
     * the caller fetches. Ranges reaching past 200 are never served from cache: offset 190 with
     * limit 20 gives end 210 and returns null.
     */
    private static JSONArray getCachedPage(int categoryIndex, int offset, int limit) {
        JSONArray arr = null;
        int end = offset + limit;
        if (end > 200) {
            return null;
        }
        loadCachedArticles(categoryIndex);
        JSONArray cachedArr = articleCache.get(categoryIndex);
        // A cached array shorter than end, such as 25 entries for offset 20 and limit 10, also
        // leads to a fetch.
        if (cachedArr != null && cachedArr.length() >= end) {
            try {
                arr = new JSONArray();
                for (int i = offset; i < end; i++) {
                    JSONObject o = cachedArr.getJSONObject(i);
                    arr.put(o);
                }
            } catch (JSONException e) {
                // a gap in the cached range: the page is fetched
                arr = null;
                e.printStackTrace();
            }
        }
        return arr;
    }

    private static boolean isCacheExpired(long maxCacheAge) {
        long timestamp = LocalDB.getLong(appContext, "LAST_CACHE_TIME", 0L);
        long currentTime = System.currentTimeMillis();
        // The comparison is strict, so an age exactly equal to maxCacheAge still counts as fresh.
        return currentTime - timestamp > maxCacheAge;
    }

    /**
     * Empties the memory cache and the stored entries together, so loadCachedArticles cannot bring
     * back data that was just dropped.
     */
    private static void clearCache() {
        articleCache.clear();
        // removes the stored entries CD_19 down to CD_0
        for (int i = 20; i > 0; i--) {
            LocalDB.remove(appContext, "CD_" + (i - 1));
        }
        LocalDB.commit(appContext);
    }
}
