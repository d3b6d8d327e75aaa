/*
 * Reads typed values from a Bundle, or from the extras of an Activity's intent reached directly or
 * through a Fragment's activity. The two-argument methods throw NullPointerException when anything
 * on that path is missing. The three-argument ones fall back to the given default instead.
 */
package com.obronia.app.util;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class ExtrasUtils {

    public static <V> V getExtras(Bundle extras, String key) {

        // An empty bundle fails here even before the key is checked.
        if (extras == null || extras.isEmpty()) {
            throw new NullPointerException("必要参数为空!");
        }
        if (!extras.containsKey(key)) {
            throw new NullPointerException("缺少必要的参数：" + key);
        }

        // The cast is unchecked, so a wrong type shows up as ClassCastException where the caller
        // assigns the result. A key stored with a null value returns null.
        return (V) extras.get(key);

    }

    public static <V> V getIntentExtras(Fragment fragment, String key) {

        if (fragment.getActivity() == null) {
            throw new NullPointerException("必要参数为空!");
        }
        return getIntentExtras(fragment.getActivity(), key);

    }

    public static <V> V getIntentExtras(Activity activity, String key) {
        if (activity.getIntent() == null) {
            throw new NullPointerException("必要参数为空!");
        }
        return getExtras(activity.getIntent().getExtras(), key);
    }

    public static <V> V getExtras(Bundle extras, String key, V def) {
        // Only a null bundle or an absent key gives def. A key present with a null value returns
        // null, not def.
        if (extras == null || !extras.containsKey(key)) {
            return def;
        } else {
            V val = (V) extras.get(key);
            return val;
        }
    }

    public static <V> V getIntentExtras(Fragment fragment, String key, V def) {
        // Both a missing activity and a missing intent fall back to def instead of throwing.
        if (fragment.getActivity() == null || fragment.getActivity().getIntent() == null)
            return def;
        return getIntentExtras(fragment.getActivity(), key, def);
    }

    public static <V> V getIntentExtras(Activity activity, String key, V def) {
        if (activity.getIntent() == null) {
            return def;
        }
        return getExtras(activity.getIntent().getExtras(), key, def);
    }

}
