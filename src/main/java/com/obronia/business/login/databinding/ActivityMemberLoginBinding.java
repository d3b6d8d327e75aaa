/*
 * Holds typed references to the views of the activity_member_login layout, so callers reach them
 * without repeated id lookups. Either inflate method builds the view tree and hands its root to
 * bind. bind looks up each of ten required child views by id and, only when every one is found,
 * passes them with the root to the private constructor. A missing view stops binding with a
 * NullPointerException naming that id, so every instance that exists has all its fields set.
 * Fields are final and are assigned once in the constructor.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class ActivityMemberLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout loginBtnFacebookLogin;

  @NonNull
  public final AppCompatImageView loginIvClose;

  @NonNull
  public final AppCompatImageView loginIvLogo;

  @NonNull
  public final FrameLayout loginTopGradientBg;

  @NonNull
  public final AppCompatTextView loginTvLogin;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInviteCode;

  @NonNull
  public final LinearLayout unionLoginPanel;

  @NonNull
  public final HorizontalScrollView unionLoginSv;

  @NonNull
  public final AppCompatTextView userAgreementTv;

  /**
   * Stores the views as given, with no checks of its own; bind is its only caller and reaches it
   * only after every lookup returned non-null.
   */
  private ActivityMemberLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loginBtnFacebookLogin, @NonNull AppCompatImageView loginIvClose,
      @NonNull AppCompatImageView loginIvLogo, @NonNull FrameLayout loginTopGradientBg,
      @NonNull AppCompatTextView loginTvLogin, @NonNull Toolbar toolbar,
      @NonNull TextView tvInviteCode, @NonNull LinearLayout unionLoginPanel,
      @NonNull HorizontalScrollView unionLoginSv, @NonNull AppCompatTextView userAgreementTv) {
    this.rootView = rootView;
    this.loginBtnFacebookLogin = loginBtnFacebookLogin;
    this.loginIvClose = loginIvClose;
    this.loginIvLogo = loginIvLogo;
    this.loginTopGradientBg = loginTopGradientBg;
    this.loginTvLogin = loginTvLogin;
    this.toolbar = toolbar;
    this.tvInviteCode = tvInviteCode;
    this.unionLoginPanel = unionLoginPanel;
    this.unionLoginSv = unionLoginSv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and the layout attributes on the XML root have no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is
    // always left to the step below, so attachToParent set to true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_member_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberLoginBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception
    // below; reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.login_btn_facebook_login;
      ConstraintLayout loginBtnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginBtnFacebookLogin == null) {
        break missingId;
      }

      id = R.id.login_iv_close;
      AppCompatImageView loginIvClose = ViewBindings.findChildViewById(rootView, id);
      if (loginIvClose == null) {
        break missingId;
      }

      id = R.id.login_iv_logo;
      AppCompatImageView loginIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginIvLogo == null) {
        break missingId;
      }

      id = R.id.login_top_gradient_bg;
      FrameLayout loginTopGradientBg = ViewBindings.findChildViewById(rootView, id);
      if (loginTopGradientBg == null) {
        break missingId;
      }

      id = R.id.login_tv_login;
      AppCompatTextView loginTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (loginTvLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.union_login_panel;
      LinearLayout unionLoginPanel = ViewBindings.findChildViewById(rootView, id);
      if (unionLoginPanel == null) {
        break missingId;
      }

      id = R.id.union_login_sv;
      HorizontalScrollView unionLoginSv = ViewBindings.findChildViewById(rootView, id);
      if (unionLoginSv == null) {
        break missingId;
      }

      id = R.id.user_agreement_tv;
      AppCompatTextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // The root is cast here, so a root view that is not a ConstraintLayout throws
      // ClassCastException even though every child was found.
      return new ActivityMemberLoginBinding((ConstraintLayout) rootView, loginBtnFacebookLogin,
          loginIvClose, loginIvLogo, loginTopGradientBg, loginTvLogin, toolbar, tvInviteCode,
          unionLoginPanel, unionLoginSv, userAgreementTv);
    }
    // Turns the numeric id into its resource name; for example, if login_iv_logo was the first
    // absent view, the message ends with a name of the form package:id/login_iv_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
