/*
 * Binds the activity_phone_password_login layout, which carries eighteen required child views:
 * text labels, three edit fields, three RelativeLayout panels, images, a plain divider view and a
 * toolbar. Either inflate method builds the tree and hands its root to bind. bind looks up each
 * child by id in a fixed order and builds the object only when all are found. The first lookup
 * that returns null stops binding with a NullPointerException naming that id. The layout fields
 * are final and assigned once, so the view set never changes after binding and callers read the
 * views straight from them.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class ActivityPhonePasswordLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView areaCode;

  /**
   * codeEdit, passEdit and phoneNumEdit are AppCompatEditText; this binding only holds them, and
   * reading or checking their text is left to the caller.
   */
  @NonNull
  public final AppCompatEditText codeEdit;

  /**
   * All three RelativeLayout panels must be present in the layout at once; bind fails if any is
   * missing, whichever one a caller means to show.
   */
  @NonNull
  public final RelativeLayout loginCodePanelLayout;

  @NonNull
  public final AppCompatImageView loginIvBack;

  @NonNull
  public final AppCompatImageView loginIvLogo;

  @NonNull
  public final RelativeLayout loginPasswordPanelLayout;

  @NonNull
  public final RelativeLayout loginPhonePanelLayout;

  @NonNull
  public final AppCompatTextView loginTvByCodeFirstHint;

  @NonNull
  public final AppCompatTextView loginTvChangeType;

  @NonNull
  public final AppCompatTextView loginTvInviteCode;

  @NonNull
  public final AppCompatTextView loginTvType;

  @NonNull
  public final AppCompatEditText passEdit;

  @NonNull
  public final AppCompatImageView passIv;

  @NonNull
  public final AppCompatEditText phoneNumEdit;

  @NonNull
  public final AppCompatTextView sendSmsTv;

  /**
   * Declared as a plain View, so the lookup accepts whatever view type carries the sp_prefix_line
   * id.
   */
  @NonNull
  public final View spPrefixLine;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the eighteen views and the root as given, with no checks; bind is its only caller and
   * calls it only after every lookup returned non-null.
   */
  private ActivityPhonePasswordLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView areaCode, @NonNull AppCompatEditText codeEdit,
      @NonNull RelativeLayout loginCodePanelLayout, @NonNull AppCompatImageView loginIvBack,
      @NonNull AppCompatImageView loginIvLogo,
      @NonNull RelativeLayout loginPasswordPanelLayout,
      @NonNull RelativeLayout loginPhonePanelLayout,
      @NonNull AppCompatTextView loginTvByCodeFirstHint,
      @NonNull AppCompatTextView loginTvChangeType, @NonNull AppCompatTextView loginTvInviteCode,
      @NonNull AppCompatTextView loginTvType, @NonNull AppCompatEditText passEdit,
      @NonNull AppCompatImageView passIv, @NonNull AppCompatEditText phoneNumEdit,
      @NonNull AppCompatTextView sendSmsTv, @NonNull View spPrefixLine,
      @NonNull AppCompatTextView submitBtn, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.codeEdit = codeEdit;
    this.loginCodePanelLayout = loginCodePanelLayout;
    this.loginIvBack = loginIvBack;
    this.loginIvLogo = loginIvLogo;
    this.loginPasswordPanelLayout = loginPasswordPanelLayout;
    this.loginPhonePanelLayout = loginPhonePanelLayout;
    this.loginTvByCodeFirstHint = loginTvByCodeFirstHint;
    this.loginTvChangeType = loginTvChangeType;
    this.loginTvInviteCode = loginTvInviteCode;
    this.loginTvType = loginTvType;
    this.passEdit = passEdit;
    this.passIv = passIv;
    this.phoneNumEdit = phoneNumEdit;
    this.sendSmsTv = sendSmsTv;
    this.spPrefixLine = spPrefixLine;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its XML layout attributes have no
    // container to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonePasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it; attaching is left
    // to the step below, so attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_phone_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhonePasswordLoginBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the exception;
    // reaching the return means all eighteen lookups succeeded.
    missingId: {
      // Lookups run in the order of the fields, so if several views are missing, the exception
      // names the earliest one in this sequence, for example area_code rather than toolbar.
      id = R.id.area_code;
      AppCompatTextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.code_edit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      // Each lookup sets id first, so a break always leaves id pointing at the view that was not
      // found.
      id = R.id.login_code_panel_layout;
      RelativeLayout loginCodePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginCodePanelLayout == null) {
        break missingId;
      }

      id = R.id.login_iv_back;
      AppCompatImageView loginIvBack = ViewBindings.findChildViewById(rootView, id);
      if (loginIvBack == null) {
        break missingId;
      }

      id = R.id.login_iv_logo;
      AppCompatImageView loginIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginIvLogo == null) {
        break missingId;
      }

      id = R.id.login_password_panel_layout;
      RelativeLayout loginPasswordPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordPanelLayout == null) {
        break missingId;
      }

      id = R.id.login_phone_panel_layout;
      RelativeLayout loginPhonePanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginPhonePanelLayout == null) {
        break missingId;
      }

      id = R.id.login_tv_by_code_first_hint;
      AppCompatTextView loginTvByCodeFirstHint = ViewBindings.findChildViewById(rootView, id);
      if (loginTvByCodeFirstHint == null) {
        break missingId;
      }

      id = R.id.login_tv_change_type;
      AppCompatTextView loginTvChangeType = ViewBindings.findChildViewById(rootView, id);
      if (loginTvChangeType == null) {
        break missingId;
      }

      id = R.id.login_tv_invite_code;
      AppCompatTextView loginTvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (loginTvInviteCode == null) {
        break missingId;
      }

      id = R.id.login_tv_type;
      AppCompatTextView loginTvType = ViewBindings.findChildViewById(rootView, id);
      if (loginTvType == null) {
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

      id = R.id.phone_num_edit;
      AppCompatEditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      AppCompatTextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      id = R.id.sp_prefix_line;
      // Typed as View, so this check only tests presence, not the kind of view.
      View spPrefixLine = ViewBindings.findChildViewById(rootView, id);
      if (spPrefixLine == null) {
        break missingId;
      }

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

      // The root is cast only here, after all lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even when every child exists.
      return new ActivityPhonePasswordLoginBinding((ConstraintLayout) rootView, areaCode, codeEdit,
          loginCodePanelLayout, loginIvBack, loginIvLogo, loginPasswordPanelLayout,
          loginPhonePanelLayout, loginTvByCodeFirstHint, loginTvChangeType, loginTvInviteCode,
          loginTvType, passEdit, passIv, phoneNumEdit, sendSmsTv, spPrefixLine, submitBtn,
          toolbar);
    }
    // Turns the numeric id into its resource name; for example, if send_sms_tv is the first view
    // missing, the message ends with a name of the form package:id/send_sms_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
