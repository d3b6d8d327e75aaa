/*
 * Binds the activity_password_update layout into one object holding the toolbar, title, tips text,
 * submit button and an included password sub-layout. inflate builds the tree and passes its root
 * to bind, which casts the root, resolves the five child views in a fixed order and wraps the
 * included view in its own TplUpdatePasswordCoreBinding. The first view not found ends binding
 * with a NullPointerException naming its id, so no instance is ever built with a missing field.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class ActivityPasswordUpdateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under the layout root's id, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout passwordUpdateActivity;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvUpdatePwdTips;

  @NonNull
  public final TplUpdatePasswordCoreBinding updatePassword;

  private ActivityPasswordUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout passwordUpdateActivity, @NonNull AppCompatTextView submitBtn,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvUpdatePwdTips,
      @NonNull TplUpdatePasswordCoreBinding updatePassword) {
    this.rootView = rootView;
    this.passwordUpdateActivity = passwordUpdateActivity;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.tvUpdatePwdTips = tvUpdatePwdTips;
    this.updatePassword = updatePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below; attachToParent set to true needs a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_password_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, before any id is assigned, so a root that is not a ConstraintLayout
      // fails with ClassCastException before any child is checked.
      ConstraintLayout passwordUpdateActivity = (ConstraintLayout) rootView;

      id = R.id.submit_btn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update_pwd_tips;
      AppCompatTextView tvUpdatePwdTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePwdTips == null) {
        break missingId;
      }

      id = R.id.update_password;
      // Found as a plain View and only then wrapped in its own binding, which is the last step, so
      // all the direct lookups above are checked first.
      View updatePassword = ViewBindings.findChildViewById(rootView, id);
      if (updatePassword == null) {
        break missingId;
      }
      TplUpdatePasswordCoreBinding updatePasswordBinding = TplUpdatePasswordCoreBinding.bind(updatePassword);

      return new ActivityPasswordUpdateBinding((ConstraintLayout) rootView,
          passwordUpdateActivity, submitBtn, toolbar, tvTitle, tvUpdatePwdTips,
          updatePasswordBinding);
    }
    // Only the first missing view is reported: if tv_update_pwd_tips is absent, the message names
    // it and the update_password lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
