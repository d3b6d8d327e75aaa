// Stand-in for panelSwitchHelper: switches an activity's input area between the soft keyboard, one of its
// PanelViews and nothing. A click on a panel's trigger view hides the keyboard and shows that panel (or,
// if it already shows and may toggle, goes back to the keyboard); the listeners hear each switch.
package com.effective.android.panel;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.effective.android.panel.interfaces.listener.OnPanelChangeListener;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;

import java.util.ArrayList;
import java.util.List;

public final class PanelSwitchHelper {

    // The library gives an open panel the keyboard's height; no keyboard is measured here, so this one.
    private static final int PANEL_HEIGHT_DP = 300;

    public static final class Builder {
        private final Activity mActivity;
        private final List<OnPanelChangeListener> mListeners = new ArrayList<>();
        private boolean mLogTrack;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder addPanelChangeListener(OnPanelChangeListener listener) {
            mListeners.add(listener);
            return this;
        }

        /**
         * The flag is stored but never read in this stub, so nothing is logged; in the library
         * logTrack turns on its log output of state changes.
         */
        public Builder logTrack(boolean logTrack) {
            mLogTrack = logTrack;
            return this;
        }

        /** Call after setContentView: binds the trigger views of the PanelViews in the activity. */
        public PanelSwitchHelper build() {
            return new PanelSwitchHelper(this);
        }
    }

    private final Activity mActivity;
    private final List<OnPanelChangeListener> mListeners;
    private final List<PanelView> mPanels = new ArrayList<>();
    private final List<PanelContainer> mContainers = new ArrayList<>();
    private boolean mContentScrollOutsideEnable = true;

    private PanelSwitchHelper(Builder builder) {
        mActivity = builder.mActivity;
        mListeners = new ArrayList<>(builder.mListeners);
        collect(mActivity.getWindow().getDecorView());
        for (final PanelView panel : mPanels) {
            View trigger = mActivity.findViewById(panel.getBindingTriggerViewId());
            if (trigger != null) {
                trigger.setOnClickListener(v -> {
                    if (panel.isShowing() && panel.isTriggerViewCanToggle()) {
                        toKeyboardState();
                    } else {
                        toPanelState(panel);
                    }
                });
            }
            panel.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> {
                int width = r - l, height = b - t, oldWidth = oldR - oldL, oldHeight = oldB - oldT;
                if (width != oldWidth || height != oldHeight) {
                    boolean portrait = mActivity.getResources().getConfiguration().orientation
                            != Configuration.ORIENTATION_LANDSCAPE;
                    for (OnPanelChangeListener listener : mListeners) {
                        listener.onPanelSizeChange(panel, portrait, oldWidth, oldHeight, width, height);
                    }
                }
            });
        }
        showPanel(null);
    }

    private void collect(View view) {
        if (view instanceof PanelView) {
            mPanels.add((PanelView) view);
        } else if (view instanceof PanelContainer) {
            mContainers.add((PanelContainer) view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i));
            }
        }
    }

    /**
     * The flag is stored but never read here, so the content area is laid out the same either way;
     * in the library it decides whether the content is moved up with the keyboard or panel.
     */
    public void setContentScrollOutsideEnable(boolean enable) {
        mContentScrollOutsideEnable = enable;
    }

    /** Closes any panel and shows the keyboard on the focused (or first) EditText. */
    public void toKeyboardState() {
        showPanel(null);
        EditText editText = editText();
        if (editText != null) {
            editText.requestFocus();
            imm().showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
        for (OnPanelChangeListener listener : mListeners) {
            listener.onKeyboard();
        }
    }

    /** Hides the keyboard and any panel. */
    public void resetState() {
        hideKeyboard();
        showPanel(null);
        for (OnPanelChangeListener listener : mListeners) {
            listener.onNone();
        }
    }

    private void toPanelState(PanelView panel) {
        hideKeyboard();
        showPanel(panel);
        for (OnPanelChangeListener listener : mListeners) {
            listener.onPanel(panel);
        }
    }

    private void showPanel(PanelView shown) {
        if (shown != null) {
            ViewGroup.LayoutParams lp = shown.getLayoutParams();
            lp.height = Math.round(PANEL_HEIGHT_DP * mActivity.getResources().getDisplayMetrics().density);
            shown.setLayoutParams(lp);
        }
        for (PanelView panel : mPanels) {
            panel.setVisibility(panel == shown ? View.VISIBLE : View.GONE);
        }
        for (PanelContainer container : mContainers) {
            container.setVisibility(shown != null ? View.VISIBLE : View.GONE);
        }
    }

    private void hideKeyboard() {
        imm().hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
    }

    private InputMethodManager imm() {
        return (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private EditText editText() {
        View focus = mActivity.getCurrentFocus();
        if (focus instanceof EditText) {
            return (EditText) focus;
        }
        return firstEditText(mActivity.findViewById(android.R.id.content));
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
