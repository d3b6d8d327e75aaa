/*
 * Binds the fragment_search_no_data layout to typed view references. Either inflate overload
 * builds the view tree and passes its root to bind, which finds tv_cxt and tv_reload beneath it
 * and wraps them with the root, cast to NestedScrollView. The constructor is private, so callers
 * go through inflate or bind.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentSearchNoDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvCxt;

  @NonNull
  public final TextView tvReload;

  private FragmentSearchNoDataBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvCxt, @NonNull TextView tvReload) {
    this.rootView = rootView;
    this.tvCxt = tvCxt;
    this.tvReload = tvReload;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attaching is left to the
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_search_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNoDataBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the missing view: tv_cxt
    // found but tv_reload absent ends with id = R.id.tv_reload.
    missingId: {
      id = R.id.tv_cxt;
      TextView tvCxt = ViewBindings.findChildViewById(rootView, id);
      if (tvCxt == null) {
        break missingId;
      }

      id = R.id.tv_reload;
      TextView tvReload = ViewBindings.findChildViewById(rootView, id);
      if (tvReload == null) {
        break missingId;
      }

      return new FragmentSearchNoDataBinding((NestedScrollView) rootView, tvCxt, tvReload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
