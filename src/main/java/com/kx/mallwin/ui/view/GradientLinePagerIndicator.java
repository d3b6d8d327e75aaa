/*
 * Draws the pager line with its own paint instead of the base drawing. onDraw takes the line
 * rectangle from the base class and fills it as a rounded rectangle with a horizontal gradient, so
 * the colours run across the line as it moves and stretches.
 */
package com.kx.mallwin.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.core.content.ContextCompat;

import com.kx.mallwin.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * A LinePagerIndicator whose line is filled left to right with a gradient from the primary to
 * the accent colour, whatever colours are set.
 */
public class GradientLinePagerIndicator extends LinePagerIndicator {

    private final Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int startColor;
    private final int endColor;

    public GradientLinePagerIndicator(Context context) {
        super(context);
        startColor = ContextCompat.getColor(context, R.color.colorPrimary);
        endColor = ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = getLineRect();
        // A zero or negative width draws nothing, which also avoids a gradient whose two ends are
        // the same point.
        if (rect.width() <= 0) {
            return;
        }
        // A new shader is made on every draw because its ends follow rect.left and rect.right;
        // CLAMP keeps the end colours beyond that span.
        gradientPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, getRoundRadius(), getRoundRadius(), gradientPaint);
    }
}
