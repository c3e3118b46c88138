package com.norvomex.module.widget.time;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Provider for the text clock widget: each update starts TextTimeWidgetService, which keeps the
 * time and date current.
 */
public class TextTimeWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Starting a service that already runs only sends it a new start call; no second instance
        // is made.
        context.startService(new Intent(context, TextTimeWidgetService.class));
    }
}
