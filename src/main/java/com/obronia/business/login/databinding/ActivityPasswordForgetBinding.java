/*
 * Binds the activity_password_forget layout: inflate builds the tree and hands its root to bind,
 * which resolves the toolbar, title, submit button and an included sub-layout and returns them in
 * one object. The included view is wrapped in its own TplBindPhoneCoreBinding, so its inner views
 * are reached through bindCore. A missing view ends binding with a NullPointerException naming its
 * id.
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

public final class ActivityPasswordForgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TplBindPhoneCoreBinding bindCore;

  /**
   * The same object as rootView, kept under the layout root's own id; getRoot returns it too.
   */
  @NonNull
  public final ConstraintLayout passwordForgetActivity;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPasswordForgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TplBindPhoneCoreBinding bindCore,
      @NonNull ConstraintLayout passwordForgetActivity, @NonNull AppCompatTextView submitBtn,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bindCore = bindCore;
    this.passwordForgetActivity = passwordForgetActivity;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordForgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; that is done here instead, and attachToParent set to true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_password_forget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordForgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bind_core;
      // Looked up as a plain View, because the nested binding, not this class, resolves the
      // included layout's inner views.
      View bindCore = ViewBindings.findChildViewById(rootView, id);
      if (bindCore == null) {
        break missingId;
      }
      // Runs before the later lookups, so any failure inside the included layout's binding
      // surfaces before submit_btn, toolbar and tv_title are checked.
      TplBindPhoneCoreBinding bindCoreBinding = TplBindPhoneCoreBinding.bind(bindCore);

      // The cast comes after the first lookup, so a root of another type fails with
      // ClassCastException only once bind_core has been found.
      ConstraintLayout passwordForgetActivity = (ConstraintLayout) rootView;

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

      return new ActivityPasswordForgetBinding((ConstraintLayout) rootView, bindCoreBinding,
          passwordForgetActivity, submitBtn, toolbar, tvTitle);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
