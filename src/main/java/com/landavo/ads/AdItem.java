package com.landavo.ads;

import org.json.JSONObject;

/** One ad: the source it came from, its text and the address a click opens. */
public final class AdItem {

    public final String source;
    public final String title;
    public final String text;
    public final String url;

    public AdItem(String source, String title, String text, String url) {
        this.source = source;
        this.title = title;
        this.text = text;
        this.url = url;
    }

    /**
     * Missing keys become empty strings, not null, so the views and Uri.parse always get text.
     */
    public static AdItem of(String source, JSONObject json) {
        return new AdItem(source, json.optString("title"), json.optString("text"), json.optString("url"));
    }
}
