/*
 * Hosts NewVersionFragment under a toolbar titled with the new-version info string and paints the
 * status bar white.
 */
package com.kx.mallwin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obronia.component.ui.activity.ToolbarContainerActivity;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.mine.settings.NewVersionFragment;

public class NewVersionActivity extends ToolbarContainerActivity {

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.settings_new_version_info);
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // The status bar colour is set after the parent setup, so white is the last colour applied
        // to the window.
        super.init(savedInstanceState);
        // 设置状态栏颜色
        getWindow().setStatusBarColor(Color.WHITE);
    }


    @Override
    public Fragment newFragmentInstance() {
        return NewVersionFragment.newInstance();
    }

}
