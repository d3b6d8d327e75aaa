/*
 * Binds the tpl_top_right_layout layout, a ConstraintLayout holding a message tip view, a message
 * container and two text views. bind looks the four children up one by one in a fixed order and
 * stops at the first one missing, throwing a NullPointerException that names its resource.
 * Otherwise it builds the binding, in which topRightLayout and getRoot both refer to the root.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class TplTopRightLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View messageTips;

  @NonNull
  public final ConstraintLayout navMessageContainer;

  @NonNull
  public final ConstraintLayout topRightLayout;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSearchHome;

  private TplTopRightLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View messageTips, @NonNull ConstraintLayout navMessageContainer,
      @NonNull ConstraintLayout topRightLayout, @NonNull TextView tvMessage,
      @NonNull TextView tvSearchHome) {
    this.rootView = rootView;
    this.messageTips = messageTips;
    this.navMessageContainer = navMessageContainer;
    this.topRightLayout = topRightLayout;
    this.tvMessage = tvMessage;
    this.tvSearchHome = tvSearchHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplTopRightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplTopRightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the root's layout params are generated from parent but
    // the root is added only through addView below, and only when asked.
    View root = inflater.inflate(R.layout.tpl_top_right_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplTopRightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order message_tips, nav_message_container, tv_message, tv_search_home. If
    // for example tv_message and tv_search_home are both absent, only tv_message is named, since
    // the block exits at the first miss.
    missingId: {
      id = R.id.message_tips;
      View messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.nav_message_container;
      ConstraintLayout navMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMessageContainer == null) {
        break missingId;
      }

      // No lookup here: the root is taken as the outer layout, and a root of any other type throws
      // ClassCastException.
      ConstraintLayout topRightLayout = (ConstraintLayout) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_search_home;
      TextView tvSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHome == null) {
        break missingId;
      }

      return new TplTopRightLayoutBinding((ConstraintLayout) rootView, messageTips,
          navMessageContainer, topRightLayout, tvMessage, tvSearchHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
