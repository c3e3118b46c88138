package com.norvomex.module.widget.weather;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Provider for the large weather widget: each update fetches the weather off the main thread, then
 * fills the widget on the main thread from what was saved.
 */
public class LargeWeatherWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(final Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The application context outlives this receiver, which ends when onUpdate returns.
        final Context app = context.getApplicationContext();
        final Handler handler = new Handler(Looper.getMainLooper());
        // onUpdate runs on the main thread, where the network fetch must not run.
        new Thread(new Runnable() {
            public void run() {
                UpDateWeather.updateWeather(app);
                // Runs only after updateWeather returns, so the widget reads the freshly saved
                // weather.
                handler.post(new Runnable() {
                    public void run() {
                        WeatherUpDateWidget.updateWidget(app, 2);
                    }
                });
            }
        }).start();
    }
}
