package com.valvatec.battery;

import android.app.ActivityManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;

import java.util.List;

/**
 * The package of the app in the foreground: from the usage events (Android 5 and later, with the
 * usage access the user grants), else from the running tasks.
 */
public class GetTopApp {
    private final Context context;

    public GetTopApp(Context context) {
        this.context = context;
    }

    /** The foreground package, or null when it can't be told. */
    public String getTopPackage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // "usagestats" is the value of Context.USAGE_STATS_SERVICE.
            UsageStatsManager manager = (UsageStatsManager) context.getSystemService("usagestats");
            long now = System.currentTimeMillis();
            // Covers the last 24 hours. The end is one millisecond past now so that current events
            // count. The last MOVE_TO_FOREGROUND wins, and with no events the result is null.
            UsageEvents events = manager.queryEvents(now - 24 * 60 * 60 * 1000L, now + 1);
            UsageEvents.Event event = new UsageEvents.Event();
            String top = null;
            while (events != null && events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    top = event.getPackageName();
                }
            }
            return top;
        }
        List<ActivityManager.RunningTaskInfo> tasks =
                ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1);
        // A null or empty task list gives null.
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0).topActivity.getPackageName();
    }
}
