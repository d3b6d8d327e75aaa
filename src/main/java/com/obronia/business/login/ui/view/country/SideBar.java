/*
 * Draws the letters stacked in equal slices of the padded height and maps a touch's y to the slice
 * under it. onMeasure asks for 16dp per letter and 20dp of width plus padding. onDraw and
 * onTouchEvent both split the actual content height into the same slices, so the drawn letter and
 * the reported index agree even when the parent gives a different height. choose is shared state:
 * a touch sets it, drawing highlights it, and up or cancel clears it.
 */
package com.obronia.business.login.ui.view.country;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obronia.util.SizeUtils;

/**
 * Letter index bar at the side of the country list: touching or sliding over a letter reports its
 * index in {@link #characters}.
 */
public class SideBar extends View {

    public static final String[] characters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int letterHeight;
    /**
     * -1 means no letter is highlighted; it also holds the last index reported, so the listener
     * fires only when the finger enters a different letter.
     */
    private int choose = -1;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextSize(SizeUtils.dp2px(context, 11f));
        paint.setTextAlign(Paint.Align.CENTER);
        letterHeight = SizeUtils.dp2px(context, 16f);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = SizeUtils.dp2px(getContext(), 20f) + getPaddingLeft() + getPaddingRight();
        int height = letterHeight * characters.length + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the wanted size unless the spec is exact or its limit is smaller; the
        // wanted content height is 26 letters times 16dp, that is 416dp.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getPaddingTop();
        // The slice height comes from the real height, not letterHeight, so the letters spread out
        // or squeeze to fill whatever height the view gets.
        float singleHeight = (getHeight() - top - getPaddingBottom()) / (float) characters.length;
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < characters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF6C00") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            float centerY = top + singleHeight * i + singleHeight / 2f;
            // drawText takes a baseline; subtracting half of ascent plus descent puts the glyph's
            // vertical centre on centerY.
            canvas.drawText(characters[i], x, centerY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Example: top padding 0, content height 520, y = 100 gives 100 / 520 * 26 = 5.0, index 5
        // ("F"). The cast truncates toward zero, so a y just above the top padding still yields 0.
        // A zero or negative content height gives -1, which the range check below rejects.
        int index = height <= 0 ? -1
                : (int) ((event.getY() - getPaddingTop()) / height * characters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                invalidate();
                break;
            default:
                // Indexes outside the array, such as a finger below the bar, are ignored without
                // clearing choose, so the last letter stays highlighted.
                if (index != choose && index >= 0 && index < characters.length) {
                    choose = index;
                    if (listener != null) {
                        listener.onTouchingLetterChanged(index);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true for every event keeps the rest of the gesture, including moves and the
        // final up, coming to this view.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(int index);
    }
}
