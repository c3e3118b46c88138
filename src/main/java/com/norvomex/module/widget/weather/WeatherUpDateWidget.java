/*
 * Redraws the large weather widget from the list saved under "current". Item 0 is the city, and
 * item 1 packs the weather code, temperature and text. When the list is empty, fixed sample values
 * are used instead. The temperature becomes a rounded string with a degree sign. Only a what value
 * of 2 pushes new views to the widget.
 */
package com.norvomex.module.widget.weather;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.RemoteViews;

import java.util.List;

public class WeatherUpDateWidget {

    public static void updateWidget(Context context, int what) {
        Log.d("TAG", "upDateWidget");

        String city;
        String weather_code;
        String temp;
        String weather_text;
        double temperature = 0.0;
        boolean inCelsius = false;
        SharedPreferences preferences = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
        List<String> list = SharedPrefsStrListUtil.loadStringList(context, "current");
        if (list != null && list.size() > 0) {
            // Example: "28-77-Partly Cloudy" splits into "28", "77" and "Partly Cloudy". A '-'
            // that does not follow a digit, as in "28--5-Snow", stays with its number and gives
            // "-5".
            String[] strings = list.get(1).split("(?<=\\d)-");
            // With "mode" false the temperature is converted to Celsius already, so the line
            // after this block leaves it as it is.
            if (preferences.getBoolean("mode", true)) {
                city = list.get(0);
                weather_code = strings[0];
                temp = strings[1];
                weather_text = strings[2];
            } else {
                city = list.get(0);
                weather_code = strings[0];
                temp = Util.toCelsius(strings[1]);
                inCelsius = true;
                weather_text = strings[2];
            }
        } else {
            city = "Cabbana";
            weather_code = "1";
            temp = "24";
            weather_text = "Sunny";
        }


        try {
            // If temp is not a number, the error is printed and temperature stays 0.0.
            temperature = Double.parseDouble(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //获取温度计算温度
        String temperatureC = Math.round(inCelsius ? temperature : (temperature - 32) / 1.8) + "°";

        // 创建打开界面的 PendingIntent
        Intent intent = new Intent("com.norvomex.module.widget.themeshop.OPEN_ACTIVITY");
        PendingIntent.getActivity(context, 0, intent, 0);

        // 获取 AppWidgetManager
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);


        // 更新
        switch (what) {
            // Example with Fahrenheit 77: (77 - 32) / 1.8 = 25, so the temperature view shows
            // "25°".
            case 2:
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.ivy_module_widget_weather_large);
                remoteViews.setTextViewText(R.id.ivy_module_widget_weather_large_city_name, city);
                remoteViews.setTextViewText(R.id.ivy_module_widget_weather_large_temperature, temperatureC);

                // Integer.valueOf throws NumberFormatException on a non-numeric code, and nothing
                // here catches it.
                remoteViews.setImageViewResource(R.id.ivy_module_widget_weather_large_icon, Match.getIconResource(Integer.valueOf(weather_code)));

                remoteViews.setTextViewText(R.id.ivy_module_widget_weather_large_weather_text, weather_text);
                // Applies the views to every instance of the LargeWeatherWidget provider rather
                // than to one widget id.
                appWidgetManager.updateAppWidget(new ComponentName(context, LargeWeatherWidget.class), remoteViews);
                break;
            default:
                break;
        }

    }
}
