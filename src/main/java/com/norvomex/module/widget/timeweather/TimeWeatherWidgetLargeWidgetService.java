package com.norvomex.module.widget.timeweather;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

import com.norvomex.module.widget.time.UpDateTime;

/**
 * Foreground-free started service that keeps the large time/weather widget current with two
 * self-rescheduling loops on the main looper.
 */
public class TimeWeatherWidgetLargeWidgetService extends Service {

    private IntentFilter batteryFilter;
    private final Handler weatherHandler = new Handler();
    private final Handler clockHandler = new Handler();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The battery filter is built but never registered here, so no battery broadcast reaches
        // this service.
        batteryFilter = new IntentFilter();
        batteryFilter.addAction("android.intent.action.BATTERY_CHANGED");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One pair of loops at a time: a further start replaces them.
        weatherHandler.removeCallbacksAndMessages(null);
        clockHandler.removeCallbacksAndMessages(null);
        //weather
        // Runs at once, then every 1800000 ms (30 minutes); widget type 2 selects the large layout
        // in UpDateWidget.
        weatherHandler.postDelayed(new Runnable() {
                public void run() {
                new UpDateWeather().start(TimeWeatherWidgetLargeWidgetService.this, 2);
                try {
                    // Redraws from the stored data immediately, since start only finishes the
                    // network fetch later on another thread.
                    UpDateWidget.updateWidget(TimeWeatherWidgetLargeWidgetService.this, 2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                weatherHandler.postDelayed(this, 1800000);
                }
            }, 0);

        //time
        // Clock loop: runs at once, then every 60000 ms, so the displayed minute can lag the real
        // one by up to a minute.
        clockHandler.postDelayed(new Runnable() {
            public void run() {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.ivy_module_widget_time_weather_large);
                ComponentName provider = new ComponentName(TimeWeatherWidgetLargeWidgetService.this, TimeWeatherWidgetLarge.class);
                AppWidgetManager manager = AppWidgetManager.getInstance(TimeWeatherWidgetLargeWidgetService.this);
                remoteViews.setTextViewText(R.id.ivy_module_widget_time_weather_large_time, UpDateTime.formatClock());
                remoteViews.setTextViewText(R.id.ivy_module_widget_time_weather_large_date, UpDateTime.formatLongDate());
                // Updating by provider component pushes the same views to every placed instance of
                // the large widget.
                manager.updateAppWidget(provider, remoteViews);
                clockHandler.postDelayed(this, 60000);
            }
        }, 0);

        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        weatherHandler.removeCallbacksAndMessages(null);
        clockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
