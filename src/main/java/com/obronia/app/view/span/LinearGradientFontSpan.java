/*
 * Measures its text with the line's paint and draws it with a LinearGradient shader. getSize
 * stores the width, and draw uses it as the length of the horizontal gradient, so draw depends on
 * an earlier getSize for the same text. The vertical gradient runs from the font's ascent to its
 * descent around the baseline.
 */
package com.obronia.app.view.span;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Draws its text filled with a two-colour linear gradient, left to right or top to bottom. The
 * spanned text is kept on one line.
 */
public class LinearGradientFontSpan extends ReplacementSpan {

    private final int startColor;
    private final int endColor;
    private final boolean vertical;
    private int width;

    public LinearGradientFontSpan(int startColor, int endColor, boolean vertical) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.vertical = vertical;
    }

    /** text spanned as a whole with a gradient from startColor to endColor. */
    public static SpannableStringBuilder getGradientSpan(String text, int startColor, int endColor, boolean vertical) {
        // Null text becomes an empty string, which leaves the span covering nothing.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text == null ? "" : text);
        ssb.setSpan(new LinearGradientFontSpan(startColor, endColor, vertical), 0, ssb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        width = Math.round(paint.measureText(text, start, end));
        if (fm != null) {
            // Uses the paint's own metrics, so the line keeps the height of plain text.
            paint.getFontMetricsInt(fm);
        }
        return width;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        Shader shader = vertical
                ? new LinearGradient(0, y + paint.ascent(), 0, y + paint.descent(), startColor, endColor, Shader.TileMode.CLAMP)
                : new LinearGradient(x, 0, x + width, 0, startColor, endColor, Shader.TileMode.CLAMP);
        Shader old = paint.getShader();
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
        // Restores the caller's shader because the same paint draws the rest of the line.
        paint.setShader(old);
    }
}
