/*
 * Shows toasts through one static Toast field: each show cancels the toast still on screen before
 * making the next, and posts to the main thread when called from another thread. The colour
 * setters change static state that make reads when each toast is built, so they affect later
 * toasts, not one already showing. make builds either the stock toast or a custom TextView-based
 * one.
 */
package com.obronia.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Shows one toast at a time (a new one cancels the previous) on the main thread. Once a text or
 * background colour is set, toasts use a rounded TextView with those colours.
 */
public class ToastUtils {

    /**
     * Bound to the main looper so posted toasts run on the UI thread whatever thread called show.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * Boxed so that null marks a colour never set, which make checks.
     */
    private static Integer msgColor;
    private static Integer bgColor;
    /**
     * Read and written only inside show's runnable, which runs on the main thread in both
     * branches.
     */
    private static Toast toast;

    public static void setMsgColor(int color) {
        msgColor = color;
    }

    public static void setBgColor(int color) {
        bgColor = color;
    }

    public static void showShort(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * The null check is needed here because getText is called before show can check.
     */
    public static void showShort(Context context, @StringRes int resId) {
        if (context != null) {
            show(context, context.getText(resId), Toast.LENGTH_SHORT);
        }
    }

    public static void showLong(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_LONG);
    }

    public static void showLong(Context context, @StringRes int resId) {
        if (context != null) {
            show(context, context.getText(resId), Toast.LENGTH_LONG);
        }
    }

    /**
     * A null context or empty text shows nothing.
     */
    private static void show(Context context, CharSequence text, int duration) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // The application context keeps the toast from holding on to an activity that may close
        // while it is shown.
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Runnable runnable = () -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = make(app, text, duration);
            toast.show();
        };
        // On the main thread the toast is shown at once, so calls made in order there show in
        // order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            // From other threads the toast appears later, after work already queued on the main
            // thread.
            MAIN.post(runnable);
        }
    }

    /**
     * The suppression covers Toast.setView, which is deprecated.
     */
    @SuppressWarnings("deprecation")
    private static Toast make(Context context, CharSequence text, int duration) {
        if (msgColor == null && bgColor == null) {
            // No colour set yet, so the stock toast is used.
            return Toast.makeText(context, text, duration);
        }
        float density = context.getResources().getDisplayMetrics().density;
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // Set in sp, so it scales with the user's font size setting.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        if (msgColor != null) {
            view.setTextColor(msgColor);
        }
        // Padding of 16 dp sideways and 10 dp vertically, rounded to pixels; at density 3.0 that
        // is 48 and 30 px.
        int h = (int) (16 * density + 0.5f);
        int v = (int) (10 * density + 0.5f);
        view.setPadding(h, v, h, v);
        // Without a background colour the TextView gets no background, so only the text shows.
        if (bgColor != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(bgColor);
            background.setCornerRadius(6 * density);
            view.setBackground(background);
        }
        Toast custom = new Toast(context);
        custom.setDuration(duration);
        custom.setView(view);
        return custom;
    }
}
