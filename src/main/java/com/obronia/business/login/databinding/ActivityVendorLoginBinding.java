/*
 * Binds the vendor login layout, including two nested panels, to typed references. inflate builds
 * the layout and passes its root to bind. bind looks up each required child by id, converts the
 * two included panels into their own binding objects, and returns an immutable holder. A missing
 * view stops the process with an exception naming that view's id, so the holder exists only when
 * the layout matches in full.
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

public final class ActivityVendorLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView htTipsIv;

  @NonNull
  public final AppCompatTextView remember;

  @NonNull
  public final View spPassLine;

  @NonNull
  public final View spUsrIdLine;

  @NonNull
  public final View spUsrNameLine;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Holds a nested binding object rather than a raw View; the panel's own views are reached
   * through it.
   */
  @NonNull
  public final TplMcenterGetUidPanelBinding tplMcenterGetUidPanel;

  @NonNull
  public final TplMcenterVendorGetPassPanelBinding tplMcenterVendorGetPassPanel;

  @NonNull
  public final AppCompatTextView userAgreementTv;

  private ActivityVendorLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView htTipsIv, @NonNull AppCompatTextView remember,
      @NonNull View spPassLine, @NonNull View spUsrIdLine, @NonNull View spUsrNameLine,
      @NonNull AppCompatTextView submitBtn, @NonNull Toolbar toolbar,
      @NonNull TplMcenterGetUidPanelBinding tplMcenterGetUidPanel,
      @NonNull TplMcenterVendorGetPassPanelBinding tplMcenterVendorGetPassPanel,
      @NonNull AppCompatTextView userAgreementTv) {
    this.rootView = rootView;
    this.htTipsIv = htTipsIv;
    this.remember = remember;
    this.spPassLine = spPassLine;
    this.spUsrIdLine = spUsrIdLine;
    this.spUsrNameLine = spUsrNameLine;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tplMcenterGetUidPanel = tplMcenterGetUidPanel;
    this.tplMcenterVendorGetPassPanel = tplMcenterVendorGetPassPanel;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVendorLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVendorLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent may only be true with a non-null parent, since addView is called on it
    // directly. Passing false to the inflater and adding afterwards keeps the returned root equal
    // to the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_vendor_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVendorLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: assign id, search rootView's descendants, break on
    // null. The break skips to the error path with id naming the view that failed, and views later
    // in the order are not checked.
    missingId: {
      id = R.id.ht_tips_iv;
      AppCompatTextView htTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (htTipsIv == null) {
        break missingId;
      }

      id = R.id.remember;
      AppCompatTextView remember = ViewBindings.findChildViewById(rootView, id);
      if (remember == null) {
        break missingId;
      }

      id = R.id.sp_pass_line;
      View spPassLine = ViewBindings.findChildViewById(rootView, id);
      if (spPassLine == null) {
        break missingId;
      }

      id = R.id.sp_usr_id_line;
      View spUsrIdLine = ViewBindings.findChildViewById(rootView, id);
      if (spUsrIdLine == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The include is found by its own id as a plain View. That View is then handed to
      // TplMcenterGetUidPanelBinding.bind, and only the resulting binding is kept for the
      // constructor.
      id = R.id.tpl_mcenter_get_uid_panel;
      View tplMcenterGetUidPanel = ViewBindings.findChildViewById(rootView, id);
      if (tplMcenterGetUidPanel == null) {
        break missingId;
      }
      TplMcenterGetUidPanelBinding binding_tplMcenterGetUidPanel = TplMcenterGetUidPanelBinding.bind(tplMcenterGetUidPanel);

      id = R.id.tpl_mcenter_vendor_get_pass_panel;
      View tplMcenterVendorGetPassPanel = ViewBindings.findChildViewById(rootView, id);
      if (tplMcenterVendorGetPassPanel == null) {
        break missingId;
      }
      // Same nested pattern for the second panel; it runs after the first panel's binding has been
      // created.
      TplMcenterVendorGetPassPanelBinding binding_tplMcenterVendorGetPassPanel = TplMcenterVendorGetPassPanelBinding.bind(tplMcenterVendorGetPassPanel);

      id = R.id.user_agreement_tv;
      AppCompatTextView userAgreementTv = ViewBindings.findChildViewById(rootView, id);
      if (userAgreementTv == null) {
        break missingId;
      }

      // All ten lookups have succeeded here. The root is cast to ConstraintLayout and must be one.
      return new ActivityVendorLoginBinding((ConstraintLayout) rootView, htTipsIv, remember,
          spPassLine, spUsrIdLine, spUsrNameLine, submitBtn, toolbar, binding_tplMcenterGetUidPanel,
          binding_tplMcenterVendorGetPassPanel, userAgreementTv);
    }
    // Example: if submit_btn is absent, the first five lookups pass, id is left at
    // R.id.submit_btn, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
