package com.obronia.business.vip.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that takes no touches, so they reach the views beneath it (the VIP join rows
 * float over the room).
 */
public class UnTouchRecyclerView extends RecyclerView {

    public UnTouchRecyclerView(@NonNull Context context) {
        super(context);
    }

    public UnTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UnTouchRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Neither the children nor the scrolling get the gesture. The parent then offers it to the
        // views beneath.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Also returns false when called directly, so the list never claims a touch.
        return false;
    }
}
