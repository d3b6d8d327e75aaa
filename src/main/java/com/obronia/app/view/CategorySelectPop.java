/*
 * Builds the pop-up's whole content in the constructor, one TextView chip per map entry, laid out
 * in a GridLayout with fixed-width columns. Each chip's click listener captures that entry's
 * value, key and index. The pop-up spans the screen width, wraps its height, and is focusable with
 * outside touches enabled.
 */
package com.obronia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.Map;

/**
 * Drop-down that lists every category as a grid of chips, the current one highlighted. Tapping a
 * chip reports its value (the map value), its title (the map key) and its position in the map's
 * iteration order; the owner dismisses the pop-up.
 */
public class CategorySelectPop extends PopupWindow {

    private static final int COLUMNS = 4;
    private static final int SELECTED_COLOR = Color.parseColor("#FD2652");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    public interface OnPopItemSelectListener {
        void onItemSelect(Object data, String title, int pos);
    }

    public CategorySelectPop(Context context, Map<String, String> dataMap, String selectedTitle,
                             OnPopItemSelectListener listener) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int gap = (int) (6 * density);
        // Each column gets its share of the screen width after the grid padding and the chip
        // margins are taken off. Two gaps of padding plus two gaps of margin per column make gap *
        // 2 * (COLUMNS + 1). For example, a width of 1080 with a gap of 18 gives (1080 - 180) / 4
        // = 225.
        int itemWidth = (context.getResources().getDisplayMetrics().widthPixels - gap * 2 * (COLUMNS + 1)) / COLUMNS;

        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(COLUMNS);
        grid.setBackgroundColor(Color.WHITE);
        grid.setPadding(gap, gap, gap, gap);

        int position = 0;
        for (Map.Entry<String, String> entry : dataMap.entrySet()) {
            // Positions count entries in the map's iteration order, starting at 0.
            final int pos = position++;
            final String title = entry.getKey();
            final String value = entry.getValue();
            // A null key is never selected, even when selectedTitle is null.
            boolean selected = title != null && title.equals(selectedTitle);

            TextView chip = new TextView(context);
            chip.setText(title);
            chip.setGravity(Gravity.CENTER);
            chip.setMaxLines(2);
            chip.setEllipsize(TextUtils.TruncateAt.END);
            chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            chip.setTextColor(selected ? SELECTED_COLOR : NORMAL_COLOR);
            chip.setPadding(gap, gap, gap, gap);
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(4 * density);
            bg.setColor(Color.parseColor("#F5F5F5"));
            if (selected) {
                bg.setStroke((int) density, SELECTED_COLOR);
            }
            chip.setBackground(bg);
            chip.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemSelect(value, title, pos);
                }
            });
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = itemWidth;
            // FILL row alignment stretches each chip to its row's height, so two-line and one-line
            // chips in the same row line up.
            lp.rowSpec = GridLayout.spec(GridLayout.UNDEFINED, GridLayout.FILL);
            lp.setMargins(gap, gap, gap, gap);
            grid.addView(chip, lp);
        }

        setContentView(grid);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With a background drawable set and outside touches enabled, the PopupWindow handles taps
        // outside its content.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
    }
}
