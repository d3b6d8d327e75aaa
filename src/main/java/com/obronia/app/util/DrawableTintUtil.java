package com.obronia.app.util;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

/**
 * Tints drawables in place: the returned drawable is the (mutated) one passed in on API 23+, so
 * callers that ignore the result still see the tint.
 */
public class DrawableTintUtil {

    public static Drawable tintDrawable(Drawable drawable, int color) {
        if (drawable == null) {
            return null;
        }
        // mutate first so the tint does not spread to other drawables sharing this one's constant
        // state.
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }

    public static Drawable tintListDrawable(Drawable drawable, ColorStateList colors) {
        if (drawable == null) {
            return null;
        }
        Drawable wrapped = DrawableCompat.wrap(drawable.mutate());
        // A state list makes the tint follow the view's states, such as pressed or disabled.
        DrawableCompat.setTintList(wrapped, colors);
        return wrapped;
    }
}
