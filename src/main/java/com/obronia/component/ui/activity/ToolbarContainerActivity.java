package com.obronia.component.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.kx.mallwin.base.R;
import com.obronia.component.util.FragmentUtils;

/**
 * A toolbar screen that hosts one fragment in the view with id {@code container}. init shows
 * {@link #getToolbarTitle()} and the up button, and puts {@link #newFragmentInstance()} in the
 * container unless a restored fragment is already there. The default layout is a toolbar above
 * the container; a subclass may give its own layout with the same ids.
 */
public abstract class ToolbarContainerActivity extends BaseToolbarActivity {

    @Override
    public int layoutRes() {
        return R.layout.component_toolbar_container;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        String title = getToolbarTitle();
        ActionBar actionBar = getSupportActionBar();
        // A title view takes the text. Without one, the bar's own title is turned back on and
        // shows it.
        if (toolbarTitle != null) {
            toolbarTitle.setText(title);
        } else if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
        if (actionBar != null) {
            // The up button is shown whenever there is an action bar. BaseToolbarActivity routes
            // it to back.
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // After recreation the fragment manager has already restored the fragment. Replacing it
        // would lose its restored state.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentUtils.replaceFragmentToActivity(R.id.container, getSupportFragmentManager(), newFragmentInstance());
        }
    }

    protected abstract String getToolbarTitle();

    public abstract Fragment newFragmentInstance();
}
