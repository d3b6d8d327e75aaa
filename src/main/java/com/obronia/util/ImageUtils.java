package com.obronia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public class ImageUtils {

    /**
     * Decodes the file; null when it is missing or not an image.
     */
    public static Bitmap getBitmap(File file) {
        if (file == null) {
            return null;
        }
        // Decodes at full size with no sampling, so a large image takes its full memory.
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Drawable bitmap2Drawable(Context context, Bitmap bitmap) {
        return bitmap == null ? null : new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Draws the drawable at its intrinsic size; a drawable without one (e.g. a ColorDrawable)
     * gives a 1x1 bitmap.
     */
    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The same bitmap is returned, not a copy. Recycling it breaks the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // getIntrinsicWidth is -1 when there is no size, so the minimum of 1 keeps createBitmap
        // valid. A null drawable throws.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the drawable's own bounds as well.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
