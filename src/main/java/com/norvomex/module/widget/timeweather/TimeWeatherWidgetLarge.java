package com.norvomex.module.widget.timeweather;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

/**
 * Provider for the large time and weather widget: each update shows the default look, then starts
 * TimeWeatherWidgetLargeWidgetService, which keeps the clock and the weather current.
 */
public class TimeWeatherWidgetLarge extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The default look comes first, so the widget is filled before the service starts updating
        // it.
        UpDateWidget.showDefaultWidget(context, 2, context.getPackageName());
        context.startService(new Intent(context, TimeWeatherWidgetLargeWidgetService.class));
    }
}
