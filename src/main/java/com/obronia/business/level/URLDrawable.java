/*
 * Stands in for an image whose content arrives later, and draw paints nothing until setDrawable
 * supplies one. actHeight starts at 0, so until setActHeight is called the clip has no height and
 * nothing is visible.
 */
package com.obronia.business.level;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Draws a wrapped drawable, clipped to its intrinsic width and to actHeight.
 */
public class URLDrawable extends BitmapDrawable {
    protected Drawable drawable;
    protected int actHeight;

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            canvas.clipRect(0, 0, drawable.getIntrinsicWidth(), actHeight);
            drawable.draw(canvas);
        }
    }

    public void setActHeight(int actHeight) {
        this.actHeight = actHeight;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

}
