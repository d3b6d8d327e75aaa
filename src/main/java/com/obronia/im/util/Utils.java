/*
 * Formats a message timestamp for display, choosing a shorter pattern the closer the time is to
 * the current day.
 */
package com.obronia.im.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 消息时间显示
 */
public class Utils {

    /**
     * 今天的消息显示时分，今年的显示月日（可带时分），更早的显示年月日
     *
     * @param abbreviate 为 true 时，非今天的消息只显示日期
     */
    public static String getTimeShowString(Context context, long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(milliseconds);
        String pattern;
        // Day and year are compared in the default time zone; a timestamp from the last day of the
        // previous year, seen the next day, is a different year and takes the full year pattern.
        if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == time.get(Calendar.DAY_OF_YEAR)) {
            pattern = "HH:mm";
        } else if (now.get(Calendar.YEAR) == time.get(Calendar.YEAR)) {
            pattern = abbreviate ? "MM-dd" : "MM-dd HH:mm";
        } else {
            pattern = abbreviate ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm";
        }
        // A timestamp later this year also takes the month-day pattern.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(milliseconds));
    }
}
