/*
 * Home-screen widget provider whose update and enable callbacks do nothing.
 */
package com.norvomex.module.widget.time;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

public class AnalogClockWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
        // When the last widget instance is removed, this only runs the base provider's default
        // handling.
        super.onDisabled(context);
    }
}
