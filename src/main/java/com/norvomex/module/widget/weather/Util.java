package com.norvomex.module.widget.weather;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Util {

    /**
     * Expects a location of the form "a-b" with at least one '-'; otherwise split index 1 throws.
     * E.g. "40.7-74.0" becomes "40.7,74.0".
     */
    public static String buildYqlUrl(String location) {
        // Only a '-' after a digit parts the two, so a negative latitude or longitude keeps its sign.
        String locations = location.split("(?<=\\d)-")[0] + "," +
                location.split("(?<=\\d)-")[1];
        // The system property "weather.yql.url" points the query at another server, such as the
        // stand-in in stubs/weatherstub.
        String queryUrl = System.getProperty("weather.yql.url", "https://query.yahooapis.com/v1/public/yql?q=");
        String yqlQuery = "";
        String data = "select * from weather.forecast where woeid in (SELECT woeid " +
                "FROM geo.places WHERE text=\"(" + locations + ")\")";
        try {
            // If encoding fails the query part stays empty and a URL with no query is still
            // returned.
            yqlQuery = URLEncoder.encode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return queryUrl + yqlQuery + "&format=json";
    }

    /**
     * Reads until end of stream and closes the input stream; callers must not reuse it.
     */
    public static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        baos.close();
        is.close();
        return baos.toByteArray();
    }

    /**
     * Fahrenheit to rounded Celsius, e.g. "77" gives (77-32)/1.8 = 25. Throws on a non-numeric
     * string.
     */
    public static String toCelsius(String s) {
        float a = Float.valueOf(s);
        return String.valueOf(Math.round((a - 32) / 1.8));
    }

}
