/*
 * Holds typed references to the views of the fragment_main_rank_list_top_seat layout so callers
 * reach them without repeated id lookups. The inflate overloads build the view tree and pass it to
 * bind. bind finds each required child by id, builds a nested LayoutRankListSeatTop3Binding for
 * the top3_container child, and hands everything to the private constructor. Because bind is the
 * only way to create an instance, every public field is non-null once a binding exists; a missing
 * view makes bind throw instead.
 */
package com.obronia.business.rank.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.rank.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * View binding for the fragment_main_rank_list_top_seat layout.
 */
public final class FragmentMainRankListTopSeatBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardView bottomCv;

    @NonNull
    public final Space botttomSp;

    @NonNull
    public final View listBg;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final FrameLayout tabMainRankContainer;

    @NonNull
    public final MagicIndicator tabMainRankTab;

    /**
     * The top3_container child is exposed through its own binding, so callers reach its slots as
     * top3Container.pos1View and so on rather than looking them up again.
     */
    @NonNull
    public final LayoutRankListSeatTop3Binding top3Container;

    private FragmentMainRankListTopSeatBinding(@NonNull FrameLayout rootView,
            @NonNull CardView bottomCv, @NonNull Space botttomSp, @NonNull View listBg,
            @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvList,
            @NonNull FrameLayout tabMainRankContainer, @NonNull MagicIndicator tabMainRankTab,
            @NonNull LayoutRankListSeatTop3Binding top3Container) {
        this.rootView = rootView;
        this.bottomCv = bottomCv;
        this.botttomSp = botttomSp;
        this.listBg = listBg;
        this.refresh = refresh;
        this.rvList = rvList;
        this.tabMainRankContainer = tabMainRankContainer;
        this.tabMainRankTab = tabMainRankTab;
        this.top3Container = top3Container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has nothing to build layout params from, so layout
     * attributes on the root tag are not applied until the view is added to a parent.
     */
    @NonNull
    public static FragmentMainRankListTopSeatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainRankListTopSeatBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false, so it returns the inflated root rather than the parent,
        // while the parent is still used to build the root's layout params. If attachToParent is
        // true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_main_rank_list_top_seat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressLint("SuspiciousIndentation")
    @NonNull
    public static FragmentMainRankListTopSeatBinding bind(@NonNull View rootView) {
        // id always holds the last id looked up, so a break out of the labelled block leaves it
        // naming the view that was absent.
        int id;
        missingId: {
            id = R.id.bottom_cv;
            CardView bottomCv = ViewBindings.findChildViewById(rootView, id);
            if (bottomCv == null) {
                break missingId;
            }

            id = R.id.botttom_sp;
            Space botttomSp = ViewBindings.findChildViewById(rootView, id);
            if (botttomSp == null) {
                break missingId;
            }

            id = R.id.list_bg;
            View listBg = ViewBindings.findChildViewById(rootView, id);
            if (listBg == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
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

            id = R.id.top3_container;
            View top3Container = ViewBindings.findChildViewById(rootView, id);
            if (top3Container == null) {
                break missingId;
            }
            // The nested bind needs the top3_container view to be a ConstraintLayout with all of
            // its own ids present; if one is missing, its exception propagates and names the inner
            // id.
            LayoutRankListSeatTop3Binding binding_top3Container = LayoutRankListSeatTop3Binding.bind(top3Container);

            return new FragmentMainRankListTopSeatBinding((FrameLayout) rootView, bottomCv, botttomSp,
                    listBg, refresh, rvList, tabMainRankContainer, tabMainRankTab,
                    binding_top3Container);
        }
        // Example: if rv_list is absent, id is still R.id.rv_list here and the message ends in the
        // package:type/entry name ...:id/rv_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
