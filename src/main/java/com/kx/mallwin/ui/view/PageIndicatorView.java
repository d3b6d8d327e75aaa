/*
 * Draws a centred horizontal row of round page dots built in code: initIndicator clears the row
 * and adds count plain views, each 6 dp square with 3 dp side margins and an oval drawable as
 * background.
 */
package com.kx.mallwin.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.obronia.util.SizeUtils;

/**
 * A row of page dots; the first page's dot is the selected one.
 */
public class PageIndicatorView extends LinearLayout {

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** Replaces the dots with count dots. */
    public void initIndicator(int count) {
        // Clearing first makes repeated calls replace the dots rather than add to them; zero or a
        // negative count leaves the row empty.
        removeAllViews();
        Context context = getContext();
        int size = SizeUtils.dp2px(context, 6);
        int margin = SizeUtils.dp2px(context, 3);
        for (int i = 0; i < count; i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Only index 0 gets the opaque colour; the rest share it at lower alpha, and nothing
            // here moves the selection.
            dot.setColor(i == 0 ? Color.parseColor("#FF222222") : Color.parseColor("#66222222"));
            View view = new View(context);
            view.setBackground(dot);
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(margin, 0, margin, 0);
            addView(view, lp);
        }
    }
}
