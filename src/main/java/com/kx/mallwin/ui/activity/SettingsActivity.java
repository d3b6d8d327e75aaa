/*
 * Hosts SettingsFragment under a toolbar titled with the mine-settings string and sets a white
 * status bar.
 */
package com.kx.mallwin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obronia.component.ui.activity.ToolbarContainerActivity;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.mine.settings.SettingsFragment;

public class SettingsActivity extends ToolbarContainerActivity {

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.main_mine_setting);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The parent setup runs first, so the white colour set below is the last one applied to
        // the window.
        super.init(savedInstanceState);

        // 设置状态栏颜色
        getWindow().setStatusBarColor(Color.WHITE);
    }

    @Override
    public Fragment newFragmentInstance() {
        return SettingsFragment.newInstance();
    }
}
