/*
 * Binds the invitation-code dialog layout to typed references for its six views. inflate creates
 * the layout and passes the root to bind. bind looks up each view by id in order and either
 * returns a holder with all of them or throws, naming the first one absent.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

/**
 * Instances are immutable: every public field is final and set once by the private constructor.
 */
public final class DialogInputInvitationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edCode;

  @NonNull
  public final AppCompatImageView ivCloseDlg;

  @NonNull
  public final AppCompatTextView tvCodeSure;

  @NonNull
  public final AppCompatTextView tvCodeVerifyTips;

  @NonNull
  public final AppCompatTextView tvInviteCodeDesc;

  @NonNull
  public final View viewLine;

  /**
   * Only bind calls this, after checking that each view was found.
   */
  private DialogInputInvitationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edCode, @NonNull AppCompatImageView ivCloseDlg,
      @NonNull AppCompatTextView tvCodeSure, @NonNull AppCompatTextView tvCodeVerifyTips,
      @NonNull AppCompatTextView tvInviteCodeDesc, @NonNull View viewLine) {
    this.rootView = rootView;
    this.edCode = edCode;
    this.ivCloseDlg = ivCloseDlg;
    this.tvCodeSure = tvCodeSure;
    this.tvCodeVerifyTips = tvCodeVerifyTips;
    this.tvInviteCodeDesc = tvInviteCodeDesc;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputInvitationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, so the caller must add getRoot() to a window or hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputInvitationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand means the returned root is always the
    // layout's root, not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_input_invitation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputInvitationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The ids here use camelCase resource names, but the lookup pattern is the same: id is set
    // first, so a null result leaves it naming the missing view when the block is exited.
    missingId: {
      id = R.id.edCode;
      AppCompatEditText edCode = ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.ivCloseDlg;
      AppCompatImageView ivCloseDlg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDlg == null) {
        break missingId;
      }

      id = R.id.tvCodeSure;
      AppCompatTextView tvCodeSure = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeSure == null) {
        break missingId;
      }

      id = R.id.tvCodeVerifyTips;
      AppCompatTextView tvCodeVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeVerifyTips == null) {
        break missingId;
      }

      id = R.id.tvInviteCodeDesc;
      AppCompatTextView tvInviteCodeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCodeDesc == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // All six views are present here. The cast requires the root to be a ConstraintLayout.
      return new DialogInputInvitationCodeBinding((ConstraintLayout) rootView, edCode, ivCloseDlg,
          tvCodeSure, tvCodeVerifyTips, tvInviteCodeDesc, viewLine);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
