/*
 * Each method builds one transaction on the given manager and commits it with
 * commitAllowingStateLoss, so calls after the host saved its state still go through but may be
 * lost on restore. Commits are asynchronous, so the change shows only once the manager runs its
 * pending transactions. A null manager or fragment makes every method return without doing
 * anything.
 */
package com.obronia.component.util;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Fragment transactions into a container view of an activity or a parent fragment.
 */
public final class FragmentUtils {

    private FragmentUtils() {
    }

    public static void replaceFragmentToActivity(@IdRes int containerId, FragmentManager manager, Fragment fragment) {
        replaceFragmentToActivity(containerId, manager, fragment, null);
    }

    public static void replaceFragmentToActivity(@IdRes int containerId, FragmentManager manager, Fragment fragment, String tag) {
        if (manager == null || fragment == null) {
            return;
        }
        // replace removes the fragments already in containerId before adding this one; a null tag
        // leaves the fragment untagged.
        manager.beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    public static void addFragmentToActivity(@IdRes int containerId, FragmentManager manager, Fragment fragment) {
        // The isAdded guard prevents a second add of the same instance, which FragmentManager
        // rejects with an exception.
        if (manager == null || fragment == null || fragment.isAdded()) {
            return;
        }
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    /**
     * Shows the fragment, adding it to the container first if it is not added yet.
     */
    public static void showFragmentToActivity(@IdRes int containerId, FragmentManager manager, Fragment fragment) {
        if (manager == null || fragment == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (!fragment.isAdded()) {
            transaction.add(containerId, fragment);
        }
        // show runs in the same transaction as the add, so a fragment hidden earlier becomes
        // visible and a new one arrives visible.
        transaction.show(fragment).commitAllowingStateLoss();
    }

    public static void hideFragmentToActivity(@IdRes int containerId, FragmentManager manager, Fragment fragment) {
        // A fragment that is not added yet is skipped; containerId is not used here.
        if (manager == null || fragment == null || !fragment.isAdded()) {
            return;
        }
        manager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }
}
