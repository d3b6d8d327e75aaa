/*
 * Binds the core of a password-update form, with a ConstraintLayout root: two input fields for a
 * code and a password, an image view beside the password, a text view for sending an SMS, two
 * plain divider views and two labels. inflate either inflates the layout unattached or adds it to
 * a parent by hand, and both paths finish in bind. bind resolves eight required child ids one
 * after another and builds the binding only when all of them are present. A missing id throws a
 * NullPointerException naming that resource, and a root that is not a ConstraintLayout fails the
 * final cast.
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

public final class TplUpdatePasswordCoreBinding implements ViewBinding {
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

  /**
   * Declared as plain View, so callers only get generic View methods on this divider and on
   * spPassLine.
   */
  @NonNull
  public final View spCodeLine;

  @NonNull
  public final View spPassLine;

  @NonNull
  public final AppCompatTextView tvPwd;

  @NonNull
  public final AppCompatTextView tvVerifyText;

  private TplUpdatePasswordCoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText codeEdit, @NonNull AppCompatEditText passEdit,
      @NonNull AppCompatImageView passIv, @NonNull AppCompatTextView sendSmsTv,
      @NonNull View spCodeLine, @NonNull View spPassLine, @NonNull AppCompatTextView tvPwd,
      @NonNull AppCompatTextView tvVerifyText) {
    this.rootView = rootView;
    this.codeEdit = codeEdit;
    this.passEdit = passEdit;
    this.passIv = passIv;
    this.sendSmsTv = sendSmsTv;
    this.spCodeLine = spCodeLine;
    this.spPassLine = spPassLine;
    this.tvPwd = tvPwd;
    this.tvVerifyText = tvVerifyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplUpdatePasswordCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload passes null with attach off, so the root gets no parent layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplUpdatePasswordCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; with attachToParent true the root is added by addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.tpl_update_password_core, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplUpdatePasswordCoreBinding bind(@NonNull View rootView) {
    // Lookups run in the same order as the fields, reusing one id variable so the error path can
    // name the id that failed.
    int id = R.id.code_edit;
    AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
    if (codeEdit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.pass_edit;
    AppCompatEditText passEdit = ViewBindings.findChildViewById(rootView, id);
    if (passEdit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.pass_iv;
    AppCompatImageView passIv = ViewBindings.findChildViewById(rootView, id);
    if (passIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.send_sms_tv;
    AppCompatTextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
    if (sendSmsTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The divider lines are looked up as plain View, so any view type with these ids satisfies the
    // check.
    id = R.id.sp_code_line;
    View spCodeLine = ViewBindings.findChildViewById(rootView, id);
    if (spCodeLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.sp_pass_line;
    View spPassLine = ViewBindings.findChildViewById(rootView, id);
    if (spPassLine == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_pwd;
    AppCompatTextView tvPwd = ViewBindings.findChildViewById(rootView, id);
    if (tvPwd == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.tv_verify_text;
    AppCompatTextView tvVerifyText = ViewBindings.findChildViewById(rootView, id);
    if (tvVerifyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes only after all eight lookups, so a view tree missing children fails with the
    // id message before any cast error.
    return new TplUpdatePasswordCoreBinding((ConstraintLayout) rootView, codeEdit, passEdit, passIv,
        sendSmsTv, spCodeLine, spPassLine, tvPwd, tvVerifyText);
  }
}
