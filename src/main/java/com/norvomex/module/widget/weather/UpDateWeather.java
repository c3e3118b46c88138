/*
 * Fetches the weather for the location read from Position. It builds a query URL from that
 * location, downloads the response over HTTP and passes the JSON text to the parser under the key
 * "current", the same key WeatherUpDateWidget loads its list from. A null location skips the
 * request.
 */
package com.norvomex.module.widget.weather;

import android.content.Context;
import android.util.Log;

import java.net.HttpURLConnection;
import java.net.URL;

public class UpDateWeather {
    private static String location;
    private static String queryUrl;

    public static void updateWeather(Context context) {

        location = Position.getLocation(context);
        if (location != null) {
            fetchWeather(location, context);
        }
    }

    private static void fetchWeather(String location, Context context) {
        queryUrl = Util.buildYqlUrl(location);
        if (queryUrl != null) {
            HttpURLConnection connection = null;
            try {
                URL url = new URL(queryUrl);
                connection = (HttpURLConnection) url.openConnection();
                // Only a 200 response is read; any other code, and any exception, ends with just a
                // disconnect.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    byte[] data = Util.readStream(connection.getInputStream());
                    String JsonData = new String(data);
                    Log.i("JsonData : ", JsonData);
                    JsonRead.parseWeatherJson(context.getApplicationContext(), JsonData, "current");
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null)
                    connection.disconnect();
            }
        }
    }
}
