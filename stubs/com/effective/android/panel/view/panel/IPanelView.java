// Stand-in for panelSwitchHelper: a panel that a trigger view opens.
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** The id of the view whose click shows this panel. */
    int getBindingTriggerViewId();

    /** Whether a click on the trigger while the panel shows goes back to the keyboard. */
    boolean isTriggerViewCanToggle();

    boolean isShowing();
}
