package com.obronia.component.util;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Shows fragments and dialogs with a state-loss commit, so a call that arrives after the host
 * saved its state does not crash (the fragment may then be lost on restore).
 */
public final class AllowingStateLossUtils {

    private AllowingStateLossUtils() {
    }

    /**
     * Adds the fragment (typically a DialogFragment, which then shows its dialog) without a view
     * container.
     */
    public static void show(FragmentManager manager, Fragment fragment, String tag) {
        // A second show of the same instance is skipped. A destroyed manager would throw on
        // commit.
        if (manager == null || fragment == null || fragment.isAdded() || manager.isDestroyed()) {
            return;
        }
        // With no container id, the fragment gets no parent view. A DialogFragment then shows its
        // dialog window instead.
        manager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
    }

    public static void showDialog(FragmentActivity activity, DialogFragment dialog) {
        if (activity == null || dialog == null) {
            return;
        }
        // Fragment.toString includes the identity hash, so two instances of one dialog class get
        // different tags.
        show(activity.getSupportFragmentManager(), dialog, dialog.toString());
    }

    /**
     * Shows the dialog as a child of the fragment, so the dialog can reach it as its parent
     * fragment.
     */
    public static void showDialog(Fragment fragment, DialogFragment dialog) {
        // A fragment that is not added has no host, and asking for its child manager would throw.
        if (fragment == null || dialog == null || !fragment.isAdded()) {
            return;
        }
        show(fragment.getChildFragmentManager(), dialog, dialog.toString());
    }

    /**
     * The FragmentActivity behind the context, unwrapping ContextWrappers; null when there is none.
     */
    public static FragmentActivity getFragmentActivity(Context context) {
        // Walks the base contexts, e.g. a themed wrapper around the activity. The application
        // context ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
