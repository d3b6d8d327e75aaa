/*
 * Binds the fragment_game_child_rank layout, rooted in a FrameLayout, to seven fields, one of
 * which is itself a binding. bind looks up cl_detail, cl_top, iv_notice, refresh, rv_list,
 * tv_detail and tv_game_top5_tips in that order. The view found for cl_top is passed to
 * FragmentGameChildTop3Binding.bind, and the resulting binding, not the view, is stored in clTop.
 * A missing id stops the chain and throws a NullPointerException naming it.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGameChildRankBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ConstraintLayout clDetail;

    /**
     * bind keeps no separate field for the cl_top view, so callers that need it must go through
     * this nested binding.
     */
    @NonNull
    public final FragmentGameChildTop3Binding clTop;

    @NonNull
    public final AppCompatImageView ivNotice;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final AppCompatTextView tvDetail;

    @NonNull
    public final MarqueeTextView tvGameTop5Tips;

    private FragmentGameChildRankBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clDetail, @NonNull FragmentGameChildTop3Binding clTop, @NonNull AppCompatImageView ivNotice, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvList, @NonNull AppCompatTextView tvDetail, @NonNull MarqueeTextView tvGameTop5Tips) {
        this.rootView = rootView;
        this.clDetail = clDetail;
        this.clTop = clTop;
        this.ivNotice = ivNotice;
        this.refresh = refresh;
        this.rvList = rvList;
        this.tvDetail = tvDetail;
        this.tvGameTop5Tips = tvGameTop5Tips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentGameChildRankBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGameChildRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only when attachToParent is true, which
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_game_child_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGameChildRankBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cl_detail;
            ConstraintLayout clDetail = ViewBindings.findChildViewById(rootView, id);
            if (clDetail == null) {
                break missingId;
            }

            id = R.id.cl_top;
            // Looked up as a plain View because this method only checks that it exists; the typed
            // binding is left to the nested bind call below.
            View clTop = ViewBindings.findChildViewById(rootView, id);
            if (clTop == null) {
                break missingId;
            }

            // Runs before the remaining lookups. If this call throws, that exception comes from
            // the nested class, ahead of any report for a missing iv_notice or later id, and not
            // through the missing-id path at the end of this method.
            FragmentGameChildTop3Binding fragmentGameChildTop3Binding = FragmentGameChildTop3Binding.bind(clTop);

            id = R.id.iv_notice;
            AppCompatImageView ivNotice = ViewBindings.findChildViewById(rootView, id);
            if (ivNotice == null) {
                break missingId;
            }

            id = R.id.refresh;
            // The search is limited to rootView's subtree, so this resolves the refresh view
            // inside this layout only.
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            AppCompatTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_game_top5_tips;
            MarqueeTextView tvGameTop5Tips = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTop5Tips == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, which throws ClassCastException for any other root
            // type; clTop receives the nested binding created above.
            return new FragmentGameChildRankBinding((FrameLayout) rootView, clDetail, fragmentGameChildTop3Binding,
                    ivNotice, refresh, rvList, tvDetail, tvGameTop5Tips);
        }
        // Example: if cl_detail is present but cl_top is not, id still equals R.id.cl_top, the
        // nested bind never runs, and the message names cl_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
