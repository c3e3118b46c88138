/*
 * Parses a weather JSON reply into a list of hyphen-joined strings and stores it in shared
 * preferences for UpDateWidget to read.
 */
package com.norvomex.module.widget.weather;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonRead {
    /**
     * Expects query.results.channel with location.city, item.condition and at least five
     * item.forecast entries. Any missing piece raises JSONException and returns false with nothing
     * written, since saving happens only after all parsing.
     */
    public static boolean parseWeatherJson(Context context, String jsonText, String currentOrFuture)
    {
        boolean readOK = false;
        List<String> listJson = new ArrayList<String>();

        try {
            JSONObject json = new JSONObject(jsonText);

            JSONObject channel = json.getJSONObject("query").getJSONObject("results").getJSONObject("channel");

            JSONObject item = channel.getJSONObject("item");

            listJson.add(channel.getJSONObject("location").getString("city"));

            JSONObject condition = item.getJSONObject("condition");
            // Stored as code-temp-text, e.g. "32-75-Sunny", which UpDateWidget splits back at
            // hyphens that follow digits.
            listJson.add(condition.getString("code")+"-"+condition.getString("temp")+"-"+condition.getString("text"));

            // for forecast weather
            JSONArray forecast = item.getJSONArray("forecast");
            int LoopTime = 5;
            for (int i = 0; i < LoopTime; i++) {
                JSONObject theDay = forecast.getJSONObject(i);

                listJson.add(theDay.getString("date")+"-"+theDay.getString("day")+"-"+theDay.getString("code")+"-"+theDay.getString("high")+"-"+theDay.getString("low")+"-"+theDay.getString("text"));
            }
            SharedPrefsStrListUtil.saveInt(context,currentOrFuture,0);
            // Always stored under the key "current", whatever currentOrFuture holds.
            SharedPrefsStrListUtil.saveStringList(context,"current", listJson);

            readOK = true;
        } catch (JSONException e) {
            readOK = false;
            e.printStackTrace();
        }

        return readOK;
    }
}
