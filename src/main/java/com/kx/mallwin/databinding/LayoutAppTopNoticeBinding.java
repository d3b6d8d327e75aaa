/*
 * Builds a typed holder for the app's top notice layout, giving direct access to its avatar view
 * and its text view. Callers either inflate the layout, optionally into a parent, or pass an
 * existing view to bind. Either way, bind checks that both children exist before it constructs the
 * instance.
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
import com.kx.mallwin.ui.view.LivingAvatarImageView;

public final class LayoutAppTopNoticeBinding implements ViewBinding {
  /**
   * Root returned by getRoot. bind casts the root view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LivingAvatarImageView avatar;

  @NonNull
  public final AppCompatTextView tv;

  private LayoutAppTopNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LivingAvatarImageView avatar, @NonNull AppCompatTextView tv) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppTopNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppTopNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The root is added to it just below, and only
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_app_top_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppTopNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The avatar is looked up first and the text second. id keeps the ID of the current lookup, so
    // the exception names the first child that is absent, not the last.
    missingId: {
      id = R.id.avatar;
      LivingAvatarImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tv;
      AppCompatTextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new LayoutAppTopNoticeBinding((ConstraintLayout) rootView, avatar, tv);
    }
    // The numeric ID is resolved to its resource name for the error text. A missing child ends in
    // NullPointerException, never in a half-filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
