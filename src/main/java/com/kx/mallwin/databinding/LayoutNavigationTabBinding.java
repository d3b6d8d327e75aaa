/*
 * Wraps the navigation tab layout, holding its animated tab icon and a tips view. inflate creates
 * the view tree and hands it to bind. bind checks in order that the icon and then the tips view
 * are present, and fails with a named ID if either is not.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutNavigationTabBinding implements ViewBinding {
  /**
   * Root given by getRoot. bind casts the view it receives to ConstraintLayout and throws
   * ClassCastException if it is another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView tabIcon;

  /**
   * Typed only as View, so callers can change its visibility or background but need a cast for
   * anything more specific.
   */
  @NonNull
  public final View vTabTips;

  private LayoutNavigationTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView tabIcon, @NonNull View vTabTips) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.vTabTips = vTabTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params. The optional add
    // below is then the only place the view joins the parent.
    View root = inflater.inflate(R.layout.layout_navigation_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationTabBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so if tab_icon is found and v_tab_tips is not, the
    // thrown message names v_tab_tips.
    missingId: {
      id = R.id.tab_icon;
      SVGAImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.v_tab_tips;
      View vTabTips = ViewBindings.findChildViewById(rootView, id);
      if (vTabTips == null) {
        break missingId;
      }

      return new LayoutNavigationTabBinding((ConstraintLayout) rootView, tabIcon, vTabTips);
    }
    // Reports the first missing view by resource name through NullPointerException, not by
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
