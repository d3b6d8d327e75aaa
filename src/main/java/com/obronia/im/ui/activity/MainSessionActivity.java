/*
 * Hosts the session list: the window status bar is set white, then the container view is filled
 * with a MainSessionListFragment created with false.
 */
package com.obronia.im.ui.activity;

import android.graphics.Color;
import android.os.Bundle;

import com.obronia.component.ui.activity.BaseToolbarActivity;
import com.obronia.component.util.FragmentUtils;
import com.obronia.im.ui.R;
import com.obronia.im.ui.fragment.MainSessionListFragment;

public class MainSessionActivity extends BaseToolbarActivity {

    /**
     * The layout returned here must contain R.id.container, because init places the fragment
     * there.
     */
    @Override
    public int layoutRes() {
        return R.layout.activity_main_session;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.WHITE);
        FragmentUtils.replaceFragmentToActivity(R.id.container,
                getSupportFragmentManager(),
                MainSessionListFragment.newInstance(false));
    }
}
