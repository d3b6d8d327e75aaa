/*
 * Binds eight views of a form layout under a ConstraintLayout root: one edit field, three text
 * views and four plain views. inflate passes the inflated root to bind, which looks up each view
 * by id in a fixed order. The binding is built only when every view is present. Otherwise the
 * first absent id becomes the message of a NullPointerException.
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

public final class FragmentMcenterCcliveRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeFun;

  @NonNull
  public final AppCompatTextView nick;

  @NonNull
  public final AppCompatEditText nickEdit;

  @NonNull
  public final View spCodeLine;

  @NonNull
  public final View spNickLine;

  @NonNull
  public final View spPassLine;

  @NonNull
  public final View spUsrNameLine;

  @NonNull
  public final AppCompatTextView submitBtn;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * found.
   */
  private FragmentMcenterCcliveRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView changeFun, @NonNull AppCompatTextView nick,
      @NonNull AppCompatEditText nickEdit, @NonNull View spCodeLine, @NonNull View spNickLine,
      @NonNull View spPassLine, @NonNull View spUsrNameLine, @NonNull AppCompatTextView submitBtn) {
    this.rootView = rootView;
    this.changeFun = changeFun;
    this.nick = nick;
    this.nickEdit = nickEdit;
    this.spCodeLine = spCodeLine;
    this.spNickLine = spNickLine;
    this.spPassLine = spPassLine;
    this.spUsrNameLine = spUsrNameLine;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMcenterCcliveRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcenterCcliveRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind working on the layout's own
    // root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mcenter_cclive_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMcenterCcliveRegisterBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Each lookup assigns id first, so a break leaves id on the view that was missing. Only the
    // first gap in this order is reported.
    missingId: {
      id = R.id.change_fun;
      AppCompatTextView changeFun = ViewBindings.findChildViewById(rootView, id);
      if (changeFun == null) {
        break missingId;
      }

      // The resource id is nick_, with a trailing underscore, while the field is named nick.
      id = R.id.nick_;
      AppCompatTextView nick = ViewBindings.findChildViewById(rootView, id);
      if (nick == null) {
        break missingId;
      }

      id = R.id.nick_edit;
      AppCompatEditText nickEdit = ViewBindings.findChildViewById(rootView, id);
      if (nickEdit == null) {
        break missingId;
      }

      id = R.id.sp_code_line;
      View spCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (spCodeLine == null) {
        break missingId;
      }

      id = R.id.sp_nick_line;
      View spNickLine = ViewBindings.findChildViewById(rootView, id);
      if (spNickLine == null) {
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

      // All eight views are non-null here, since any null leaves the block early.
      return new FragmentMcenterCcliveRegisterBinding((ConstraintLayout) rootView, changeFun, nick,
          nickEdit, spCodeLine, spNickLine, spPassLine, spUsrNameLine, submitBtn);
    }
    // Example: if the first seven lookups succeed and only submit_btn is absent, id holds
    // R.id.submit_btn, and the message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
