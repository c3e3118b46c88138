/*
 * Formats the current time and date for the lock screen clock: formatTime gives a 24-hour HH:mm
 * string and formatDate joins the short weekday, a localized month name resource, the day of month
 * and a day suffix resource. Each call overwrites the shared static fields with fresh formatters
 * and timestamps, so they only hold the results of the latest call.
 */
package com.valvatec.lock.keyguard;

import android.content.Context;

import com.applock.security.password.master.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 显示时间的工具类
 */
public class TimerUtil {

    public static Calendar calendar;
    public static Date timeDate;
    public static Date dateDate;
    public static long lastTimeMillis;
    public static long lastDateMillis;
    public static SimpleDateFormat timeFormat;
    public static SimpleDateFormat weekFormat;

    public static String formatTime() {
        lastTimeMillis = System.currentTimeMillis();
        timeDate = new Date(lastTimeMillis);
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        return timeFormat.format(timeDate);
    }

    public static String formatDate(Context context) {

        lastDateMillis = System.currentTimeMillis();
        dateDate = new Date(lastDateMillis);
        calendar = Calendar.getInstance();
        weekFormat = new SimpleDateFormat("E", Locale.getDefault());

        // Calendar.MONTH is zero-based, so adding 1 maps January to 1 and December to 12 for the
        // switch below.
        int month = calendar.get(Calendar.MONTH) + 1;
        int monthName = 0;
        switch (month) {
            case 1:
                monthName = R.string.Jan;
                break;
            case 2:
                monthName = R.string.Feb;
                break;
            case 3:
                monthName = R.string.Mar;
                break;
            case 4:
                monthName = R.string.Apr;
                break;
            case 5:
                monthName = R.string.May;
                break;
            case 6:
                monthName = R.string.Jun;
                break;
            case 7:
                monthName = R.string.Jul;
                break;
            case 8:
                monthName = R.string.Aug;
                break;
            case 9:
                monthName = R.string.Sep;
                break;
            case 10:
                monthName = R.string.Oct;
                break;
            case 11:
                monthName = R.string.Nov;
                break;
            case 12:
                monthName = R.string.Dec;
                break;
            default:
                break;
        }
        // For a Wednesday on 5 March this yields the locale's weekday text, a space, the Mar
        // string, 5 and the day string, with no space between the last three.
        return weekFormat.format(dateDate) + ' ' +
                context.getString(monthName) + calendar.get(Calendar.DAY_OF_MONTH) + context.getString(R.string.day);
    }

}
