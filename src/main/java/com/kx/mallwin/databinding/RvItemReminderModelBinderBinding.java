/*
 * Binds the rv_item_reminder_model_binder layout's ConstraintLayout root and five children to
 * typed fields. The inflate overloads create the tree and hand it to bind. bind looks each child
 * up by ID in a fixed order and throws naming the first missing one. The root is cast only once
 * all lookups succeed.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class RvItemReminderModelBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView anchorCert;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatTextView gender;

  @NonNull
  public final AppCompatTextView nickname;

  @NonNull
  public final AppCompatImageView remind;

  /**
   * Reached only from bind, with all five children non-null.
   */
  private RvItemReminderModelBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView anchorCert, @NonNull AppCompatImageView avatar,
      @NonNull AppCompatTextView gender, @NonNull AppCompatTextView nickname,
      @NonNull AppCompatImageView remind) {
    this.rootView = rootView;
    this.anchorCert = anchorCert;
    this.avatar = avatar;
    this.gender = gender;
    this.nickname = nickname;
    this.remind = remind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemReminderModelBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemReminderModelBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent creates the layout params, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.rv_item_reminder_model_binder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemReminderModelBinderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    // The search order is anchor_cert, avatar, gender, nickname, remind; for example, if avatar is
    // missing, id stays at R.id.avatar and gender onward are not searched.
    missingId: {
      id = R.id.anchor_cert;
      // The result is cast to the declared type, so another class at this ID throws
      // ClassCastException rather than breaking out.
      AppCompatImageView anchorCert = ViewBindings.findChildViewById(rootView, id);
      if (anchorCert == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.gender;
      AppCompatTextView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.nickname;
      AppCompatTextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.remind;
      AppCompatImageView remind = ViewBindings.findChildViewById(rootView, id);
      if (remind == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails only after all five
      // lookups.
      return new RvItemReminderModelBinderBinding((ConstraintLayout) rootView, anchorCert, avatar,
          gender, nickname, remind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException carrying the package-qualified name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
