/*
 * Binds the fragment_main_home layout to one object exposing nine child views under a
 * CoordinatorLayout root, among them a MagicIndicator, a ViewPager2, a Toolbar, a
 * FloatingActionButton and three TextViews. Callers either inflate the layout through one of the
 * inflate overloads or hand an existing tree to bind. Both paths end in bind, which checks all
 * nine ids before building anything. The constructor is private and each field final, so the
 * references cannot change after binding and none is null.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kx.mallwin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout allContainer;

  @NonNull
  public final AppCompatImageView newYearIv;

  @NonNull
  public final FloatingActionButton signBtn;

  @NonNull
  public final MagicIndicator tabMainHome;

  @NonNull
  public final Toolbar toolbarMainRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvMsgHome;

  @NonNull
  public final TextView tvSearchHome;

  @NonNull
  public final ViewPager2 vpMainHome;

  /**
   * Parameter order here must match the argument order in bind because several parameters share a
   * type; swapping tvHomeRank, tvMsgHome and tvSearchHome in either place would still compile but
   * wire the wrong TextViews.
   */
  private FragmentMainHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout allContainer, @NonNull AppCompatImageView newYearIv,
      @NonNull FloatingActionButton signBtn, @NonNull MagicIndicator tabMainHome,
      @NonNull Toolbar toolbarMainRank, @NonNull TextView tvHomeRank, @NonNull TextView tvMsgHome,
      @NonNull TextView tvSearchHome, @NonNull ViewPager2 vpMainHome) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.newYearIv = newYearIv;
    this.signBtn = signBtn;
    this.tabMainHome = tabMainHome;
    this.toolbarMainRank = toolbarMainRank;
    this.tvHomeRank = tvHomeRank;
    this.tvMsgHome = tvMsgHome;
    this.tvSearchHome = tvSearchHome;
    this.vpMainHome = vpMainHome;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params from the layout resource are resolved against it, yet
    // attachment is left to the addView below; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_main_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.all_container;
      // Nine lookups run in declaration order and the first null one stops the rest, so a layout
      // missing both sign_btn and vp_main_home reports only sign_btn.
      LinearLayout allContainer = ViewBindings.findChildViewById(rootView, id);
      if (allContainer == null) {
        break missingId;
      }

      id = R.id.new_year_iv;
      AppCompatImageView newYearIv = ViewBindings.findChildViewById(rootView, id);
      if (newYearIv == null) {
        break missingId;
      }

      id = R.id.sign_btn;
      FloatingActionButton signBtn = ViewBindings.findChildViewById(rootView, id);
      if (signBtn == null) {
        break missingId;
      }

      id = R.id.tab_main_home;
      MagicIndicator tabMainHome = ViewBindings.findChildViewById(rootView, id);
      if (tabMainHome == null) {
        break missingId;
      }

      id = R.id.toolbar_main_rank;
      Toolbar toolbarMainRank = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainRank == null) {
        break missingId;
      }

      id = R.id.tv_home_rank;
      TextView tvHomeRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeRank == null) {
        break missingId;
      }

      id = R.id.tv_msg_home;
      TextView tvMsgHome = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgHome == null) {
        break missingId;
      }

      id = R.id.tv_search_home;
      TextView tvSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHome == null) {
        break missingId;
      }

      id = R.id.vp_main_home;
      ViewPager2 vpMainHome = ViewBindings.findChildViewById(rootView, id);
      if (vpMainHome == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout is the only check on the root itself; a layout whose top
      // element is another type throws ClassCastException here, after all nine children were
      // found.
      return new FragmentMainHomeBinding((CoordinatorLayout) rootView, allContainer, newYearIv,
          signBtn, tabMainHome, toolbarMainRank, tvHomeRank, tvMsgHome, tvSearchHome, vpMainHome);
    }
    // getResourceName turns the numeric id back into its resource name, giving a readable message
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
