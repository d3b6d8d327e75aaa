/*
 * Shows SettingLowKeyFragment inside the toolbar container screen, titled with the low-key
 * settings string.
 */
package com.kx.mallwin.ui.activity;

import androidx.fragment.app.Fragment;

import com.obronia.component.ui.activity.ToolbarContainerActivity;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.mine.settings.SettingLowKeyFragment;

public class SettingLowKeyActivity extends ToolbarContainerActivity {

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.settings_lowkey);
    }

    @Override
    public Fragment newFragmentInstance() {
        // A fresh fragment instance is built on each call.
        return SettingLowKeyFragment.Companion.newInstance();
    }
}
