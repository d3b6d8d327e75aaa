package com.obronia.component.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.obronia.component.ui.IContainer;
import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.NetworkStateManager;

/**
 * Base of every screen: onCreate sets the content view from {@link #layoutRes()}, then calls
 * {@link #init(Bundle)} with the saved state and then {@link #initData()}.
 * The first one created also starts the activity stack and the network state listener.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity implements IContainer {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered before super.onCreate, so the stack already sees this activity's creation.
        ActivityManager.getInstance().init(getApplication());
        // This runs on every onCreate, not only the first.
        NetworkStateManager.init(getApplication());
        super.onCreate(savedInstanceState);
        // The content view is set before init, so init can find its views. BaseToolbarActivity
        // sets up its toolbar inside setContentView.
        setContentView(layoutRes());
        init(savedInstanceState);
        // initData comes after init, so it can rely on what init prepared.
        initData();
    }

    @Override
    public void initData() {
    }
}
