package com.obronia.app.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Chat list and message time labels.
 */
public class MessageTimeUtils {

    /** True when millis falls on the current local day. */
    public static boolean isToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Day of year alone repeats every year, so the year is compared too.
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Today: "HH:mm"; yesterday: "Yesterday HH:mm"; earlier this week: the weekday; earlier this
     * year: "MM-dd"; older: "yyyy-MM-dd". With abstractOnly the day labels carry no "HH:mm"
     * (session list); otherwise it is appended (message list).
     */
    public static String getTimeShowString(Context context, long millis, boolean abstractOnly) {
        Date date = new Date(millis);
        String time = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);

        Calendar today = Calendar.getInstance();
        // Midnight of today in the default time zone; HOUR_OF_DAY resets afternoon times as well.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long todayStart = today.getTimeInMillis();
        // Times later than now also land here and show as "HH:mm".
        if (millis >= todayStart) {
            return time;
        }

        String day;
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(millis);
        // Cloned so moving back does not change today. Calendar day arithmetic keeps midnight
        // across daylight saving changes, which subtracting 24 hours would not.
        Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        Calendar weekStart = (Calendar) today.clone();
        // Yesterday is tested first, so weekday names cover 2 to 6 days ago. Example: on a Friday,
        // last Saturday through Wednesday show their weekday.
        weekStart.add(Calendar.DAY_OF_MONTH, -6);
        if (millis >= yesterday.getTimeInMillis()) {
            day = context.getString(R.string.uiview_time_yesterday);
        } else if (millis >= weekStart.getTimeInMillis()) {
            day = new SimpleDateFormat("EEEE", Locale.getDefault()).format(date);
        } else if (target.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            day = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date);
        } else {
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        return abstractOnly ? day : day + " " + time;
    }
}
