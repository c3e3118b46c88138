package ivy.news.core;

import ivy.news.utils.HttpHelper;
import ivy.news.utils.LocalDB;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes the categories the service answers for NewsLoader's country and language, stores them
 * under TAG_CONF in the form loadConfig reads back, then runs the load callback, also on failure.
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
            StringBuilder ts = new StringBuilder();
            StringBuilder cs = new StringBuilder();
            for (int i = 0; i < t.length; i++) {
                JSONObject o = arr.getJSONObject(i);
                t[i] = o.getString("title");
                c[i] = o.getString("code");
                ts.append(i > 0 ? "," : "").append(t[i]);
                cs.append(i > 0 ? "," : "").append(c[i]);
            }
            NewsLoader.titles = t;
            NewsLoader.topicCodes = c;
            JSONObject conf = new JSONObject();
            conf.put("country", NewsLoader.country);
            conf.put("language", NewsLoader.language);
            conf.put("titles", ts.toString());
            conf.put("codes", cs.toString());
            LocalDB.put(NewsLoader.appContext, "TAG_CONF", conf.toString());
            LocalDB.commit(NewsLoader.appContext);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (loadCallback != null) {
            loadCallback.run();
        }
    }

    @Override
    public void onError(String message) {
        if (loadCallback != null) {
            loadCallback.run();
        }
    }
}
