/*
 * Binds the dialog_accept_subsidy layout: a ConstraintLayout root with three image views and one
 * text view. inflate creates the view tree and delegates to bind, which checks the four child ids
 * in order and throws on the first one that is absent. The root is exposed twice, as the private
 * rootView behind getRoot and as the public clRoot field.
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

public final class DialogAcceptSubsidyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes the root view itself, so clRoot and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivGold;

  @NonNull
  public final AppCompatImageView ivLight;

  @NonNull
  public final AppCompatTextView tvClickGoldCount;

  private DialogAcceptSubsidyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivGold, @NonNull AppCompatImageView ivLight,
      @NonNull AppCompatTextView tvClickGoldCount) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.ivGold = ivGold;
    this.ivLight = ivLight;
    this.tvClickGoldCount = tvClickGoldCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAcceptSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAcceptSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_accept_subsidy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAcceptSubsidyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException instead of the missing-view NullPointerException.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivGold;
      AppCompatImageView ivGold = ViewBindings.findChildViewById(rootView, id);
      if (ivGold == null) {
        break missingId;
      }

      id = R.id.ivLight;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.tvClickGoldCount;
      AppCompatTextView tvClickGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClickGoldCount == null) {
        break missingId;
      }

      return new DialogAcceptSubsidyBinding((ConstraintLayout) rootView, clRoot, ivBg, ivGold,
          ivLight, tvClickGoldCount);
    }
    // If ivBg and ivGold exist but ivLight does not, id holds R.id.ivLight and the message ends
    // with a name of the form package:id/ivLight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
