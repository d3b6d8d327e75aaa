/*
 * Binds the tpl_main_home_follow_head layout. Its root LinearLayout also serves as the followError
 * field, alongside three text views found by id. inflate builds the tree and hands it to bind,
 * which returns the binding only when all three text views exist.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class TplMainHomeFollowHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root without a lookup, so it can never be the
   * missing view.
   */
  @NonNull
  public final LinearLayout followError;

  @NonNull
  public final TextView tvFollowToYou;

  @NonNull
  public final AppCompatTextView tvGoLogin;

  @NonNull
  public final AppCompatTextView tvMainHomeErrorTips;

  private TplMainHomeFollowHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout followError, @NonNull TextView tvFollowToYou,
      @NonNull AppCompatTextView tvGoLogin, @NonNull AppCompatTextView tvMainHomeErrorTips) {
    this.rootView = rootView;
    this.followError = followError;
    this.tvFollowToYou = tvFollowToYou;
    this.tvGoLogin = tvGoLogin;
    this.tvMainHomeErrorTips = tvMainHomeErrorTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMainHomeFollowHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplMainHomeFollowHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpl_main_home_follow_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplMainHomeFollowHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Because followError needs no check, tv_follow_to_you is the first id assigned and the
    // earliest one a failure can report.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before the text views are searched.
      LinearLayout followError = (LinearLayout) rootView;

      id = R.id.tv_follow_to_you;
      TextView tvFollowToYou = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowToYou == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      AppCompatTextView tvGoLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvGoLogin == null) {
        break missingId;
      }

      // Example: if only tv_main_home_error_tips is absent, two lookups succeed and the message
      // names tv_main_home_error_tips.
      id = R.id.tv_main_home_error_tips;
      AppCompatTextView tvMainHomeErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (tvMainHomeErrorTips == null) {
        break missingId;
      }

      // rootView and followError are passed as the same reference, so changing the visibility of
      // either one affects the whole header.
      return new TplMainHomeFollowHeadBinding((LinearLayout) rootView, followError, tvFollowToYou,
          tvGoLogin, tvMainHomeErrorTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
