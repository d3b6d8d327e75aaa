/*
 * Wraps the layout_view_new layout, a FrameLayout root with no bound children, in a ViewBinding.
 * inflate creates the view, and bind only checks that the view is non-null before wrapping it.
 */
package com.obronia.business.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.business.vip.R;

public final class LayoutViewNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutViewNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewNewBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only null check; a null root fails
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutViewNewBinding((FrameLayout) rootView);
  }
}
