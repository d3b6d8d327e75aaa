/*
 * Binds the layout_rank_list_seat_top_3 layout: a background image, three seat background images
 * (left, mid, right) and three RankListTop3View slots inside a ConstraintLayout root. bind is the
 * single path to an instance. It can be reached through inflate or called on an already inflated
 * view, as the enclosing list binding does for its top3_container child. Lookups run in a fixed
 * order and the first absent id ends the search with an exception naming it.
 */
package com.obronia.business.rank.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.rank.R;
import com.obronia.business.rank.ui.view.RankListTop3View;

/**
 * View binding for the layout_rank_list_seat_top_3 layout.
 */
public final class LayoutRankListSeatTop3Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bg;

    @NonNull
    public final AppCompatImageView bgSeatLeft;

    @NonNull
    public final AppCompatImageView bgSeatMid;

    @NonNull
    public final AppCompatImageView bgSeatRight;

    /**
     * container is not a separate child; bind fills it with the root itself, so container and
     * getRoot() return the same object.
     */
    @NonNull
    public final ConstraintLayout container;

    /**
     * The three slots are fixed fields rather than a collection, so code that fills them must
     * address pos1View, pos2View and pos3View individually.
     */
    @NonNull
    public final RankListTop3View pos1View;

    @NonNull
    public final RankListTop3View pos2View;

    @NonNull
    public final RankListTop3View pos3View;

    private LayoutRankListSeatTop3Binding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView bg, @NonNull AppCompatImageView bgSeatLeft,
            @NonNull AppCompatImageView bgSeatMid, @NonNull AppCompatImageView bgSeatRight,
            @NonNull ConstraintLayout container, @NonNull RankListTop3View pos1View,
            @NonNull RankListTop3View pos2View, @NonNull RankListTop3View pos3View) {
        this.rootView = rootView;
        this.bg = bg;
        this.bgSeatLeft = bgSeatLeft;
        this.bgSeatMid = bgSeatMid;
        this.bgSeatRight = bgSeatRight;
        this.container = container;
        this.pos1View = pos1View;
        this.pos2View = pos2View;
        this.pos3View = pos3View;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRankListSeatTop3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRankListSeatTop3Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater attaching the view so the inflated root is returned; a true
        // attachToParent then requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_rank_list_seat_top_3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("SuspiciousIndentation")
    @NonNull
    public static LayoutRankListSeatTop3Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bg;
            AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.bg_seat_left;
            AppCompatImageView bgSeatLeft = ViewBindings.findChildViewById(rootView, id);
            if (bgSeatLeft == null) {
                break missingId;
            }

            id = R.id.bg_seat_mid;
            AppCompatImageView bgSeatMid = ViewBindings.findChildViewById(rootView, id);
            if (bgSeatMid == null) {
                break missingId;
            }

            id = R.id.bg_seat_right;
            AppCompatImageView bgSeatRight = ViewBindings.findChildViewById(rootView, id);
            if (bgSeatRight == null) {
                break missingId;
            }

            // No id lookup is done for container: the root is cast directly, which fails with a
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            id = R.id.pos_1_view;
            // Each slot must be a RankListTop3View at the declared id; a plain view with that id
            // would fail the assignment cast rather than return null.
            RankListTop3View pos1View = ViewBindings.findChildViewById(rootView, id);
            if (pos1View == null) {
                break missingId;
            }

            id = R.id.pos_2_view;
            RankListTop3View pos2View = ViewBindings.findChildViewById(rootView, id);
            if (pos2View == null) {
                break missingId;
            }

            id = R.id.pos_3_view;
            RankListTop3View pos3View = ViewBindings.findChildViewById(rootView, id);
            if (pos3View == null) {
                break missingId;
            }

            // The root is cast a second time for the private rootView field, giving the same
            // reference stored in container.
            return new LayoutRankListSeatTop3Binding((ConstraintLayout) rootView, bg, bgSeatLeft,
                    bgSeatMid, bgSeatRight, container, pos1View, pos2View, pos3View);
        }
        // Example: if pos_3_view is missing, the first seven lookups have already succeeded, id is
        // R.id.pos_3_view, and the message ends in ...:id/pos_3_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
