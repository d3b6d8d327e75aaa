/*
 * Gives typed access to the fragment_main_home_item layout: a LinearLayout root holding a
 * SmartRefreshLayout, a NestedScrollView, a RecyclerView, a second LinearLayout and an
 * AppCompatTextView. inflate creates the tree and passes it to bind, which resolves the five ids
 * one after another. The private constructor runs only once every lookup has returned a view.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * boxView and the root are both LinearLayouts; getRoot returns the root, not this field.
   */
  @NonNull
  public final LinearLayout boxView;

  @NonNull
  public final RecyclerView dataView;

  @NonNull
  public final AppCompatTextView lookAllTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout swipeView;

  private FragmentMainHomeItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxView, @NonNull RecyclerView dataView,
      @NonNull AppCompatTextView lookAllTv, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout swipeView) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.dataView = dataView;
    this.lookAllTv = lookAllTv;
    this.scrollView = scrollView;
    this.swipeView = swipeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToParent is handled by addView rather than by the inflater, inflate returns
    // the layout's own root, and bind can look up children from it.
    View root = inflater.inflate(R.layout.fragment_main_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Each id is checked before the next is assigned, so id always names the view that failed:
      // with box_view and data_view present but look_all_tv absent, the message names look_all_tv.
      id = R.id.box_view;
      LinearLayout boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.data_view;
      RecyclerView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.look_all_tv;
      AppCompatTextView lookAllTv = ViewBindings.findChildViewById(rootView, id);
      if (lookAllTv == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SmartRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      return new FragmentMainHomeItemBinding((LinearLayout) rootView, boxView, dataView, lookAllTv,
          scrollView, swipeView);
    }
    // The thrown NullPointerException carries the resource name rather than the number, for
    // example naming swipe_view when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
