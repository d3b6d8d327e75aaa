/*
 * Shows an SVGA loading dialog fragment over the top activity while a load runs, and removes it
 * when the load completes or fails. The single fragment field tracks the dialog currently added,
 * and each callback dismisses it and clears the field.
 */
package com.kx.mallwin.ui.utils;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obronia.lifecycle.ActivityManager;
import com.obronia.lifecycle.data.ILoadingState;
import com.kx.mallwin.ui.fragment.SvgaLoadingDialogFragment;

public class SvgaLoadingState implements ILoadingState {

    private SvgaLoadingDialogFragment fragment;

    public SvgaLoadingState() {
    }

    @Override
    public void onLoading() {
        // Dismissing any earlier dialog first keeps a second onLoading call from stacking two
        // dialogs.
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            fragment = null;
        }
        Activity activity = ActivityManager.getInstance().topOfStackActivity();
        // If the top activity is missing or is not a FragmentActivity, nothing is shown and the
        // field stays null, so the later callbacks do nothing.
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            fragment = SvgaLoadingDialogFragment.newInstance();
            transaction.add(fragment, SvgaLoadingDialogFragment.class.getSimpleName());
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onError(Throwable e) {
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            fragment = null;
        }
    }

    @Override
    public void onComplete() {
        if (fragment != null) {
            fragment.dismissAllowingStateLoss();
            fragment = null;
        }
    }



}
