package com.obronia.component.ui.activity;

import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.kx.mallwin.base.R;

/**
 * A screen whose layout holds a Toolbar (id {@code toolbar}) and optionally a centred title
 * TextView (id {@code toolbar_title}). Right after the content view is set, and so before
 * {@link #init}, the toolbar becomes the support action bar; its own title is turned off, the
 * title view shows the text. The up button goes back.
 */
public abstract class BaseToolbarActivity extends BaseAppCompatActivity {

    protected Toolbar toolbar;
    protected TextView toolbarTitle;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Either view may be missing from the layout. The field then stays null, and subclasses
        // must check it.
        toolbar = findViewById(R.id.toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                // Turned off so the bar's own title does not show next to the centred title view.
                actionBar.setDisplayShowTitleEnabled(false);
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up acts as back: it finishes or pops like the back key instead of opening a parent
        // activity.
        onBackPressed();
        return true;
    }
}
