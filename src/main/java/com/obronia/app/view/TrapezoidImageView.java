package com.obronia.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image clipped to a right trapezoid with rounded outer corners, for the two halves of a PK card.
 * The slanted side is the one facing the middle of the parent: a view in the left half is cut
 * along its right edge ("/" from bottom to top), a view in the right half along its left edge, so
 * two such views side by side meet on one diagonal.
 */
public class TrapezoidImageView extends AppCompatImageView {

    private float inclinePx;
    private float radiusPx;
    private final Path clipPath = new Path();

    public TrapezoidImageView(Context context) {
        super(context);
    }

    public TrapezoidImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrapezoidImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Horizontal run of the slanted side, in dp. */
    public TrapezoidImageView setIncline(float inclineDp) {
        inclinePx = inclineDp * getResources().getDisplayMetrics().density;
        invalidate();
        return this;
    }

    /** Radius of the outer corners, in dp. */
    public TrapezoidImageView setRadius(float radiusDp) {
        radiusPx = radiusDp * getResources().getDisplayMetrics().density;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // With no size or nothing to cut, the image draws unclipped.
        if (w == 0 || h == 0 || (inclinePx == 0 && radiusPx == 0)) {
            super.onDraw(canvas);
            return;
        }
        // Clamps keep the path valid: the slant can't run past the width and two corners on one
        // side can't overlap. E.g. w 200, h 100, radius 80 give r 50.
        float d = Math.min(inclinePx, w);
        float r = Math.min(radiusPx, Math.min(w, h) / 2f);
        clipPath.reset();
        // Left half: the top edge runs the full width, the bottom edge stops d short of the right,
        // and only the left corners are rounded.
        if (isLeftHalf()) {
            clipPath.moveTo(r, 0);
            clipPath.lineTo(w, 0);
            clipPath.lineTo(w - d, h);
            clipPath.lineTo(r, h);
            clipPath.quadTo(0, h, 0, h - r);
            clipPath.lineTo(0, r);
            clipPath.quadTo(0, 0, r, 0);
        } else {
            // Right half: the top edge starts d in from the left and the bottom edge reaches 0,
            // matching the left half's slant; only the right corners are rounded.
            clipPath.moveTo(d, 0);
            clipPath.lineTo(w - r, 0);
            clipPath.quadTo(w, 0, w, r);
            clipPath.lineTo(w, h - r);
            clipPath.quadTo(w, h, w - r, h);
            clipPath.lineTo(0, h);
        }
        clipPath.close();
        // Save and restore keep the clip from reaching anything drawn after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }

    private boolean isLeftHalf() {
        // Without a View parent the view counts as a left half.
        if (!(getParent() instanceof View)) {
            return true;
        }
        int parentWidth = ((View) getParent()).getWidth();
        // Compares centres: in a 400px parent a 200px view at left 0 (centre 100) is left, at left
        // 200 (centre 300) is right; one centred exactly counts as right.
        return getLeft() + getWidth() / 2 < parentWidth / 2;
    }
}
