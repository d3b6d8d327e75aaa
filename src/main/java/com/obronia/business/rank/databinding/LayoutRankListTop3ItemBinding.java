/*
 * Gives typed access to the layout_rank_list_top3_item views: an avatar image, a head image, an
 * SVGA animation view, a marquee name text and a value text, all under a ConstraintLayout root.
 * The two inflate overloads end in bind, which checks each id in declaration order and, if one is
 * absent, throws a NullPointerException naming it. Otherwise it passes the found views to the
 * private constructor, so a returned binding has every field non-null.
 */
package com.obronia.business.rank.databinding;

import android.annotation.SuppressLint;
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

import com.obronia.business.rank.R;
import com.obronia.widget.marquee.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * View binding for the layout_rank_list_top3_item layout.
 */
public final class LayoutRankListTop3ItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView avatarIv;

    @NonNull
    public final AppCompatImageView headIv;

    /**
     * The SVGA view and the marquee text come from their own libraries, so bind fails with a
     * ClassCastException if the layout declares a different view class at these ids.
     */
    @NonNull
    public final SVGAImageView livingSvga;

    @NonNull
    public final MarqueeTextView nameTv;

    @NonNull
    public final AppCompatTextView valueTv;

    private LayoutRankListTop3ItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView headIv,
            @NonNull SVGAImageView livingSvga, @NonNull MarqueeTextView nameTv,
            @NonNull AppCompatTextView valueTv) {
        this.rootView = rootView;
        this.avatarIv = avatarIv;
        this.headIv = headIv;
        this.livingSvga = livingSvga;
        this.nameTv = nameTv;
        this.valueTv = valueTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankListTop3ItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, layout attributes on the root tag are ignored, so this form suits
        // callers that set layout params themselves or attach the view later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankListTop3ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the root itself; attachToParent then
        // adds it by hand and needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_rank_list_top3_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("SuspiciousIndentation")
    @NonNull
    public static LayoutRankListTop3ItemBinding bind(@NonNull View rootView) {
        // Only one id variable is kept, and a break leaves it at the failing lookup, so the
        // message after the block names the right view.
        int id;
        missingId: {
            id = R.id.avatar_iv;
            AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
            if (avatarIv == null) {
                break missingId;
            }

            id = R.id.head_iv;
            AppCompatImageView headIv = ViewBindings.findChildViewById(rootView, id);
            if (headIv == null) {
                break missingId;
            }

            id = R.id.living_svga;
            SVGAImageView livingSvga = ViewBindings.findChildViewById(rootView, id);
            if (livingSvga == null) {
                break missingId;
            }

            id = R.id.name_tv;
            MarqueeTextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.value_tv;
            AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
            if (valueTv == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a ConstraintLayout; it runs only
            // after all five children were found.
            return new LayoutRankListTop3ItemBinding((ConstraintLayout) rootView, avatarIv, headIv,
                    livingSvga, nameTv, valueTv);
        }
        // Example: with value_tv absent, the first four lookups succeed, id stays R.id.value_tv,
        // and the message ends in ...:id/value_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
