/*
 * Android helpers for date checks, intent-based navigation and broadcasts, clipboard access, and
 * notification state and settings. The navigation and broadcast methods silently do nothing on a
 * null context or a missing target. The clipboard, notification and settings methods expect a
 * non-null context.
 */
package com.obronia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.ClipboardManager;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import java.util.Calendar;

public class Utils {

    /**
     * Compares year, month and day in the device's default time zone, so "today" means the same
     * local date, not within the last 24 hours.
     */
    public static boolean isToday(long time) {
        Calendar today = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);

        return today.get(Calendar.YEAR) == c.get(Calendar.YEAR)
                && today.get(Calendar.MONTH) == c.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) == c.get(Calendar.DAY_OF_MONTH);

    }

    public static void sendBroadcast(Context cxt, String act, Bundle b) {
        if (cxt == null) {
            return;
        }
        // An empty action returns early, so no intent goes out without an action. The bundle is
        // optional.
        if (TextUtils.isEmpty(act)) {
            return;
        }
        Intent i = new Intent();
        if (b != null) {
            i.putExtras(b);
        }
        i.setAction(act);
        cxt.sendBroadcast(i);
    }

    public static void goAct(Context cxt, Class<?> cls, boolean finishSelf, Bundle extras) {
        if (cxt == null) {
            return;
        }
        if (cls == null) {
            return;
        }
        Intent it = new Intent(cxt, cls);
        if (extras != null) {
            it.putExtras(extras);
        }
        // The new activity is started before the current one finishes. finishSelf is ignored for
        // non-Activity contexts.
        cxt.startActivity(it);
        if (finishSelf && cxt instanceof Activity) {
            ((Activity) cxt).finish();
        }
    }

    public static void goAct(Context cxt, Class<?> cls, int flag, boolean finishSelf, Bundle extras) {
        if (cxt == null) {
            return;
        }
        if (cls == null) {
            return;
        }
        // addFlags ORs the value into the intent's flags, so passing 0 adds nothing.
        Intent it = new Intent(cxt, cls).addFlags(flag);
        if (extras != null) {
            it.putExtras(extras);
        }
        cxt.startActivity(it);
        if (finishSelf && cxt instanceof Activity) {
            ((Activity) cxt).finish();
        }
    }

    public static void goActForRes(Context cxt, Class<?> cls, int requestCode, Bundle extras) {
        if (cxt == null) {
            return;
        }
        if (cls == null) {
            return;
        }
        Intent it = new Intent(cxt, cls);
        if (extras != null) {
            it.putExtras(extras);
        }
        // A result can only be requested from an Activity; with any other context the method
        // starts nothing.
        if (cxt instanceof Activity) {
            ((Activity) cxt).startActivityForResult(it, requestCode);
        }
    }

    public static void copy(Context context, String data) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(data);
    }

    public static String paste(Context context) {
        ClipboardManager cm = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        CharSequence text = cm.getText();
        // An empty clipboard gives an empty string; otherwise surrounding whitespace is trimmed.
        if (text == null) {
            return "";
        }
        return text.toString().trim();
    }

    public static boolean checkNotifySetting(Context context) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        // Reports the app-level notification switch as NotificationManagerCompat exposes it.
        return manager.areNotificationsEnabled();
    }

    /**
     * 打开 通知 设置
     */
    public static void openNoticeSetting(Context context){
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        int uid = context.getApplicationInfo().uid;
        try {
            // From Android O, the app's notification settings screen is opened by a package extra.
            // Older versions open the app details screen, addressed by a package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            } else {
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
            }
            // "app_package" and "app_uid" are set on every version, also below O, where the app
            // details action has been set.
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", uid);

        } catch (Exception e) {
            e.printStackTrace();
            // If building the intent throws, the action is reset to the app details screen before
            // the activity is started.
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        }
        context.startActivity(intent);
    }
}
