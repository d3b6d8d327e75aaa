package com.obronia.util;

import android.content.Context;
import android.text.TextUtils;

/**
 * Looks resources of the app package up by name; an unknown or empty name gives 0.
 */
public class ResUtils {

    public static int iDraw(Context context, String name) {
        return id(context, name, "drawable");
    }

    public static int iStr(Context context, String name) {
        return id(context, name, "string");
    }

    private static int id(Context context, String name, String type) {
        if (context == null || TextUtils.isEmpty(name)) {
            return 0;
        }
        // getIdentifier returns 0 for an unknown name. Lookup by name is slower than an R
        // constant.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
