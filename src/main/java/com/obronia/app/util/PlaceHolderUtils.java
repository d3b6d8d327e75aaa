/*
 * Returns a placeholder drawable for an image slot of a given pixel size, after raising the size
 * to at least 80dp by 20dp. The branches weigh aspect ratio, and width against half the screen
 * width; each one resolves to icon_default_image_placeholder.
 */
package com.obronia.app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.obronia.util.ScreenUtils;
import com.obronia.util.SizeUtils;

public class PlaceHolderUtils {
    public static Drawable getDrawable(Context context, int fix_width, int fix_height) {
        return getDrawable(context, fix_width, fix_height, Color.parseColor("#FFE9E9"));
    }

    public static Drawable getDrawable(Context context, int fix_width, int fix_height, int color) {
        int fix_with_min = SizeUtils.dp2px(context, 80);
        int fix_height_min = SizeUtils.dp2px(context, 20);
        fix_width = fix_width <= fix_with_min ? fix_with_min : fix_width;
        // Clamping keeps fix_height at no less than the 20dp minimum, so the division below never
        // divides by zero.
        fix_height = fix_height <= fix_height_min ? fix_height_min : fix_height;
        int ScreenWidth = ScreenUtils.getScreenWidth(context);
        // This is integer division: 300 by 160 gives 1, so the ratio must reach a full 2 to take
        // this branch.
        if (fix_width / fix_height >= 2) {
            return AppCompatResources.getDrawable(context, R.drawable.icon_default_image_placeholder);
        } else if (fix_width < ScreenWidth / 2) {
            return AppCompatResources.getDrawable(context, R.drawable.icon_default_image_placeholder);
        } else {
            return AppCompatResources.getDrawable(context, R.drawable.icon_default_image_placeholder);
        }
    }
}
