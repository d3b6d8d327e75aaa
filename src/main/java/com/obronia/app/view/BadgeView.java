/*
 * Styles itself entirely in code in the constructor; the shorter constructors delegate to the
 * three-argument one.
 */
package com.obronia.app.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Unread count badge: white bold text on a red pill, at least as wide as it is high, so one digit
 * shows as a circle.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context) {
        this(context, null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // A 16dp minimum side and 4dp side padding, converted with the screen density; at density
        // 2 that is 32px and 8px.
        int size = (int) (16 * density);
        int padding = (int) (4 * density);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FF3B30"));
        // A corner radius of half the minimum height rounds the ends fully, giving a circle when
        // width equals height.
        background.setCornerRadius(size / 2f);
        setBackground(background);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        getPaint().setFakeBoldText(true);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        setSingleLine(true);
        // The TextView minimums and the View minimums are both set to the same size.
        setMinWidth(size);
        setMinHeight(size);
        setMinimumWidth(size);
        setMinimumHeight(size);
        setPadding(padding, 0, padding, 0);
    }
}
