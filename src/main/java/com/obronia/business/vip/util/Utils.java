package com.obronia.business.vip.util;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.obronia.app.util.SystemBarUtils;
import com.obronia.app.util.ViewCommonUtils;

/**
 * Span and screen helpers of the VIP module.
 */
public class Utils {

    /** Appends text with the span covering it; null or empty text appends nothing. */
    public static SpannableStringBuilder append(SpannableStringBuilder ssb, CharSequence text, Object what, int flags) {
        return ViewCommonUtils.append(ssb, text, what, flags);
    }

    /** Sets the span on the last occurrence of text in ssb; nothing when it does not occur. */
    public static SpannableStringBuilder setSpan(SpannableStringBuilder ssb, CharSequence text, Object what, int flags) {
        // Earlier occurrences of the same text get no span from this call.
        return ViewCommonUtils.setSpan(ssb, text, what, flags);
    }

    /** Status bar height in px; 0 for a null context. */
    public static int getStatusBarHeight(Context context) {
        // SystemBarUtils is never asked with a null context.
        return context == null ? 0 : SystemBarUtils.getStatusBarHeight(context);
    }
}
