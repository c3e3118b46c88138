/*
 * Formats the current system time as text in the default locale and time zone. Each call builds a
 * new SimpleDateFormat.
 */
package com.norvomex.module.widget.time;

import java.text.SimpleDateFormat;
import java.util.Date;

public class UpDateTime {
    public static String formatDate() {
        return new SimpleDateFormat("MM/dd E").format(new Date(System.currentTimeMillis()));
    }

    public static String formatLongDate() {
        return new SimpleDateFormat("EEEE,MM/dd").format(new Date(System.currentTimeMillis()));
    }

    public static String formatClock() {
        // A 24-hour clock with zero padding, so 9:05 PM gives 21:05.
        return new SimpleDateFormat("HH:mm").format(new Date(System.currentTimeMillis()));
    }
}
