/*
 * Maps the fragment_main_rank_tab layout, whose root must be a ConstraintLayout, to typed fields
 * for a decoration image, a tab indicator with its container, and a ViewPager. inflate creates the
 * tree and delegates to bind, which looks up the four children in a fixed order and stops at the
 * first missing one. The constructor is private, so every instance comes from bind with all fields
 * set.
 */
package com.obronia.business.rank.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obronia.business.rank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the fragment_main_rank_tab layout.
 */
public final class FragmentMainRankTabBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView rankDecorate;

    @NonNull
    public final FrameLayout tabMainRankContainer;

    @NonNull
    public final MagicIndicator tabMainRankTab;

    @NonNull
    public final ViewPager vpMainRankTab;

    private FragmentMainRankTabBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView rankDecorate, @NonNull FrameLayout tabMainRankContainer,
            @NonNull MagicIndicator tabMainRankTab, @NonNull ViewPager vpMainRankTab) {
        this.rootView = rootView;
        this.rankDecorate = rankDecorate;
        this.tabMainRankContainer = tabMainRankContainer;
        this.tabMainRankTab = tabMainRankTab;
        this.vpMainRankTab = vpMainRankTab;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMainRankTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainRankTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the inflated root; attaching happens only through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_main_rank_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("SuspiciousIndentation")
    @NonNull
    public static FragmentMainRankTabBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rank_decorate;
            // The generic lookup result is cast to the declared type on assignment, so a view with
            // this id but another class fails with a ClassCastException rather than reaching the
            // missing-id throw.
            ImageView rankDecorate = ViewBindings.findChildViewById(rootView, id);
            if (rankDecorate == null) {
                break missingId;
            }

            id = R.id.tab_main_rank_container;
            FrameLayout tabMainRankContainer = ViewBindings.findChildViewById(rootView, id);
            if (tabMainRankContainer == null) {
                break missingId;
            }

            id = R.id.tab_main_rank_tab;
            MagicIndicator tabMainRankTab = ViewBindings.findChildViewById(rootView, id);
            if (tabMainRankTab == null) {
                break missingId;
            }

            id = R.id.vp_main_rank_tab;
            ViewPager vpMainRankTab = ViewBindings.findChildViewById(rootView, id);
            if (vpMainRankTab == null) {
                break missingId;
            }

            // The root cast fails with a ClassCastException if the layout's top element is not a
            // ConstraintLayout, even when all four children were found.
            return new FragmentMainRankTabBinding((ConstraintLayout) rootView, rankDecorate,
                    tabMainRankContainer, tabMainRankTab, vpMainRankTab);
        }
        // getResourceName turns the numeric id left by the break into its readable
        // package:type/entry form, such as ...:id/vp_main_rank_tab.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
