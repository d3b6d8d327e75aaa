package com.obronia.app.util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.obronia.lifecycle.ActivityManager

/**
 * Shows the dialog on the activity at the top of the stack. Nothing happens when that is not a
 * FragmentActivity or is finishing. The commit allows state loss, so a call after
 * onSaveInstanceState does not throw.
 */
@JvmOverloads
fun DialogFragment.showFragment(tag: String? = null) {
    val activity = ActivityManager.getInstance().topOfStackActivity() as? FragmentActivity ?: return
    if (activity.isFinishing) return
    showAllowingStateLoss(this, activity.supportFragmentManager, tag)
}

/**
 * Shows the dialog from this fragment's child fragment manager, or on the top activity when the
 * fragment is not attached.
 */
fun Fragment.showFragment(dialog: DialogFragment, tag: String? = null) {
    if (isAdded) {
        // The child manager ties the dialog to this fragment, so it goes away with the fragment.
        showAllowingStateLoss(dialog, childFragmentManager, tag)
    } else {
        dialog.showFragment(tag)
    }
}

private fun showAllowingStateLoss(dialog: DialogFragment, manager: FragmentManager, tag: String?) {
    // Adding an already added fragment throws IllegalStateException, so a second call on a shown
    // dialog does nothing.
    if (dialog.isAdded) return
    // Added without a container, as DialogFragment.show does. A dialog shown after the state was
    // saved is not restored if the activity is recreated.
    manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
}

/**
 * Pads the top of the view by the status bar inset, kept up to date as insets change. With
 * keepOriginal the inset is added to the padding the view had; otherwise it replaces it.
 */
fun View.setTopInsetPadding(keepOriginal: Boolean) {
    // base is read once, so each inset dispatch sets base + inset instead of adding to the last
    // result. Example: padding 8, inset 24 gives 32 every time.
    val base = if (keepOriginal) paddingTop else 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.setPadding(v.paddingLeft, base + insets.systemWindowInsetTop, v.paddingRight, v.paddingBottom)
        // Returned unconsumed so other views still receive the insets.
        insets
    }
    // Makes the listener run even if insets were already dispatched before it was set.
    ViewCompat.requestApplyInsets(this)
}

/**
 * Like [setTopInsetPadding], for the top margin. The original margin is read when the first
 * insets arrive, so the view may get its layout params after this call. Views whose layout
 * params have no margins are left alone.
 */
fun View.setTopInsetMargin(keepOriginal: Boolean) {
    // Captured on the first dispatch only, for the same reason as base in setTopInsetPadding.
    var base: Int? = null
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        (v.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            val start = base ?: (if (keepOriginal) params.topMargin else 0).also { base = it }
            params.topMargin = start + insets.systemWindowInsetTop
            // Reassigning layoutParams requests a new layout; changing topMargin alone would not.
            v.layoutParams = params
        }
        insets
    }
    ViewCompat.requestApplyInsets(this)
}

/** Pads the bottom of the view by the navigation bar inset, as [setTopInsetPadding] does. */
fun View.setBottomInsetPadding(keepOriginal: Boolean) {
    val base = if (keepOriginal) paddingBottom else 0
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
        v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, base + insets.systemWindowInsetBottom)
        insets
    }
    ViewCompat.requestApplyInsets(this)
}
