/*
 * Binds the community_fragment_community_nav layout, whose root is a CoordinatorLayout, to eleven
 * typed fields: a tab indicator, a ViewPager, a toolbar, message and search views, a floating
 * button and plain views. Both inflate overloads inflate the layout without attaching it,
 * optionally add it to the parent themselves, and hand the result to bind. bind resolves the
 * eleven ids one by one in declaration order and stops at the first lookup that returns null,
 * reporting that id by resource name in a NullPointerException. A binding object therefore exists
 * only when all eleven views were found.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.kx.mallwin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CommunityFragmentCommunityNavBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView helpIv;

  /**
   * Typed as plain View, so any view class under this id is accepted; messageTips works the same
   * way.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final View messageTips;

  @NonNull
  public final ConstraintLayout navMessageContainer;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final Toolbar toolbarMainRank;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final FloatingActionButton tvPublish;

  @NonNull
  public final AppCompatTextView tvSearchHome;

  @NonNull
  public final ViewPager vp;

  /**
   * Private and only storing references, so bind is the only way to create an instance and any
   * validation happens there before this runs.
   */
  private CommunityFragmentCommunityNavBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView helpIv, @NonNull View line, @NonNull LinearLayout llHome,
      @NonNull View messageTips, @NonNull ConstraintLayout navMessageContainer,
      @NonNull MagicIndicator tab, @NonNull Toolbar toolbarMainRank, @NonNull TextView tvMessage,
      @NonNull FloatingActionButton tvPublish, @NonNull AppCompatTextView tvSearchHome,
      @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.helpIv = helpIv;
    this.line = line;
    this.llHome = llHome;
    this.messageTips = messageTips;
    this.navMessageContainer = navMessageContainer;
    this.tab = tab;
    this.toolbarMainRank = toolbarMainRank;
    this.tvMessage = tvMessage;
    this.tvPublish = tvPublish;
    this.tvSearchHome = tvSearchHome;
    this.vp = vp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityFragmentCommunityNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityFragmentCommunityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params; the manual
    // addView below then attaches it, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.community_fragment_community_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityFragmentCommunityNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.help_iv;
      // The lookup result is cast to the declared type at this assignment, so a view found under
      // help_iv but of another class throws ClassCastException rather than the missing-view error;
      // the same holds for each later lookup.
      TextView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.message_tips;
      View messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.nav_message_container;
      ConstraintLayout navMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMessageContainer == null) {
        break missingId;
      }

      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.toolbar_main_rank;
      Toolbar toolbarMainRank = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainRank == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      FloatingActionButton tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_search_home;
      AppCompatTextView tvSearchHome = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHome == null) {
        break missingId;
      }

      // Last of the eleven checks; falling through it means every lookup returned a view.
      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all lookups succeed, so a wrong
      // root type is reported after the children were found.
      return new CommunityFragmentCommunityNavBinding((CoordinatorLayout) rootView, helpIv, line,
          llHome, messageTips, navMessageContainer, tab, toolbarMainRank, tvMessage, tvPublish,
          tvSearchHome, vp);
    }
    // If tab is the first missing view, id still holds R.id.tab, and the exception message is the
    // fixed prefix followed by a name of the form package:id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
