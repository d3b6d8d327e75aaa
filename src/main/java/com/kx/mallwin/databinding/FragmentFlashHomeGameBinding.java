/*
 * Binds the fragment_flash_home_game layout, rooted in a LinearLayout, to four typed fields: a
 * LinearLayout, a SmartRefreshLayout from an external refresh library, a RecyclerView and a
 * NestedScrollView. The inflate overloads create the tree and pass its root to bind. bind resolves
 * box_view, refresh, rv_grid_game_recommend and scroll_view in that order. A missing id stops the
 * chain with a NullPointerException naming it, so a binding that is returned has every field set.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFlashHomeGameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout boxView;

    @NonNull
    public final SmartRefreshLayout refresh;

    @NonNull
    public final RecyclerView rvGridGameRecommend;

    /**
     * Found by id among the descendants, so this scroll view is a separate view from the
     * LinearLayout root.
     */
    @NonNull
    public final NestedScrollView scrollView;

    private FragmentFlashHomeGameBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout boxView, @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvGridGameRecommend, @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.boxView = boxView;
        this.refresh = refresh;
        this.rvGridGameRecommend = rvGridGameRecommend;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentFlashHomeGameBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces an unattached root; the caller is responsible for adding getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlashHomeGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given only so the inflater can build LayoutParams for the root. Attaching
        // happens on the next lines and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flash_home_game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlashHomeGameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.box_view;
            LinearLayout boxView = ViewBindings.findChildViewById(rootView, id);
            if (boxView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.rv_grid_game_recommend;
            // As with the other lookups, the result is cast to RecyclerView without a check, so a
            // view of another class under this id throws ClassCastException here.
            RecyclerView rvGridGameRecommend = ViewBindings.findChildViewById(rootView, id);
            if (rvGridGameRecommend == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which throws ClassCastException if the inflated
            // root is any other type.
            return new FragmentFlashHomeGameBinding((LinearLayout) rootView, boxView, refresh, rvGridGameRecommend,
                    scrollView);
        }
        // Example: if box_view and refresh exist but rv_grid_game_recommend does not, id still
        // holds R.id.rv_grid_game_recommend here, and scroll_view is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
