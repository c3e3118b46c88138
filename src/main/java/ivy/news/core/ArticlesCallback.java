package ivy.news.core;

import ivy.news.utils.HttpHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Caches a fetched page of one category at its offset and hands its articles on; a failed request
 * or an answer without articles reaches the handler's onError.
 */
class ArticlesCallback implements HttpHelper.Callback {
    final int categoryIndex;
    final int offset;
    final ILoadedHandler loadedHandler;

    /** limit and maxCacheAge were already applied by NewsLoader.loadArticles. */

    ArticlesCallback(int categoryIndex, int offset, ILoadedHandler loadedHandler, int limit, long maxCacheAge) {
        this.categoryIndex = categoryIndex;
        this.offset = offset;
        this.loadedHandler = loadedHandler;
    }

    @Override
    public void onResponse(String body) {
        JSONArray arr;
        try {
            // A body that is not JSON, or that has no articles array, goes to onError with the
            // parser's message.
            arr = new JSONObject(body).getJSONArray("articles");
        } catch (JSONException e) {
            onError(e.getLocalizedMessage());
            return;
        }
        // The raw array is stored under this page's category and offset before it is parsed for
        // the handler.
        NewsLoader.saveCachedArticles(categoryIndex, arr, offset);
        NewsLoader.parseArticles(arr, loadedHandler);
    }

    @Override
    public void onError(String message) {
        // With no handler, the error is dropped.
        if (loadedHandler != null) {
            loadedHandler.onError(message);
        }
    }
}
