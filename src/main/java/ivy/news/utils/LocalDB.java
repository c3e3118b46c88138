package ivy.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The news page's key-value store: put and remove collect changes until commit; reads see what
 * was committed.
 */
public final class LocalDB {
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static synchronized SharedPreferences.Editor edit(Context context) {
        SharedPreferences p = context.getSharedPreferences("ivynews", Context.MODE_PRIVATE);
        if (p != prefs || editor == null) {
            prefs = p;
            editor = p.edit();
        }
        return editor;
    }

    public static String getString(Context context, String key, String def) {
        return context.getSharedPreferences("ivynews", Context.MODE_PRIVATE).getString(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return context.getSharedPreferences("ivynews", Context.MODE_PRIVATE).getLong(key, def);
    }

    public static boolean contains(Context context, String key) {
        return context.getSharedPreferences("ivynews", Context.MODE_PRIVATE).contains(key);
    }

    /** Longs stay longs; any other value is stored as its text. */
    public static synchronized void put(Context context, String key, Object value) {
        if (value instanceof Long) {
            edit(context).putLong(key, (Long) value);
        } else {
            edit(context).putString(key, String.valueOf(value));
        }
    }

    public static synchronized void remove(Context context, String key) {
        edit(context).remove(key);
    }

    public static synchronized void commit(Context context) {
        edit(context).commit();
    }
}
