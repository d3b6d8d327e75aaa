package com.kx.mallwin.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.obronia.component.ui.activity.ToolbarContainerActivity;
import com.kx.mallwin.R;
import com.kx.mallwin.ui.fragment.mine.settings.KtAboutUsFragment;

/**
 * Hosts the about-us fragment in a toolbar container titled from a string resource, with a white
 * status bar.
 */
public class AboutUsActivity extends ToolbarContainerActivity {

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.settings_about_us);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The base init runs first so the container is set up before the status bar color changes.
        super.init(savedInstanceState);

        getWindow().setStatusBarColor(Color.WHITE);

    }

    @Override
    public Fragment newFragmentInstance() {
        // A new fragment instance is created on each call.
        return KtAboutUsFragment.Companion.newInstance();
    }
}
