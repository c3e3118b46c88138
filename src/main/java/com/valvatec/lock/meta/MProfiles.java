package com.valvatec.lock.meta;

import com.valvatec.lock.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The stored profiles, each a name and the packages of its apps, in the order they were first
 * saved: one JSON object under "profiles" in App's preferences store.
 */
public class MProfiles {

    public static List<String> getProfileNames() {
        List<String> names = new ArrayList<String>();
        // The key order of the stored object is the order of the names.
        Iterator<String> keys = load().keys();
        while (keys.hasNext()) {
            names.add(keys.next());
        }
        return names;
    }

    /** The packages of the profile, none when there is no such profile. */
    public static List<String> getApps(String name) {
        List<String> apps = new ArrayList<String>();
        JSONArray array = load().optJSONArray(name);
        for (int i = 0; array != null && i < array.length(); i++) {
            apps.add(array.optString(i));
        }
        return apps;
    }

    /** Stores the profile, replacing the apps of one with the same name. */
    public static void saveProfile(String name, List<String> apps) {
        JSONObject profiles = load();
        try {
            // A null name makes put throw; it reaches the caller as IllegalArgumentException.
            profiles.put(name, new JSONArray(apps));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        // The whole object is rewritten; commit writes it to disk before returning, unlike apply
        // in Pref.
        App.getPrefs().edit().putString("profiles", profiles.toString()).commit();
    }

    private static JSONObject load() {
        try {
            return new JSONObject(App.getPrefs().getString("profiles", "{}"));
        } catch (JSONException e) {
            // Stored text that cannot be parsed counts as no profiles, and the next save replaces
            // it.
            return new JSONObject();
        }
    }
}
