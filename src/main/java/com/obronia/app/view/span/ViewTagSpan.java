package com.obronia.app.view.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * Base of the tag spans: draws a view, made by an ISpan once its image is at hand, as a picture
 * in the text, scaled by scale and centred on the text line. Until the view is set the span takes
 * no room. When the view comes after the text was set, the text view lays its text out again if
 * it still shows this span.
 */
public abstract class ViewTagSpan extends ReplacementSpan {

    private final WeakReference<TextView> textViewRef;
    private final float scale;
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;

    protected ViewTagSpan(TextView textView, float scale) {
        // Held weakly, so the span does not keep the text view reachable.
        this.textViewRef = new WeakReference<>(textView);
        this.scale = scale;
    }

    /** Renders view at its wrap-content size; a null or empty view leaves the span empty. */
    protected void setView(View view) {
        if (view == null) {
            return;
        }
        // UNSPECIFIED both ways measures the view at its wrap-content size.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        view.layout(0, 0, width, height);
        Bitmap rendered = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Drawn once; later changes to the view never reach the bitmap.
        view.draw(new Canvas(rendered));
        bitmap = rendered;

        TextView textView = textViewRef.get();
        if (textView != null) {
            CharSequence text = textView.getText();
            // getSpanStart is -1 once the text no longer holds this span. setText lays the text
            // out again, so getSize is asked again now that the span has a width.
            if (text instanceof Spanned && ((Spanned) text).getSpanStart(this) >= 0) {
                textView.setText(text);
            }
        }
    }

    private int width() {
        // The scaled size is rounded: 101px at scale 1.5 gives 152.
        return Math.round(bitmap.getWidth() * scale);
    }

    private int height() {
        return Math.round(bitmap.getHeight() * scale);
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (bitmap == null) {
            return 0;
        }
        if (fm != null) {
            // The line grows when the tag is taller than the text.
            Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
            // Centres the tag on the text: ascent -30, descent 10 and tag height 50 give top -35
            // and bottom 15, so the line's ascent becomes -35 and descent 15.
            int top = (textFm.ascent + textFm.descent) / 2 - height() / 2;
            int bottom = top + height();
            fm.ascent = Math.min(textFm.ascent, top);
            fm.descent = Math.max(textFm.descent, bottom);
            fm.top = Math.min(textFm.top, top);
            fm.bottom = Math.max(textFm.bottom, bottom);
        }
        return width();
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x,
                     int top, int y, int bottom, @NonNull Paint paint) {
        if (bitmap == null) {
            return;
        }
        Paint.FontMetricsInt textFm = paint.getFontMetricsInt();
        // Same centre as in getSize: with ascent -30 and descent 10 it is y - 10.
        float centerY = y + (textFm.ascent + textFm.descent) / 2f;
        RectF dst = new RectF(x, centerY - height() / 2f, x + width(), centerY + height() / 2f);
        // A null source rect stretches the whole bitmap into dst.
        canvas.drawBitmap(bitmap, null, dst, bitmapPaint);
    }
}
