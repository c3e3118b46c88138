/*
 * Reads the bundled sdk_config.json in load and exposes its sections as public fields for the ad
 * code. Banner and interstitial sections stay raw JSON objects. Video providers become name/key
 * pairs, and groups are keyed by placement; both keep the key order of the parsed JSON. A missing
 * section, an unreadable resource or malformed JSON makes load throw instead of returning a
 * partial config.
 */
package com.landavo;

import android.util.Pair;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/** The ad setup bundled with the app as sdk_config.json beside this class. */
public final class SdkConfig {

    public JSONObject bannerConfig;
    public JSONObject interstitialConfig;
    public JSONObject interstitialOptions;
    /** Pairs of provider name and app key, in the order the file gives them. */
    public final ArrayList<Pair<String, String>> videoProviders = new ArrayList<Pair<String, String>>();
    public final LinkedHashMap<String, JSONObject> groupConfigs = new LinkedHashMap<String, JSONObject>();
    /** Free-form JSON the app reads for its own settings. */
    public String extraData;

    public static SdkConfig load() {
        try {
            InputStream in = SdkConfig.class.getResourceAsStream("sdk_config.json");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // With a 4096-byte buffer, read returns at least one byte or -1 at end of stream, so
            // stopping at values not above zero ends the copy.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            JSONObject json = new JSONObject(out.toString("UTF-8"));
            SdkConfig config = new SdkConfig();
            config.bannerConfig = json.getJSONObject("banner");
            config.interstitialConfig = json.getJSONObject("interstitial");
            config.interstitialOptions = json.getJSONObject("interstitialOptions");
            JSONObject videos = json.getJSONObject("videos");
            // The list and the LinkedHashMap below both carry whatever order keys() yields.
            for (Iterator<String> it = videos.keys(); it.hasNext(); ) {
                String provider = it.next();
                config.videoProviders.add(new Pair<String, String>(provider, videos.getString(provider)));
            }
            JSONObject groups = json.getJSONObject("groups");
            for (Iterator<String> it = groups.keys(); it.hasNext(); ) {
                String placement = it.next();
                config.groupConfigs.put(placement, groups.getJSONObject(placement));
            }
            // extra is kept as serialized text, so it must be a JSON object; getJSONObject throws
            // otherwise.
            config.extraData = json.getJSONObject("extra").toString();
            return config;
        } catch (Exception e) {
            // Every failure becomes one unchecked exception named after the file. This includes
            // the null stream from an absent resource, whose read throws.
            throw new IllegalStateException("sdk_config.json", e);
        }
    }
}
