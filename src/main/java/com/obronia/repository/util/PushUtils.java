package com.obronia.repository.util;

import android.content.Context;
import android.content.Intent;

import com.obronia.repository.data.model.response.repository.mallwin.notice.NoticeModel;

/**
 * Keeps the push notice that opened the app until a screen handles it, and builds the intents
 * of the start screens.
 */
public class PushUtils {

    /**
     * Volatile, so a notice set on one thread is seen by a screen reading it on another.
     */
    private static volatile NoticeModel pushCache;

    public static NoticeModel getPushCache() {
        return pushCache;
    }

    public static void setPushCache(NoticeModel model) {
        pushCache = model;
    }

    public static void clearPushCache() {
        pushCache = null;
    }

    /**
     * An intent for the activity class name.
     */
    public static Intent getIntent(Context context, String clsName) {
        // The class is resolved in this app's package. An unknown name only fails when the intent
        // is started.
        return new Intent().setClassName(context, clsName);
    }
}
