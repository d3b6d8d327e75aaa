/*
 * Binds the dialog_bankrupt_subsidy layout: a ConstraintLayout root holding three image views and
 * five text views. The two inflate methods create the view tree without attaching it, attach it by
 * hand when asked, and pass it to bind. bind takes the root itself as clRoot, then resolves the
 * eight child ids in a fixed order, building the binding only if all eight are found and otherwise
 * throwing with the resource name of the first missing one.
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

public final class DialogBankruptSubsidyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivLeft;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvAcceptDesc;

  @NonNull
  public final AppCompatTextView tvGoldCount;

  @NonNull
  public final AppCompatTextView tvGoldDesc;

  @NonNull
  public final AppCompatTextView tvGoldTips;

  /**
   * Only reached from bind after every lookup succeeded, so all ten references stored here are
   * non-null.
   */
  private DialogBankruptSubsidyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivBg,
      @NonNull AppCompatImageView ivLeft, @NonNull AppCompatImageView ivRight,
      @NonNull AppCompatTextView tvAccept, @NonNull AppCompatTextView tvAcceptDesc,
      @NonNull AppCompatTextView tvGoldCount, @NonNull AppCompatTextView tvGoldDesc,
      @NonNull AppCompatTextView tvGoldTips) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBg = ivBg;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.tvAccept = tvAccept;
    this.tvAcceptDesc = tvAcceptDesc;
    this.tvGoldCount = tvGoldCount;
    this.tvGoldDesc = tvGoldDesc;
    this.tvGoldTips = tvGoldTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankruptSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankruptSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that parent; the
    // addView below does the attaching and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.dialog_bankrupt_subsidy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankruptSubsidyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Checks run in the order the fields are declared, and the first null wins, so only one
      // missing id is ever reported even if several are absent.
      id = R.id.ivBg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      AppCompatImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      AppCompatImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.tvAccept;
      AppCompatTextView tvAccept = ViewBindings.findChildViewById(rootView, id);
      if (tvAccept == null) {
        break missingId;
      }

      id = R.id.tvAcceptDesc;
      AppCompatTextView tvAcceptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptDesc == null) {
        break missingId;
      }

      id = R.id.tvGoldCount;
      AppCompatTextView tvGoldCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldCount == null) {
        break missingId;
      }

      id = R.id.tvGoldDesc;
      AppCompatTextView tvGoldDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldDesc == null) {
        break missingId;
      }

      id = R.id.tvGoldTips;
      AppCompatTextView tvGoldTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGoldTips == null) {
        break missingId;
      }

      return new DialogBankruptSubsidyBinding((ConstraintLayout) rootView, clRoot, ivBg, ivLeft,
          ivRight, tvAccept, tvAcceptDesc, tvGoldCount, tvGoldDesc, tvGoldTips);
    }
    // With tvAccept and tvGoldTips both missing, id holds R.id.tvAccept here because that check
    // comes first, and the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
