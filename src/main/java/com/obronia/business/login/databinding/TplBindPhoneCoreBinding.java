/*
 * Gives typed access to the nine required child views of the tpl_bind_phone_core layout. Either
 * inflate overload inflates the layout and hands the new root to bind, which looks up each child
 * by ID in a fixed order and passes all nine to the private constructor, or throws on the first ID
 * it cannot find. The root must be a ConstraintLayout, since bind casts it. Every field is final
 * and set once, so a binding never changes after it is built.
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
 * Instances come only from bind, so holding one means every listed view was found under the root.
 */
public final class TplBindPhoneCoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatEditText passEdit;

  @NonNull
  public final AppCompatImageView passIv;

  @NonNull
  public final AppCompatTextView sendSmsTv;

  @NonNull
  public final View spCodeLine;

  @NonNull
  public final View spPassLine;

  @NonNull
  public final View spUsrNameLine;

  @NonNull
  public final AppCompatTextView tvPwd;

  @NonNull
  public final AppCompatTextView tvVerifyText;

  private TplBindPhoneCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeEdit, @NonNull AppCompatEditText passEdit,
      @NonNull AppCompatImageView passIv, @NonNull AppCompatTextView sendSmsTv,
      @NonNull View spCodeLine, @NonNull View spPassLine, @NonNull View spUsrNameLine,
      @NonNull AppCompatTextView tvPwd, @NonNull AppCompatTextView tvVerifyText) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.passEdit = passEdit;
    this.passIv = passIv;
    this.sendSmsTv = sendSmsTv;
    this.spCodeLine = spCodeLine;
    this.spPassLine = spPassLine;
    this.spUsrNameLine = spUsrNameLine;
    this.tvPwd = tvPwd;
    this.tvVerifyText = tvVerifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplBindPhoneCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // container and the caller must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplBindPhoneCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned view is the layout root rather than the parent,
    // while the parent still lets the inflater build fitting layout params. Passing true for
    // attachToParent needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.tpl_bind_phone_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so the lookups see the same root either way.
    return bind(root);
  }

  @NonNull
  public static TplBindPhoneCoreBinding bind(@NonNull View rootView) {
    // Declared outside the block so that, after a break, it still holds the ID whose lookup
    // failed.
    int id;
    // Each null result breaks out of this labeled block; control reaches the return inside it only
    // when all nine lookups succeed.
    missingId: {
      id = R.id.code_edit;
      // findChildViewById searches the views beneath rootView, not rootView itself, and yields
      // null when nothing matches.
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.pass_edit;
      AppCompatEditText passEdit = ViewBindings.findChildViewById(rootView, id);
      if (passEdit == null) {
        break missingId;
      }

      id = R.id.pass_iv;
      AppCompatImageView passIv = ViewBindings.findChildViewById(rootView, id);
      if (passIv == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      AppCompatTextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.sp_code_line;
      View spCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (spCodeLine == null) {
        break missingId;
      }

      id = R.id.sp_pass_line;
      View spPassLine = ViewBindings.findChildViewById(rootView, id);
      if (spPassLine == null) {
        break missingId;
      }

      id = R.id.sp_usr_name_line;
      View spUsrNameLine = ViewBindings.findChildViewById(rootView, id);
      if (spUsrNameLine == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      AppCompatTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tv_verify_text;
      AppCompatTextView tvVerifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ConstraintLayout.
      return new TplBindPhoneCoreBinding((ConstraintLayout) rootView, codeEdit, passEdit, passIv,
          sendSmsTv, spCodeLine, spPassLine, spUsrNameLine, tvPwd, tvVerifyText);
    }
    // Turns the numeric ID into its full resource name, so if pass_iv were the first view missing,
    // the message would end in id/pass_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
