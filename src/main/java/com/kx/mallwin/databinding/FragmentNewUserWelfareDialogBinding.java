/*
 * Holds typed references to the views of the fragment_new_user_welfare_dialog layout, whose root
 * is a ConstraintLayout. The inflate overloads build the tree and hand it to bind, which checks
 * each child id in the order the fields are declared and creates the holder only when all are
 * present. A missing id ends binding with a NullPointerException naming that id, and a view of the
 * wrong class ends it with a ClassCastException, so callers never see a holder with null fields.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

public final class FragmentNewUserWelfareDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final AppCompatImageView ivGoldTop;

  /**
   * Bound like the other views even though a Space draws nothing; the layout must still contain it
   * under R.id.space or bind fails.
   */
  @NonNull
  public final Space space;

  /**
   * Typed as AppCompatImageView; the layout must hold an image view under this id or the
   * assignment in bind throws.
   */
  @NonNull
  public final AppCompatImageView tvWelfareClosed;

  @NonNull
  public final AppCompatTextView tvWelfareContent;

  @NonNull
  public final AppCompatTextView tvWelfareContentGold;

  @NonNull
  public final AppCompatTextView tvWelfareContentTitle;

  @NonNull
  public final AppCompatTextView tvWelfareSure;

  @NonNull
  public final MarqueeTextView tvWelfareTitle;

  private FragmentNewUserWelfareDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivGoldTop,
      @NonNull Space space, @NonNull AppCompatImageView tvWelfareClosed,
      @NonNull AppCompatTextView tvWelfareContent, @NonNull AppCompatTextView tvWelfareContentGold,
      @NonNull AppCompatTextView tvWelfareContentTitle, @NonNull AppCompatTextView tvWelfareSure,
      @NonNull MarqueeTextView tvWelfareTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivGoldTop = ivGoldTop;
    this.space = space;
    this.tvWelfareClosed = tvWelfareClosed;
    this.tvWelfareContent = tvWelfareContent;
    this.tvWelfareContentGold = tvWelfareContentGold;
    this.tvWelfareContentTitle = tvWelfareContentTitle;
    this.tvWelfareSure = tvWelfareSure;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewUserWelfareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewUserWelfareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root for bind; the parent,
    // if given, only shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_new_user_welfare_dialog, parent, false);
    // parent must be non-null when attachToParent is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewUserWelfareDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup so a break leaves id on the failing view; for
      // example, if clContainer and ivGoldTop resolve but space does not, the exception names
      // R.id.space.
      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.ivGoldTop;
      AppCompatImageView ivGoldTop = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldTop == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tvWelfareClosed;
      AppCompatImageView tvWelfareClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareClosed == null) {
        break missingId;
      }

      id = R.id.tvWelfareContent;
      AppCompatTextView tvWelfareContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareContent == null) {
        break missingId;
      }

      id = R.id.tvWelfareContentGold;
      AppCompatTextView tvWelfareContentGold = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareContentGold == null) {
        break missingId;
      }

      id = R.id.tvWelfareContentTitle;
      AppCompatTextView tvWelfareContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareContentTitle == null) {
        break missingId;
      }

      id = R.id.tvWelfareSure;
      AppCompatTextView tvWelfareSure = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareSure == null) {
        break missingId;
      }

      id = R.id.tvWelfareTitle;
      MarqueeTextView tvWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException rather than as the missing-view message.
      return new FragmentNewUserWelfareDialogBinding((ConstraintLayout) rootView, clContainer,
          ivGoldTop, space, tvWelfareClosed, tvWelfareContent, tvWelfareContentGold,
          tvWelfareContentTitle, tvWelfareSure, tvWelfareTitle);
    }
    // getResourceName yields the package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
