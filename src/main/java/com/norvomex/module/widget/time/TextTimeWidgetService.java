package com.norvomex.module.widget.time;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.RemoteViews;

/**
 * This service keeps every TextTimeWidget instance showing the current time and date.
 */
public class TextTimeWidgetService extends Service {
    // The Handler is bound to the looper of the thread creating the service, the main thread.
    private final Handler handler = new Handler();

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        // The service is started, not bound.
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One RemoteViews is reused on every tick, and both text fields are overwritten each time.
        final RemoteViews views = new RemoteViews(getPackageName(), R.layout.ivy_module_widget_time_text);
        // Updating by ComponentName changes every placed TextTimeWidget at once.
        final ComponentName componentName = new ComponentName(this, TextTimeWidget.class);
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        // One minute loop at a time: a further start replaces it.
        handler.removeCallbacksAndMessages(null);
        // Refreshes the widget text once a minute
        handler.postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                views.setTextViewText(R.id.ivy_module_widget_time_text_time, UpDateTime.formatClock());
                views.setTextViewText(R.id.ivy_module_widget_time_text_date, UpDateTime.formatDate());
                appWidgetManager.updateAppWidget(componentName, views);
                // Re-posting itself keeps the loop running until the service is destroyed.
                handler.postDelayed(this, 60000L);
            }
        }, 0L);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
