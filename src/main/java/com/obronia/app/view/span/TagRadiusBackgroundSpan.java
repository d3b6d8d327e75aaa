/*
 * Draws a run of text as a tag: a rounded rectangle in bgColor, with the text in textColor centred
 * inside it and an optional fixed font size. getSize reserves the text width plus padding on each
 * side, and draw fits the rectangle and text into that width, both moved by offsetVertical.
 */
package com.obronia.app.view.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * 可以在图文混排时充当标签, 设置文字边框颜色和背景
 */
public class TagRadiusBackgroundSpan extends ReplacementSpan {

    /**
     * 圆角半径
     */
    private final int radius;
    /**
     * 背景色
     */
    private final int bgColor;
    /**
     * 文字大小
     */
    private final int fontSize;
    /**
     * 文字色
     */
    private final int textColor;

    /**
     * 垂直偏移量
     */
    private final int offsetVertical;

    /**
     * The space from this RadiusBackgroundSpan(Tips) to other ImageSpan, TextSpan, etc
     */
    private final int padding;

    /**
     * @param fontSize       文字大小
     * @param radius         圆角半径
     * @param padding        Tips 和 周边Span 的间距，绘制前景矩形的时候会加上去
     * @param offsetVertical Tips 纵向偏移量
     * @param textColor      文字颜色
     * @param bgColor        Tips 背景色
     */
    public TagRadiusBackgroundSpan(int fontSize, int radius, int padding, int offsetVertical, int textColor, int bgColor) {
        this.fontSize = fontSize;
        this.padding = padding;
        this.radius = radius;
        this.textColor = textColor;
        this.bgColor = bgColor;
        this.offsetVertical = offsetVertical;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint customTextPaint = getCustomTextPaint(paint);
        // The width uses the same resized paint that draw measures with. fm is not changed, so the
        // line height comes from the surrounding text.
        return (int) customTextPaint.measureText(text, start, end) + (padding * 2);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {

        Paint customTextPaint = getCustomTextPaint(paint);

        int textWidth = (int) customTextPaint.measureText(text, start, end);

        RectF rectF = new RectF();
        rectF.top = top + padding + offsetVertical;
        rectF.bottom = bottom - padding + offsetVertical;
        // With padding 4 and text 40px wide, the rectangle runs from x+4 to x+48, which is the
        // span's right edge. Its top and bottom are each inset by padding.
        rectF.left = (int) (x + padding);
        rectF.right = rectF.left + textWidth + padding;

        /**绘制圆角矩形*/
        paint.setColor(bgColor);
        canvas.drawRoundRect(rectF, radius, radius, paint);

        //绘制文字
        customTextPaint.setColor(textColor);
        Paint.FontMetrics fontMetrics = customTextPaint.getFontMetrics();


        // For the example above, (44 - 40) / 2 + 4 = 6, so the text runs from x+6 to x+46 and is
        // centred like the rectangle.
        int transformX = (int) ((rectF.right - rectF.left - textWidth) / 2) + padding;
        // For ascent -30, descent 8, y 100, top 70 and bottom 110, this gives 89 - 90 = -1. The
        // baseline of 101 then puts the glyph centre on the line centre, 90.
        int transformY = (int) (((fontMetrics.ascent + y) + (fontMetrics.descent + y)) / 2 - (top + bottom) / 2);

        //调整Y轴位置
        canvas.drawText(text, start, end, x + transformX, y - transformY + offsetVertical, customTextPaint);
    }

    /**
     * Works on a copy, so the layout's paint keeps its size. A fontSize of 0 keeps the inherited
     * size.
     */
    private TextPaint getCustomTextPaint(Paint srcPaint) {
        TextPaint paint = new TextPaint(srcPaint);
        if (fontSize != 0) {
            paint.setTextSize(fontSize);
        }
        return paint;
    }
}
