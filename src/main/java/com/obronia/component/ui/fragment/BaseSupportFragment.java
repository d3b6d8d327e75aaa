package com.obronia.component.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obronia.component.ui.IContainer;

/**
 * Base of the screens' fragments. The view is inflated from {@link #layoutRes()} into
 * {@link #root}; {@link #init(Bundle)} runs once the view is created. {@link #initData()} runs
 * lazily on the first onResume, and on every later onResume when {@link #onceLoadData()} is false.
 */
public abstract class BaseSupportFragment extends Fragment implements IContainer {

    protected View root;

    private boolean dataLoaded;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(layoutRes(), container, false);
        // Reset with each new view, so a view recreated, e.g. on return from the back stack, loads
        // its data again.
        dataLoaded = false;
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init always runs before any initData, which waits for onResume.
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume of each view always loads. Later resumes load only when onceLoadData()
        // is false.
        if (!dataLoaded || !onceLoadData()) {
            dataLoaded = true;
            initData();
        }
    }

    /**
     * True (the default) loads data only on the first resume of each view.
     */
    public boolean onceLoadData() {
        return true;
    }

    @Override
    public void initData() {
    }

    /**
     * Reload hook for subclasses; does nothing here.
     */
    public void loadData() {
    }
}
