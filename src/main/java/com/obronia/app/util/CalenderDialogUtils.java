/*
 * Opens the platform date picker and converts between the caller's 1-based months and the picker's
 * 0-based ones, in both directions.
 */
package com.obronia.app.util;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

public class CalenderDialogUtils {

    public static final int THEME_HOLO_DARK = AlertDialog.THEME_HOLO_DARK;

    public interface OnDatePickerListener {
        /** month is 1-based. */
        void onConfirm(int year, int month, int day);

        void onCancel();
    }

    /**
     * Shows a date picker opened on year/month/day (month 1-based) that reports the picked date,
     * again with a 1-based month, or the cancel.
     */
    public static void showDatePickerDialog(Context context, int themeResId, String title,
                                            int year, int month, int day,
                                            final OnDatePickerListener listener) {
        // The picker counts months from 0, hence month - 1: a call with month 3 opens on index 2.
        DatePickerDialog dialog = new DatePickerDialog(context, themeResId,
                (view, y, m, d) -> {
                    if (listener != null) {
                        // Converts back to 1-based, so a picked index 11 reaches onConfirm as 12.
                        listener.onConfirm(y, m + 1, d);
                    }
                }, year, month - 1, day);
        // A null or empty title leaves the dialog's default title.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        dialog.show();
    }
}
