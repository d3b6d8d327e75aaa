package com.obronia.component.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obronia.component.ui.IContainer;

/**
 * Base of the dialogs: the content view is inflated from {@link #layoutRes()} into
 * {@link #root}; once the dialog holds it (DialogFragment sets it as the dialog's content in
 * onActivityCreated) {@link #init(Bundle)} and then {@link #initData()} run.
 */
public abstract class BaseSupportDialogFragment extends DialogFragment implements IContainer {

    protected View root;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated against the container for layout params but not attached. The dialog takes root
        // as its content.
        root = inflater.inflate(layoutRes(), container, false);
        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super comes first: DialogFragment puts root into the dialog there, so init sees the view
        // in place.
        super.onActivityCreated(savedInstanceState);
        init(savedInstanceState);
        initData();
    }

    @Override
    public void initData() {
    }
}
