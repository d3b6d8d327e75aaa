// Stand-in for SVGAPlayer SVGADrawable: a placeholder that draws one solid rounded shape instead of the
// animation's frames: grey on the first frame, the app's primary colour on any later one.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SVGADrawable extends Drawable {

    private final SVGAVideoEntity mVideoItem;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SVGADrawable(@NonNull SVGAVideoEntity videoItem) {
        mVideoItem = videoItem;
        showFirstFrame(true);
    }

    @NonNull
    public SVGAVideoEntity getVideoItem() {
        return mVideoItem;
    }

    void showFirstFrame(boolean first) {
        mPaint.setColor(first ? 0xFFB8BAC6 : 0xFF6A3DE8);
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        mRect.set(b);
        float radius = Math.min(b.width(), b.height()) / 2f;
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
