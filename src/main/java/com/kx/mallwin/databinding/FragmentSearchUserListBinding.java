/*
 * Binds the fragment_search_user_list layout to typed references for its FrameLayout root, a
 * RecyclerView and a SmartRefreshLayout. The inflate overloads create the tree and delegate to
 * bind, which exposes the root a second time as flRoot and then resolves recycle_view and refresh
 * beneath it. A missing child ends in a NullPointerException naming its id.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSearchUserListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so flRoot and getRoot() are interchangeable.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentSearchUserListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.recycleView = recycleView;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_user_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserListBinding bind(@NonNull View rootView) {
    // The root itself is cast rather than searched for, so a root that is not a FrameLayout throws
    // ClassCastException before any child lookup.
    FrameLayout flRoot = (FrameLayout) rootView;

    int id;
    // id is set before each lookup, so if recycle_view exists but refresh does not, the break
    // leaves id = R.id.refresh for the error message.
    missingId: {
      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      return new FragmentSearchUserListBinding((FrameLayout) rootView, flRoot, recycleView,
          refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
