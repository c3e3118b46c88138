/*
 * Draws the large time-and-weather widget from weather saved in shared preferences, or from fixed
 * placeholder values. updateWidget reads the stored list, splits the current-condition entry into
 * icon code, temperature and description, converts the temperature for display, and pushes a
 * RemoteViews update with a tap action. showDefaultWidget pushes a fixed city and background
 * colour instead. Both act only for type 2, the large layout.
 */
package com.norvomex.module.widget.timeweather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.ContextCompat;
import android.widget.RemoteViews;

import com.norvomex.module.widget.weather.Match;
import com.norvomex.module.widget.weather.SharedPrefsStrListUtil;
import com.norvomex.module.widget.weather.Util;

import java.util.List;

public class UpDateWidget {

    /**
     * Type 2 sets the wheal view's background colour and the city text; any other type leaves the
     * widget untouched.
     */
    public static void showDefaultWidget(Context context, int type, String packname) {
        RemoteViews remoteViews;
        ComponentName provider;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        switch (type) {
            case 2:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.ivy_module_widget_time_weather_large);
                remoteViews.setInt(R.id.ivy_module_widget_time_weather_large_wheal, "setBackgroundColor", ContextCompat.getColor(context, R.color.colorAccent));
                remoteViews.setCharSequence(R.id.ivy_module_widget_time_weather_large_city, "setText", "suzhou");
                provider = new ComponentName(context, TimeWeatherWidgetLarge.class);
                manager.updateAppWidget(provider, remoteViews);
                break;
            default:
                break;
        }
    }

    /**
     * Entry 0 of the stored list is the city and entry 1 is code-temp-text. A non-empty list must
     * hold at least two entries, since entry 1 is read whenever the list is non-empty.
     */
    public static void updateWidget(Context context, int type) {
        SharedPreferences prefs = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
        List<String> weatherList = SharedPrefsStrListUtil.loadStringList(context, "current");

        String city;
        String code;
        String tempText;
        String text;
        boolean inCelsius = false;

        if (weatherList != null && weatherList.size() > 0) {
            // Splits only at a hyphen that follows a digit, so a negative temperature survives:
            // "26--4-Snow" gives 26, -4 and Snow, and a hyphen after a letter, as in "Rain-Snow",
            // stays in the text.
            String[] str = weatherList.get(1).split("(?<=\\d)-");
            // A missing mode counts as true, and the temperature stays as stored; false passes it
            // through Util.toCelsius and flags it so the later formula is skipped.
            if (prefs.getBoolean("mode", true)) {
                city = weatherList.get(0);
                code = str[0];
                tempText = str[1];
                text = str[2];

            }else {
                city = weatherList.get(0);
                code = str[0];
                tempText = Util.toCelsius(str[1]);
                inCelsius = true;
                text = str[2];

            }
        } else {
            city = "Cabbana";
            code = "1";
            tempText = "24";
            text = "Sunny";
        }

        double temp =0;
        try {
            // An unparsable temperature leaves 0, which with mode true shows (0-32)/1.8 = -17.8,
            // i.e. "-18°".
            temp = Double.parseDouble(tempText);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fahrenheit to Celsius, rounded: 75 gives (75-32)/1.8 = 23.9, shown as "24°". When mode
        // is false the value is already Celsius and is only rounded.
        String tempC = Math.round(inCelsius ? temp : ((temp-32)/1.8))+"°";

        SharedPreferences themePrefs = context.getSharedPreferences(
                "theme", Context.MODE_PRIVATE);

        themePrefs.getString("packageName", null);
        themePrefs.getString("cityColor", null);

        // Tapping the wheal view launches whatever activity handles this action.
        Intent intent = new Intent(
                "com.norvomex.module.widget.themeshop.OPEN_ACTIVITY");

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
                intent, 0);

        RemoteViews remoteViews;
        ComponentName provider;
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        switch (type) {
            case 2:
                remoteViews = new RemoteViews(context.getPackageName(), R.layout.ivy_module_widget_time_weather_large);
                remoteViews.setTextViewText(R.id.ivy_module_widget_time_weather_large_city, city);
                remoteViews.setTextViewText(R.id.ivy_module_widget_time_weather_large_temp, tempC);
                // Integer.valueOf throws on a non-numeric code, and the exception leaves this
                // method before the widget is updated.
                remoteViews.setImageViewResource(R.id.ivy_module_widget_time_weather_large_icon, Match.getIconResource(Integer.valueOf(code)));
                remoteViews.setTextViewText(R.id.ivy_module_widget_time_weather_large_weather, text);
                remoteViews.setOnClickPendingIntent(R.id.ivy_module_widget_time_weather_large_wheal, pendingIntent);

                provider = new ComponentName(context, TimeWeatherWidgetLarge.class);
                manager.updateAppWidget(provider, remoteViews);
                break;
            default:
                break;
        }
    }

}
