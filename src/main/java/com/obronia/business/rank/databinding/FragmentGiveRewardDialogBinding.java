/*
 * Binds the reward dialog layout: a CoordinatorLayout root holding a SmartRefreshLayout, a
 * RecyclerView and a ConstraintLayout, each found by id. Both inflate methods hand the inflated
 * root to bind, which checks all three views before building the object.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.rank.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGiveRewardDialogBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshReward;

  @NonNull
  public final ConstraintLayout rewardRoot;

  private FragmentGiveRewardDialogBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshReward,
      @NonNull ConstraintLayout rewardRoot) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshReward = refreshReward;
    this.rewardRoot = rewardRoot;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiveRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element produce no layout parameters, so
    // the caller must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiveRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root itself comes back for bind; when attaching is asked
    // for, the next step adds the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_give_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiveRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so breaking out leaves the id of the first missing view;
    // recycler_view is checked first and wins if several are absent.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_reward;
      SmartRefreshLayout refreshReward = ViewBindings.findChildViewById(rootView, id);
      if (refreshReward == null) {
        break missingId;
      }

      id = R.id.reward_root;
      ConstraintLayout rewardRoot = ViewBindings.findChildViewById(rootView, id);
      if (rewardRoot == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only after every child lookup passed; any other root
      // type throws ClassCastException here.
      return new FragmentGiveRewardDialogBinding((CoordinatorLayout) rootView, recyclerView,
          refreshReward, rewardRoot);
    }
    // Reached only on a failed lookup; the id becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
