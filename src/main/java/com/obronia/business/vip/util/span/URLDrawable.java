/*
 * Draws an inner drawable, set separately, inside a BitmapDrawable, clipped to the inner
 * drawable's intrinsic width and to actHeight; nothing is drawn until setDrawable is called.
 */
package com.obronia.business.vip.util.span;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

class URLDrawable extends BitmapDrawable {
    protected Drawable drawable;
    protected int actHeight;

    @Override
    public void draw(Canvas canvas) {
        if (drawable != null) {
            // actHeight defaults to 0, which leaves an empty clip, so it must be set before
            // drawing.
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
