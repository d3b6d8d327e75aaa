/*
 * Wraps the inflated activity_mcenter_morewin_login layout with typed references to its tips and
 * background images, tab indicator, view pager, toolbar, login-channel area, scrollable
 * union-login panel and agreement text. Both inflate overloads produce a view tree and then call
 * bind. bind resolves ten required children one after another and throws on the first absent one,
 * so a binding only exists when every field is non-null. Instances come only from inflate or bind,
 * because the constructor is private.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.app.view.NoScrollViewPager;
import com.obronia.business.login.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityMcenterMorewinLoginBinding implements ViewBinding {
  /**
   * Root view handed back by getRoot; memberRoot points at this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView htTipsIv;

  @NonNull
  public final AppCompatImageView loginBgIv;

  @NonNull
  public final MagicIndicator loginTab;

  @NonNull
  public final NoScrollViewPager loginViewpager;

  /**
   * The root itself, assigned directly in bind rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout memberRoot;

  @NonNull
  public final ConstraintLayout otherLoginChannels;

  @NonNull
  public final AppCompatTextView otherLoginTipsTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout unionLoginPanel;

  @NonNull
  public final HorizontalScrollView unionLoginSv;

  @NonNull
  public final AppCompatTextView userAgreementTv;

  private ActivityMcenterMorewinLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView htTipsIv, @NonNull AppCompatImageView loginBgIv,
      @NonNull MagicIndicator loginTab, @NonNull NoScrollViewPager loginViewpager,
      @NonNull ConstraintLayout memberRoot, @NonNull ConstraintLayout otherLoginChannels,
      @NonNull AppCompatTextView otherLoginTipsTv, @NonNull Toolbar toolbar,
      @NonNull LinearLayout unionLoginPanel, @NonNull HorizontalScrollView unionLoginSv,
      @NonNull AppCompatTextView userAgreementTv) {
    this.rootView = rootView;
    this.htTipsIv = htTipsIv;
    this.loginBgIv = loginBgIv;
    this.loginTab = loginTab;
    this.loginViewpager = loginViewpager;
    this.memberRoot = memberRoot;
    this.otherLoginChannels = otherLoginChannels;
    this.otherLoginTipsTv = otherLoginTipsTv;
    this.toolbar = toolbar;
    this.unionLoginPanel = unionLoginPanel;
    this.unionLoginSv = unionLoginSv;
    this.userAgreementTv = userAgreementTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the root is created without container layout params.
   */
  @NonNull
  public static ActivityMcenterMorewinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcenterMorewinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; attachToParent only triggers a manual addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mcenter_morewin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcenterMorewinLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its id. A failed lookup breaks out of the block with that id still
    // set, and the exception after the block names it.
    missingId: {
      id = R.id.ht_tips_iv;
      // findChildViewById looks through the root's descendants and yields null, rather than
      // throwing, when the id is absent.
      AppCompatImageView htTipsIv = ViewBindings.findChildViewById(rootView, id);
      if (htTipsIv == null) {
        break missingId;
      }

      id = R.id.login_bg_iv;
      AppCompatImageView loginBgIv = ViewBindings.findChildViewById(rootView, id);
      if (loginBgIv == null) {
        break missingId;
      }

      id = R.id.login_tab;
      MagicIndicator loginTab = ViewBindings.findChildViewById(rootView, id);
      if (loginTab == null) {
        break missingId;
      }

      id = R.id.login_viewpager;
      NoScrollViewPager loginViewpager = ViewBindings.findChildViewById(rootView, id);
      if (loginViewpager == null) {
        break missingId;
      }

      // A ClassCastException follows if the layout's top element is not a ConstraintLayout. The
      // return statement casts rootView the same way.
      ConstraintLayout memberRoot = (ConstraintLayout) rootView;

      id = R.id.other_login_channels;
      ConstraintLayout otherLoginChannels = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginChannels == null) {
        break missingId;
      }

      id = R.id.other_login_tips_tv;
      AppCompatTextView otherLoginTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginTipsTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // Runs only after all ten lookups found their views; the arguments must follow the
      // constructor's parameter order.
      return new ActivityMcenterMorewinLoginBinding((ConstraintLayout) rootView, htTipsIv,
          loginBgIv, loginTab, loginViewpager, memberRoot, otherLoginChannels, otherLoginTipsTv,
          toolbar, unionLoginPanel, unionLoginSv, userAgreementTv);
    }
    // getResourceName converts the id to its package:type/name form, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
