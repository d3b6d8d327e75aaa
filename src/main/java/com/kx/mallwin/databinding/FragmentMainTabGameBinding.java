/*
 * Gives typed, direct access to the views of the fragment_main_tab_game layout. The inflate
 * methods inflate that layout and pass its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up eight required child views in a fixed order and either builds
 * an immutable holder or throws for the first one it cannot find.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainTabGameBinding implements ViewBinding {
  /**
   * Returned by getRoot; the child views below are all found under this root and are assigned once
   * in the private constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llNear;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvNear;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final TextView tvNearPlay;

  @NonNull
  public final TextView tvRecommend;

  private FragmentMainTabGameBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull LinearLayout llNear, @NonNull LinearLayout llRecommend,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvNear,
      @NonNull RecyclerView rvRecommend, @NonNull TextView tvNearPlay,
      @NonNull TextView tvRecommend) {
    this.rootView = rootView;
    this.iv = iv;
    this.llNear = llNear;
    this.llRecommend = llRecommend;
    this.refresh = refresh;
    this.rvNear = rvNear;
    this.rvRecommend = rvRecommend;
    this.tvNearPlay = tvNearPlay;
    this.tvRecommend = tvRecommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainTabGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout root receives no parent layout parameters and stays detached,
    // so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainTabGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root itself; parent only
    // supplies layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_main_tab_game, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainTabGameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it still holds the missing view's id; if
    // only rv_near is absent, the first four checks pass and the exception names rv_near.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ll_near;
      LinearLayout llNear = ViewBindings.findChildViewById(rootView, id);
      if (llNear == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_near;
      RecyclerView rvNear = ViewBindings.findChildViewById(rootView, id);
      if (rvNear == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_near_play;
      TextView tvNearPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvNearPlay == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentMainTabGameBinding((ConstraintLayout) rootView, iv, llNear, llRecommend,
          refresh, rvNear, rvRecommend, tvNearPlay, tvRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
