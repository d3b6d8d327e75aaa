package com.obronia.app.util;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Span and inset helpers shared by the screens. The inset methods are the Java face of the
 * extensions in FragmentTools.kt.
 */
public class ViewCommonUtils {

    /** Appends text with the span covering it; null or empty text appends nothing. */
    public static SpannableStringBuilder append(SpannableStringBuilder ssb, CharSequence text, Object what, int flags) {
        if (ssb == null || TextUtils.isEmpty(text)) {
            return ssb;
        }
        // Recorded before appending so the span covers only the new text.
        int start = ssb.length();
        ssb.append(text);
        // Setting a span object that is already in ssb moves it, so passing the same what twice
        // leaves it on the last text only.
        ssb.setSpan(what, start, ssb.length(), flags);
        return ssb;
    }

    /** Appends text drawn in color. */
    public static SpannableStringBuilder append(SpannableStringBuilder ssb, CharSequence text, int color, int flags) {
        // A new span each call, so repeated calls do not move one another's span.
        return append(ssb, text, new ForegroundColorSpan(color), flags);
    }

    /** Sets the span on the last occurrence of text in ssb; nothing when it does not occur. */
    public static SpannableStringBuilder setSpan(SpannableStringBuilder ssb, CharSequence text, Object what, int flags) {
        if (ssb == null || TextUtils.isEmpty(text)) {
            return ssb;
        }
        // Matches on the plain string and ignores spans. Example: in "a-b-a", the text "a" gets
        // the span at index 4 only.
        int start = ssb.toString().lastIndexOf(text.toString());
        if (start >= 0) {
            ssb.setSpan(what, start, start + text.length(), flags);
        }
        return ssb;
    }

    /** Lines the text would take in textView's paint at the given width (in px). */
    public static int getLineCount(TextView textView, CharSequence text, int width) {
        // A width of 0 or less returns 0 instead of laying out.
        if (text == null || width <= 0) {
            return 0;
        }
        // Uses the view's paint, line spacing and font padding so the count matches what the view
        // draws.
        StaticLayout layout = new StaticLayout(text, textView.getPaint(), width,
                Layout.Alignment.ALIGN_NORMAL, textView.getLineSpacingMultiplier(),
                textView.getLineSpacingExtra(), textView.getIncludeFontPadding());
        return layout.getLineCount();
    }

    /**
     * True when textView's text, laid out in width minus the view's horizontal padding, needs
     * more than maxLines lines.
     */
    public static boolean isShrink(TextView textView, int width, int maxLines) {
        // Example: width 300 with 16 px padding on each side lays out at 268. A result of 0 or
        // less gives 0 lines, so the answer is false.
        int available = width - textView.getPaddingLeft() - textView.getPaddingRight();
        return getLineCount(textView, textView.getText(), available) > maxLines;
    }

    public static void setTopInsetPadding(View view, boolean keepOriginal) {
        FragmentToolsKt.setTopInsetPadding(view, keepOriginal);
    }

    public static void setTopInsetMargin(View view, boolean keepOriginal) {
        FragmentToolsKt.setTopInsetMargin(view, keepOriginal);
    }

    public static void setBottomInsetPadding(View view, boolean keepOriginal) {
        FragmentToolsKt.setBottomInsetPadding(view, keepOriginal);
    }
}
