/*
 * Binds twelve views of a form layout under a ConstraintLayout root: nine text views, one edit
 * field and two plain views. inflate hands the inflated root to bind. bind fetches the views by id
 * in declaration order and constructs the object only when all twelve exist. The first missing
 * view aborts with a NullPointerException that carries its resource name. Because the fields are
 * final, each one refers to the same view for the binding's whole lifetime.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class FragmentMcenterCcliveLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeFun;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatTextView errorMsg;

  @NonNull
  public final AppCompatTextView remember;

  @NonNull
  public final AppCompatTextView sendSmsTv;

  @NonNull
  public final View spPassLine;

  @NonNull
  public final View spUsrNameLine;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final AppCompatTextView tvChanger;

  @NonNull
  public final AppCompatTextView tvForgetPassword;

  @NonNull
  public final AppCompatTextView tvLoginBottomTips;

  /**
   * Private, so only bind creates instances, and only after each argument has been found non-null.
   */
  private FragmentMcenterCcliveLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeFun, @NonNull AppCompatTextView code,
      @NonNull AppCompatEditText codeEdit, @NonNull AppCompatTextView errorMsg,
      @NonNull AppCompatTextView remember, @NonNull AppCompatTextView sendSmsTv,
      @NonNull View spPassLine, @NonNull View spUsrNameLine, @NonNull AppCompatTextView submitBtn,
      @NonNull AppCompatTextView tvChanger, @NonNull AppCompatTextView tvForgetPassword,
      @NonNull AppCompatTextView tvLoginBottomTips) {
    this.rootView = rootView;
    this.changeFun = changeFun;
    this.code = code;
    this.codeEdit = codeEdit;
    this.errorMsg = errorMsg;
    this.remember = remember;
    this.sendSmsTv = sendSmsTv;
    this.spPassLine = spPassLine;
    this.spUsrNameLine = spUsrNameLine;
    this.submitBtn = submitBtn;
    this.tvChanger = tvChanger;
    this.tvForgetPassword = tvForgetPassword;
    this.tvLoginBottomTips = tvLoginBottomTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMcenterCcliveLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcenterCcliveLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params. Attaching is done below,
    // which keeps the returned view the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mcenter_cclive_login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ConstraintLayout root. The cast happens only after all twelve
   * lookups succeed, so a wrong root type surfaces as a ClassCastException, not a missing-view
   * error.
   */
  @NonNull
  public static FragmentMcenterCcliveLoginBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Lookups run in a fixed order and stop at the first gap. If both error_msg and remember were
    // absent, only error_msg would be named.
    missingId: {
      id = R.id.change_fun;
      AppCompatTextView changeFun = ViewBindings.findChildViewById(rootView, id);
      if (changeFun == null) {
        break missingId;
      }

      // The resource id is code_, with a trailing underscore, while the field is named code.
      // Renaming either side must keep this pairing.
      id = R.id.code_;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_edit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.error_msg;
      AppCompatTextView errorMsg = ViewBindings.findChildViewById(rootView, id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.remember;
      AppCompatTextView remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      AppCompatTextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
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

      id = R.id.submit_btn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tv_changer;
      AppCompatTextView tvChanger = ViewBindings.findChildViewById(rootView, id);
      if (tvChanger == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetPassword == null) {
        break missingId;
      }

      id = R.id.tv_login_bottom_tips;
      AppCompatTextView tvLoginBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBottomTips == null) {
        break missingId;
      }

      // All twelve arguments are non-null here, because any null breaks out of the block first.
      return new FragmentMcenterCcliveLoginBinding((ConstraintLayout) rootView, changeFun, code,
          codeEdit, errorMsg, remember, sendSmsTv, spPassLine, spUsrNameLine, submitBtn, tvChanger,
          tvForgetPassword, tvLoginBottomTips);
    }
    // Example: if change_fun through send_sms_tv are found but sp_pass_line is absent, id still
    // holds R.id.sp_pass_line, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
