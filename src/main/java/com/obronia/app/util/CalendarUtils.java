/*
 * Writes reminders to the system calendar through the CalendarContract provider. Both public
 * methods first need read and write calendar permission, then report through the optional listener
 * with onFailed and a Status, or with onSuccess. Adding finds or creates the app's own local
 * calendar in obtainCalendarAccount, inserts the event there, and then inserts a reminder row tied
 * to the event id. Deleting matches events by title, start time and, if given, description,
 * without a calendar id in the filter.
 */
package com.obronia.app.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.TimeZone;

/**
 * Adds and removes reminder events in the system calendar, under a local calendar account of
 * this app that is created on first use.
 */
public class CalendarUtils {

    /**
     * Used as the calendar's name and owner, and obtainCalendarAccount looks the calendar up by
     * this name together with ACCOUNT_TYPE, so changing it creates a second calendar on next use.
     */
    private static final String ACCOUNT_NAME = "obronia_calendar";
    /**
     * ACCOUNT_TYPE_LOCAL marks a calendar with no sync account behind it, kept only on the device.
     */
    private static final String ACCOUNT_TYPE = CalendarContract.ACCOUNT_TYPE_LOCAL;

    public interface CalendarRemindListener {
        enum Status {
            /** Calendar read/write permission is not granted. */
            NO_PERMISSION,
            /** No calendar account could be found or created. */
            CALENDAR_ERROR,
            /** The event could not be written or deleted. */
            EVENT_ERROR,
            /** The event was written but its reminder was not. */
            REMIND_ERROR
        }

        /**
         * Receives the status of the step that failed; it runs on the thread that called the util
         * method.
         */
        void onFailed(Status errorCode);

        void onSuccess();
    }

    /**
     * Inserts an event from begin to end (millis) with a reminder previousMinutes before it starts.
     */
    public static void addCalendarEventRemind(Context context, String title, String description,
                                              long begin, long end, int previousMinutes,
                                              CalendarRemindListener listener) {
        // A null context is also reported as NO_PERMISSION.
        if (context == null || !hasPermission(context)) {
            fail(listener, CalendarRemindListener.Status.NO_PERMISSION);
            return;
        }
        try {
            // Runs inside the try, so a query or insert that throws in obtainCalendarAccount ends
            // as EVENT_ERROR, not CALENDAR_ERROR.
            long calendarId = obtainCalendarAccount(context);
            if (calendarId < 0) {
                fail(listener, CalendarRemindListener.Status.CALENDAR_ERROR);
                return;
            }
            ContentResolver resolver = context.getContentResolver();
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // Both times are epoch millis; for example, end = begin + 3600000 makes a one-hour
            // event.
            event.put(CalendarContract.Events.DTSTART, begin);
            event.put(CalendarContract.Events.DTEND, end);
            // HAS_ALARM 1 tells calendar apps the event has reminders; the reminder row itself is
            // added further down.
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider needs a time zone to insert a timed event, so the device's current zone
            // is used.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = resolver.insert(CalendarContract.Events.CONTENT_URI, event);
            if (eventUri == null) {
                fail(listener, CalendarRemindListener.Status.EVENT_ERROR);
                return;
            }
            ContentValues reminder = new ContentValues();
            // parseId reads the numeric last path segment of the new event's uri, and that id
            // links the reminder to the event.
            reminder.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(eventUri));
            // For example, 15 raises the alert 15 minutes before DTSTART.
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                // When only the reminder fails, the event stays in the calendar.
                fail(listener, CalendarRemindListener.Status.REMIND_ERROR);
                return;
            }
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail(listener, CalendarRemindListener.Status.EVENT_ERROR);
        }
    }

    /**
     * Deletes the events with this title that start at begin; an empty description matches any.
     */
    public static void deleteCalendarEventRemind(Context context, String title, String description,
                                                 long begin, CalendarRemindListener listener) {
        if (context == null || !hasPermission(context)) {
            fail(listener, CalendarRemindListener.Status.NO_PERMISSION);
            return;
        }
        try {
            // The ? placeholders pass title, start and description as arguments instead of writing
            // them into the SQL text.
            StringBuilder where = new StringBuilder(CalendarContract.Events.TITLE + "=? AND "
                    + CalendarContract.Events.DTSTART + "=?");
            String[] args;
            if (TextUtils.isEmpty(description)) {
                // DTSTART is compared with the text of begin, so 5000 becomes "5000".
                args = new String[]{title, String.valueOf(begin)};
            } else {
                where.append(" AND " + CalendarContract.Events.DESCRIPTION + "=?");
                args = new String[]{title, String.valueOf(begin), description};
            }
            // The count of deleted rows is not checked, so zero matches still reports onSuccess.
            context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI, where.toString(), args);
            if (listener != null) {
                listener.onSuccess();
            }
        } catch (Exception e) {
            e.printStackTrace();
            fail(listener, CalendarRemindListener.Status.EVENT_ERROR);
        }
    }

    private static boolean hasPermission(Context context) {
        // Both permissions are needed because the lookup reads the calendar tables and adding or
        // deleting writes to them.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED;
    }

    private static void fail(CalendarRemindListener listener, CalendarRemindListener.Status status) {
        if (listener != null) {
            listener.onFailed(status);
        }
    }

    /** Id of this app's local calendar, created if it does not exist yet; -1 on failure. */
    private static long obtainCalendarAccount(Context context) {
        // try-with-resources closes the cursor even when the id is returned from inside the block.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID},
                CalendarContract.Calendars.ACCOUNT_NAME + "=? AND " + CalendarContract.Calendars.ACCOUNT_TYPE + "=?",
                new String[]{ACCOUNT_NAME, ACCOUNT_TYPE}, null)) {
            // A null cursor or an empty result both fall through to creating the calendar.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        // Owner access lets this app write events into the calendar.
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may insert calendars, so the uri carries CALLER_IS_SYNCADAPTER
        // together with the account name and type.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri result = context.getContentResolver().insert(uri, values);
        // -1 makes addCalendarEventRemind report CALENDAR_ERROR.
        return result == null ? -1 : ContentUris.parseId(result);
    }
}
