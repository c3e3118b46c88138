package com.norvomex.module.widget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.widget.RemoteViews;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** A widget host that also takes updates by provider, as the launcher does for every placed widget. */
@Implements(AppWidgetManager.class)
public class WidgetHostShadow extends ShadowAppWidgetManager {
    @Implementation
    protected void updateAppWidget(ComponentName provider, RemoteViews views) {
        // Hands a by-provider update to every widget id of that provider, so getViewFor shows it.
        updateAppWidget(getAppWidgetIds(provider), views);
    }
}
