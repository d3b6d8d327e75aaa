/*
 * Binds the flash-app variant of the navigation tab layout, exposing the tab icon, an inner
 * LinearLayout, a title text and a tips view. inflate produces a root view, attaches it to the
 * parent only on request, and passes it to bind. bind looks up the four children in a fixed order.
 * It builds the instance only if all four are found; otherwise it throws with the first missing
 * ID.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutNavigationTabFlashAppBinding implements ViewBinding {
  /**
   * Root given by getRoot. It must be a ConstraintLayout, or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView tabIcon;

  @NonNull
  public final LinearLayout tabItemLly;

  @NonNull
  public final AppCompatTextView tabTitle;

  /**
   * Plain View field, so only base View operations work on it without a cast.
   */
  @NonNull
  public final View vTabTips;

  private LayoutNavigationTabFlashAppBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView tabIcon, @NonNull LinearLayout tabItemLly,
      @NonNull AppCompatTextView tabTitle, @NonNull View vTabTips) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabItemLly = tabItemLly;
    this.tabTitle = tabTitle;
    this.vTabTips = vTabTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationTabFlashAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationTabFlashAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens in the next step, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.layout_navigation_tab_flash_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationTabFlashAppBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is tab_icon, tab_item_lly, tab_title, v_tab_tips. Because id keeps the ID of the
    // failing lookup, a layout missing both the title and the tips view reports tab_title, since
    // the title is checked first.
    missingId: {
      id = R.id.tab_icon;
      SVGAImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tab_item_lly;
      LinearLayout tabItemLly = ViewBindings.findChildViewById(rootView, id);
      if (tabItemLly == null) {
        break missingId;
      }

      id = R.id.tab_title;
      AppCompatTextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_tips;
      View vTabTips = ViewBindings.findChildViewById(rootView, id);
      if (vTabTips == null) {
        break missingId;
      }

      return new LayoutNavigationTabFlashAppBinding((ConstraintLayout) rootView, tabIcon, tabItemLly,
          tabTitle, vTabTips);
    }
    // Turns the failing ID into its resource name and throws NullPointerException, so no instance
    // is returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
