/*
 * Binds the fragment_flash_new_user_welfare_dialog layout, rooted in a ConstraintLayout, to five
 * typed views: a container ConstraintLayout, two AppCompatImageViews and two AppCompatTextViews.
 * The inflate overloads inflate the tree without attaching it and hand the root to bind. bind
 * looks up clContainer, ivGoldOpen, tvGoldCount, tvGoldTips and tvWelfareClosed in that order. In
 * this layout the resource ids are written exactly as the field names, so each R.id constant
 * matches its Java field.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentFlashNewUserWelfareDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final AppCompatImageView ivGoldOpen;

    @NonNull
    public final AppCompatTextView tvGoldCount;

    @NonNull
    public final AppCompatTextView tvGoldTips;

    /**
     * Bound as an AppCompatImageView, so callers must use image methods on it, not text methods.
     */
    @NonNull
    public final AppCompatImageView tvWelfareClosed;

    /**
     * Private: only bind creates instances, and only after every argument has been found non-null.
     */
    private FragmentFlashNewUserWelfareDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivGoldOpen, @NonNull AppCompatTextView tvGoldCount, @NonNull AppCompatTextView tvGoldTips, @NonNull AppCompatImageView tvWelfareClosed) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivGoldOpen = ivGoldOpen;
        this.tvGoldCount = tvGoldCount;
        this.tvGoldTips = tvGoldTips;
        this.tvWelfareClosed = tvWelfareClosed;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFlashNewUserWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashNewUserWelfareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; when attachToParent is true, parent must be non-null
        // for the addView call below.
        View root = inflater.inflate(R.layout.fragment_flash_new_user_welfare_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlashNewUserWelfareDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.ivGoldOpen;
            // Assigned without a class check, so a view under ivGoldOpen that is not an
            // AppCompatImageView fails with ClassCastException rather than the missing-id
            // exception.
            AppCompatImageView ivGoldOpen = ViewBindings.findChildViewById(rootView, id);
            if (ivGoldOpen == null) {
                break missingId;
            }

            id = R.id.tvGoldCount;
            AppCompatTextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldCount == null) {
                break missingId;
            }

            id = R.id.tvGoldTips;
            AppCompatTextView tvGoldTips = ViewBindings.findChildViewById(rootView, id);
            if (tvGoldTips == null) {
                break missingId;
            }

            id = R.id.tvWelfareClosed;
            AppCompatImageView tvWelfareClosed = ViewBindings.findChildViewById(rootView, id);
            if (tvWelfareClosed == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new FragmentFlashNewUserWelfareDialogBinding((ConstraintLayout) rootView, clContainer, ivGoldOpen,
                    tvGoldCount, tvGoldTips, tvWelfareClosed);
        }
        // Example: with clContainer and ivGoldOpen present but tvGoldCount absent, id holds
        // R.id.tvGoldCount, and the message ends with id/tvGoldCount; tvGoldTips and
        // tvWelfareClosed are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
