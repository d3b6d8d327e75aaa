package com.obronia.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Formats millis with "yyyy-MM-dd HH:mm:ss" in the default locale and time zone.
     */
    public static String millis2String(long millis) {
        // A new SimpleDateFormat is made on every call because the class is not thread-safe.
        return millis2String(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        // A shared format passed in must not be used from several threads at once.
        return format.format(new Date(millis));
    }

    /**
     * Parses time with format; -1 when it does not parse.
     */
    public static long string2Millis(String time, DateFormat format) {
        Date date = string2Date(time, format);
        return date == null ? -1 : date.getTime();
    }

    /**
     * Parses time with format; null when it does not parse.
     */
    public static Date string2Date(String time, DateFormat format) {
        if (time == null) {
            return null;
        }
        try {
            // parse reads a leading match and ignores trailing text, and by default it is lenient
            // about out-of-range fields.
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Time passed from millis until now, in whole units of unit milliseconds (e.g. 86400000 for
     * days), truncated; negative when millis lies in the future.
     */
    public static long getTimeSpanByNow(long millis, int unit) {
        // A unit of 0 throws ArithmeticException. Example: 90000000 ms ago with unit 86400000
        // gives 1.
        return (System.currentTimeMillis() - millis) / unit;
    }
}
