/*
 * Wraps the inflated activity_mcenter_cclive_login layout with typed references to its images, tab
 * indicator, view pager, toolbar, login-channel area, scrollable union-login panel and agreement
 * text. Both inflate methods build the view tree and pass it to bind. bind looks up ten required
 * children in a fixed order and throws a NullPointerException naming the first one not found, so a
 * returned binding never holds a null view. The constructor is private, so inflate or bind is the
 * only way to get an instance.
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

public final class ActivityMcenterCcliveLoginBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; memberRoot refers to the same object.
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
   * Not found by id: bind assigns the root view itself to this field.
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

  private ActivityMcenterCcliveLoginBinding(@NonNull ConstraintLayout rootView,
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
   * Shorthand with no parent, so the root is not attached and gets no layout params from a
   * container.
   */
  @NonNull
  public static ActivityMcenterCcliveLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMcenterCcliveLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually afterwards. When attachToParent is true, a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.activity_mcenter_cclive_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMcenterCcliveLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. When a lookup fails, the break leaves the failing id in
    // place for the message built after the block.
    missingId: {
      id = R.id.ht_tips_iv;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when nothing has the id.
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

      // The cast requires the top element to be a ConstraintLayout. The constructor call below
      // repeats the same cast for rootView.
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

      // Reached only when all ten lookups succeeded; the argument order must match the private
      // constructor's parameter order.
      return new ActivityMcenterCcliveLoginBinding((ConstraintLayout) rootView, htTipsIv, loginBgIv,
          loginTab, loginViewpager, memberRoot, otherLoginChannels, otherLoginTipsTv, toolbar,
          unionLoginPanel, unionLoginSv, userAgreementTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable view name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
