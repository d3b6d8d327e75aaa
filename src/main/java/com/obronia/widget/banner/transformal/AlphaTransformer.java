/*
 * Page transformer that fades pages by their distance from the centre: alpha is 1 at position 0,
 * falls linearly to 0.5 at ±1, and stays at 0.5 beyond that.
 */
package com.obronia.widget.banner.transformal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AlphaTransformer implements ViewPager.PageTransformer {

    private final float MINALPHA = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(MINALPHA);
        } else if (position < 0) {
            // Example: position -0.4 gives 0.5 + 0.6 × 0.5 = 0.8.
            float factor = MINALPHA + (1 + position) * (1 - MINALPHA);
            page.setAlpha(factor);
        } else {
            float factor = MINALPHA + (1 - position) * (1 - MINALPHA);
            page.setAlpha(factor);
        }
    }
}
