/*
 * Binds the fragment_mcenter_morewin_register layout to typed fields: inflate turns the layout
 * resource into a view tree and passes its root to bind, which finds the eight required children
 * in order and builds the binding only if all are present. If any child is absent, bind throws a
 * NullPointerException carrying the resource name of the first one not found, so a returned
 * binding always has every field set. The same bind also accepts a root inflated by other code
 * from this layout.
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

public final class FragmentMcenterMorewinRegisterBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a fragment or dialog actually displays.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView changeFun;

  @NonNull
  public final AppCompatTextView nick;

  @NonNull
  public final AppCompatEditText nickEdit;

  /**
   * The four line fields are typed as plain View, so any view class at these ids satisfies the
   * lookup.
   */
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
   * Only bind calls this, after confirming that all eight views exist.
   */
  private FragmentMcenterMorewinRegisterBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentMcenterMorewinRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcenterMorewinRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the return value is always this layout's root, even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.fragment_mcenter_morewin_register, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMcenterMorewinRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which id is reported: if both nick_edit and submit_btn are absent, only
    // nick_edit is named, because the break happens at the first failure.
    missingId: {
      id = R.id.change_fun;
      AppCompatTextView changeFun = ViewBindings.findChildViewById(rootView, id);
      if (changeFun == null) {
        break missingId;
      }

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

      // Casting the root to ConstraintLayout means a root of another class fails with
      // ClassCastException rather than the missing-view message.
      return new FragmentMcenterMorewinRegisterBinding((ConstraintLayout) rootView, changeFun, nick,
          nickEdit, spCodeLine, spNickLine, spPassLine, spUsrNameLine, submitBtn);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
