/*
 * Wraps the tpl_navigation_main_container layout, whose root FrameLayout is the only view exposed,
 * so flNavPager and getRoot return the same object. Callers either inflate the layout through one
 * of the two inflate methods or bind a view that is already inflated, and both paths end in bind.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kx.mallwin.R;

public final class TplNavigationMainContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flNavPager;

  private TplNavigationMainContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flNavPager) {
    this.rootView = rootView;
    this.flNavPager = flNavPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplNavigationMainContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplNavigationMainContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.tpl_navigation_main_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplNavigationMainContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the pager container; a root that is not a FrameLayout fails here with
    // ClassCastException.
    FrameLayout flNavPager = (FrameLayout) rootView;
    return new TplNavigationMainContainerBinding((FrameLayout) rootView, flNavPager);
  }
}
