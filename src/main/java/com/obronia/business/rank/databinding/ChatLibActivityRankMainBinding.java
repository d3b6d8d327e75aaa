/*
 * Binds the chat_lib_activity_rank_main layout: three background views, a ViewPager for the rank
 * pages, a MagicIndicator tab strip from the magicindicator library, the toolbar, and the root
 * itself. inflate builds the tree and calls bind, which resolves every required child before
 * constructing the binding.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obronia.business.rank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatLibActivityRankMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg0;

  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final ViewPager rankViewPager;

  /**
   * Same object as rootView and getRoot(); bind assigns it from the cast root instead of a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MagicIndicator tabRankTab;

  @NonNull
  public final Toolbar toolbar;

  private ChatLibActivityRankMainBinding(@NonNull ConstraintLayout rootView, @NonNull View bg0,
      @NonNull View bg1, @NonNull View bg2, @NonNull ViewPager rankViewPager,
      @NonNull ConstraintLayout root, @NonNull MagicIndicator tabRankTab, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bg0 = bg0;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.rankViewPager = rankViewPager;
    this.root = root;
    this.tabRankTab = tabRankTab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibActivityRankMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibActivityRankMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root even when a parent
    // is given; the optional addView afterwards keeps that result.
    View root = inflater.inflate(R.layout.chat_lib_activity_rank_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibActivityRankMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bg_0, bg_1, bg_2, rank_view_pager, tab_rank_tab, toolbar; if bg_0
    // and bg_1 exist but bg_2 does not, the break leaves id at R.id.bg_2 and the exception names
    // that view.
    missingId: {
      id = R.id.bg_0;
      View bg0 = ViewBindings.findChildViewById(rootView, id);
      if (bg0 == null) {
        break missingId;
      }

      id = R.id.bg_1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg_2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.rank_view_pager;
      ViewPager rankViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rankViewPager == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tab_rank_tab;
      MagicIndicator tabRankTab = ViewBindings.findChildViewById(rootView, id);
      if (tabRankTab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, matching the @NonNull fields.
      return new ChatLibActivityRankMainBinding((ConstraintLayout) rootView, bg0, bg1, bg2,
          rankViewPager, root, tabRankTab, toolbar);
    }
    // On this path the throw replaces a normal return, so callers never receive a partly filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
