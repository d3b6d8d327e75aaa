package com.obronia.widget.banner.transformal;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class AccordionTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Pages fold towards the edge they leave by: the outgoing page shrinks horizontally
        // against its left edge, the incoming one unfolds from its right edge.
        if (position < -1 || position > 1) {
            // Pages out of view are reset to full width, so a page coming back does not keep an
            // earlier fold.
            page.setPivotX(0);
            page.setScaleX(1);
        } else if (position < 0) {
            page.setPivotX(0);
            // position runs from -1 to 0 here, so the scale goes from 0 to 1. For example, -0.25
            // gives 0.75.
            page.setScaleX(1 + position);
        } else {
            page.setPivotX(page.getWidth());
            page.setScaleX(1 - position);
        }
    }
}
