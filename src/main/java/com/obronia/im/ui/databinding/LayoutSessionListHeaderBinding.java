/*
 * Binds a layout with a FrameLayout root to nine children: two groups named official and sys, each
 * with an ImageView, a FrameLayout, a RelativeLayout and a BadgeView, plus a plain View called
 * midLine. inflate creates the tree and hands its root to bind, which resolves all nine children
 * by id in a fixed order and throws NullPointerException naming the first missing one. Every field
 * is final and set once, so a binding cannot be re-pointed at another tree; inflate or bind again
 * to get one for a new tree.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.app.view.BadgeView;
import com.obronia.im.ui.R;

public final class LayoutSessionListHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivSys;

  /**
   * Typed as the base View, so only View methods are available without a cast.
   */
  @NonNull
  public final View midLine;

  @NonNull
  public final FrameLayout officialIvParent;

  @NonNull
  public final BadgeView officialNumberTip;

  @NonNull
  public final RelativeLayout officialParent;

  @NonNull
  public final FrameLayout sysIvParent;

  @NonNull
  public final BadgeView sysNumberTip;

  @NonNull
  public final RelativeLayout sysParent;

  /**
   * Private: only bind constructs the object, after confirming all nine children exist.
   */
  private LayoutSessionListHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivOfficial, @NonNull ImageView ivSys, @NonNull View midLine,
      @NonNull FrameLayout officialIvParent, @NonNull BadgeView officialNumberTip,
      @NonNull RelativeLayout officialParent, @NonNull FrameLayout sysIvParent,
      @NonNull BadgeView sysNumberTip, @NonNull RelativeLayout sysParent) {
    this.rootView = rootView;
    this.ivOfficial = ivOfficial;
    this.ivSys = ivSys;
    this.midLine = midLine;
    this.officialIvParent = officialIvParent;
    this.officialNumberTip = officialNumberTip;
    this.officialParent = officialParent;
    this.sysIvParent = sysIvParent;
    this.sysNumberTip = sysNumberTip;
    this.sysParent = sysParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSessionListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSessionListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so root is the header view itself. It joins parent
    // afterwards only when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_session_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSessionListHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so a break leaves it on the failing view. For example, if
    // only sys_number_tip is missing, the first seven lookups pass and the message names
    // sys_number_tip.
    missingId: {
      id = R.id.iv_official;
      ImageView ivOfficial = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficial == null) {
        break missingId;
      }

      id = R.id.iv_sys;
      ImageView ivSys = ViewBindings.findChildViewById(rootView, id);
      if (ivSys == null) {
        break missingId;
      }

      id = R.id.mid_line;
      View midLine = ViewBindings.findChildViewById(rootView, id);
      if (midLine == null) {
        break missingId;
      }

      id = R.id.official_iv_parent;
      FrameLayout officialIvParent = ViewBindings.findChildViewById(rootView, id);
      if (officialIvParent == null) {
        break missingId;
      }

      id = R.id.official_number_tip;
      BadgeView officialNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (officialNumberTip == null) {
        break missingId;
      }

      id = R.id.official_parent;
      RelativeLayout officialParent = ViewBindings.findChildViewById(rootView, id);
      if (officialParent == null) {
        break missingId;
      }

      id = R.id.sys_iv_parent;
      FrameLayout sysIvParent = ViewBindings.findChildViewById(rootView, id);
      if (sysIvParent == null) {
        break missingId;
      }

      id = R.id.sys_number_tip;
      BadgeView sysNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (sysNumberTip == null) {
        break missingId;
      }

      id = R.id.sys_parent;
      RelativeLayout sysParent = ViewBindings.findChildViewById(rootView, id);
      if (sysParent == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise the cast throws ClassCastException, even though
      // all nine lookups have already passed.
      return new LayoutSessionListHeaderBinding((FrameLayout) rootView, ivOfficial, ivSys, midLine,
          officialIvParent, officialNumberTip, officialParent, sysIvParent, sysNumberTip, sysParent);
    }
    // Only reached through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
