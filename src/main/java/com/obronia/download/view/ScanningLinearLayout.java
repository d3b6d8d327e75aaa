/*
 * start runs a 1.2 s linear animator from 0 to 1 whose updates store fraction and redraw.
 * dispatchDraw paints the children first and then, while fraction is in [0, 1), fills the whole
 * view with a diagonal white gradient placed by fraction. stop and detaching cancel the animator
 * and set fraction back to -1, which hides the band.
 */
package com.obronia.download.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

/**
 * A LinearLayout that, on start(), sweeps one slanted light band from left to right over its
 * children (the "download finished" shine on game cards).
 */
public class ScanningLinearLayout extends LinearLayout {

    private static final long DURATION = 1200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    /**
     * -1 means no sweep; values in [0, 1) give the band's progress across the view.
     */
    private float fraction = -1;

    public ScanningLinearLayout(Context context) {
        this(context, null);
    }

    public ScanningLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScanningLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        // Cancels any running sweep first, so two animators never write fraction at once.
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            fraction = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        fraction = -1;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        // At fraction 1, the last frame, nothing is drawn, so the band is gone when the animation
        // ends without needing stop.
        if (fraction < 0 || fraction >= 1 || w == 0 || h == 0) {
            return;
        }
        float band = w / 2f;
        // The band is half the width and travels from fully left of the view to fully right of it:
        // with w = 400 and band 200, fraction 0 gives left -200, 0.5 gives 100 and 1 gives 400.
        float left = -band + (w + band) * fraction;
        // The gradient runs from (left, 0) to (left + band, h), so the stripe is slanted; CLAMP
        // extends the transparent end colours beyond it, so filling the whole rect lights only the
        // band.
        paint.setShader(new LinearGradient(left, 0, left + band, h,
                new int[]{0x00FFFFFF, 0x80FFFFFF, 0x00FFFFFF}, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the animator from invalidating a view that is no longer attached.
        stop();
        super.onDetachedFromWindow();
    }
}
