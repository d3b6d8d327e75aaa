package com.obronia.app.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose text gets an outline: the text is drawn once stroked in the stroke colour, then
 * filled in the normal text colour on top. No outline until a stroke colour is set.
 */
public class StrokeTextView extends AppCompatTextView {

    private int strokeColor;
    private boolean hasStroke;
    private float strokeWidth;
    /** Set while onDraw swaps the text colour, so that swap does not schedule another draw. */
    private boolean drawingStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 1.5dp, e.g. 4.5px at density 3; the stroke is centred on the glyph outline, so the fill
        // pass covers its inner half.
        strokeWidth = 1.5f * getResources().getDisplayMetrics().density;
    }

    public void setStrokeColor(int color) {
        strokeColor = color;
        hasStroke = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!hasStroke) {
            super.onDraw(canvas);
            return;
        }
        TextPaint paint = getPaint();
        // Kept as a ColorStateList so state-dependent text colours come back whole.
        ColorStateList textColors = getTextColors();
        // setTextColor calls invalidate; the flag stops that from asking for another frame while
        // this one draws.
        drawingStroke = true;
        setTextColor(strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(strokeWidth);
        // Stroke pass first so the fill drawn next sits on top of it.
        super.onDraw(canvas);
        setTextColor(textColors);
        paint.setStyle(Paint.Style.FILL);
        // Style and width reset so the fill pass, and any later draw, use a plain fill.
        paint.setStrokeWidth(0);
        drawingStroke = false;
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
