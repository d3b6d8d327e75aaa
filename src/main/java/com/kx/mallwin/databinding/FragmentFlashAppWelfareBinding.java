/*
 * Binds the fragment_flash_app_welfare layout, whose root must be a ConstraintLayout, to two typed
 * fields: a FrameLayout found by h5_layout and a plain View found by skeleton_view. The inflate
 * overloads build the tree and delegate to bind. bind looks up both ids in that order and throws
 * an exception naming the first one that is missing.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentFlashAppWelfareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout h5Layout;

    @NonNull
    public final View skeletonView;

    private FragmentFlashAppWelfareBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout h5Layout, @NonNull View skeletonView) {
        this.rootView = rootView;
        this.h5Layout = h5Layout;
        this.skeletonView = skeletonView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFlashAppWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashAppWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; if attachToParent is true, parent must be non-null for the
        // addView call below.
        View root = inflater.inflate(R.layout.fragment_flash_app_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlashAppWelfareBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.h5_layout;
            FrameLayout h5Layout = ViewBindings.findChildViewById(rootView, id);
            if (h5Layout == null) {
                break missingId;
            }

            id = R.id.skeleton_view;
            // Any view class satisfies this lookup, since the result is typed only as View.
            View skeletonView = ViewBindings.findChildViewById(rootView, id);
            if (skeletonView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FragmentFlashAppWelfareBinding((ConstraintLayout) rootView, h5Layout, skeletonView);
        }
        // Only reached by a break, with id holding the lookup that failed; for example, it is
        // skeleton_view when h5_layout exists but skeleton_view does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
