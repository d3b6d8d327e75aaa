// Stand-in for panelSwitchHelper PanelView: a FrameLayout panel; app:panel_trigger names the view that
// opens it, app:panel_toggle (default true) whether that view also closes it again.
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.telvarex.game.R;

public class PanelView extends FrameLayout implements IPanelView {

    private final int mTriggerViewId;
    private final boolean mToggle;

    public PanelView(Context context) {
        this(context, null);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PanelView);
        mTriggerViewId = a.getResourceId(R.styleable.PanelView_panel_trigger, View.NO_ID);
        mToggle = a.getBoolean(R.styleable.PanelView_panel_toggle, true);
        a.recycle();
    }

    @Override
    public int getBindingTriggerViewId() {
        return mTriggerViewId;
    }

    @Override
    public boolean isTriggerViewCanToggle() {
        return mToggle;
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }
}
