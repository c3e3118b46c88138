package ivy.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The news page's key-value store: put and remove gather changes until commit; reads see what was
 * committed.
 */
public final class LocalDB {
    /**
     * Both follow the store instance: a new one starts a fresh editor, and the old editor's
     * uncommitted changes are dropped.
     */
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor editor;

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences("ivynews", Context.MODE_PRIVATE);
    }

    private static synchronized SharedPreferences.Editor edit(Context context) {
        // getSharedPreferences normally gives the same instance for the same name, so changes keep
        // gathering in one editor.
        if (get(context) != prefs) {
            prefs = get(context);
            editor = prefs.edit();
        }
        return editor;
    }

    public static String getString(Context context, String key, String def) {
        return get(context).getString(key, def);
    }

    public static long getLong(Context context, String key, long def) {
        return get(context).getLong(key, def);
    }

    public static boolean contains(Context context, String key) {
        return get(context).contains(key);
    }

    /** A Long stays a long; any other value is stored as its text. */
    public static synchronized void put(Context context, String key, Object value) {
        // Integers and other numbers become text; reading them later with getLong fails. A null
        // value is stored as "null".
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
        // Writes to disk before returning; the same editor keeps gathering later changes.
        edit(context).commit();
    }
}
