/*
 * Binds the fragment_app_recharge_content_text layout: a ConstraintLayout root with two text
 * views. Both inflate overloads end in bind, which looks up the two ids in order and either
 * returns a binding holding both views or throws a NullPointerException naming the first id that
 * was not found.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentAppRechargeContentTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only by the constructor, after bind found it, so it is never null on a returned binding.
   */
  @NonNull
  public final AppCompatTextView rechargeTvActivity;

  @NonNull
  public final AppCompatTextView rechargeTvTitle;

  private FragmentAppRechargeContentTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView rechargeTvActivity, @NonNull AppCompatTextView rechargeTvTitle) {
    this.rootView = rootView;
    this.rechargeTvActivity = rechargeTvActivity;
    this.rechargeTvTitle = rechargeTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppRechargeContentTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppRechargeContentTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_app_recharge_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppRechargeContentTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so if both text views are missing only recharge_tv_activity is reported.
      id = R.id.recharge_tv_activity;
      AppCompatTextView rechargeTvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTvActivity == null) {
        break missingId;
      }

      id = R.id.recharge_tv_title;
      AppCompatTextView rechargeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTvTitle == null) {
        break missingId;
      }

      return new FragmentAppRechargeContentTextBinding((ConstraintLayout) rootView,
          rechargeTvActivity, rechargeTvTitle);
    }
    // When recharge_tv_title is the missing one, id was reassigned to it before the break, so the
    // message ends with a name of the form package:id/recharge_tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
