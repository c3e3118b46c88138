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
            String[] t = new String[arr.length()];
            String[] c = new String[arr.length()];
            for (int i = 0; i < t.length; i++) {
                t[i] = arr.getJSONObject(i).getString("title");
                c[i] = arr.getJSONObject(i).getString("code");
            }
            NewsLoader.titles = t;
            NewsLoader.topicCodes = c;
            JSONObject conf = new JSONObject().put("country", NewsLoader.country).put("language", NewsLoader.language)
                    .put("titles", TextUtils.join(",", t)).put("codes", TextUtils.join(",", c));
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
