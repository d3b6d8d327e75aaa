/*
 * Binds a home screen layout with a LinearLayout root holding a toolbar, a MagicIndicator tab
 * strip, a ViewPager2, a message container with its text and tip views, and a divider. inflate
 * creates the layout and calls bind. bind finds seven children by id and takes the root itself as
 * the llHome field. It returns a holder of final references, or throws naming the first child it
 * could not find.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.kx.mallwin.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentGameHomeTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  /**
   * llHome and the object returned by getRoot are the same LinearLayout. Changes made through
   * either one affect both.
   */
  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final View messageTips;

  @NonNull
  public final ConstraintLayout navMessageContainer;

  /**
   * The tab strip comes from the MagicIndicator library, and the pager is a ViewPager2. Linking
   * them is up to callers, since nothing here connects them.
   */
  @NonNull
  public final MagicIndicator tabMainType;

  @NonNull
  public final Toolbar toolbarMainRank;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final ViewPager2 vpMainHome;

  private FragmentGameHomeTabBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull LinearLayout llHome, @NonNull View messageTips,
      @NonNull ConstraintLayout navMessageContainer, @NonNull MagicIndicator tabMainType,
      @NonNull Toolbar toolbarMainRank, @NonNull TextView tvMessage,
      @NonNull ViewPager2 vpMainHome) {
    this.rootView = rootView;
    this.line = line;
    this.llHome = llHome;
    this.messageTips = messageTips;
    this.navMessageContainer = navMessageContainer;
    this.tabMainType = tabMainType;
    this.toolbarMainRank = toolbarMainRank;
    this.tvMessage = tvMessage;
    this.vpMainHome = vpMainHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHomeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHomeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null. The root is added by addView rather than
    // by the inflater.
    View root = inflater.inflate(R.layout.fragment_game_home_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHomeTabBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The checks run in a fixed order: line first, then the five after the llHome assignment. The
    // first failure decides the id named in the error.
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself is the home layout.
      LinearLayout llHome = (LinearLayout) rootView;

      // llHome is never searched for, so it can never be the id reported. If the root is not a
      // LinearLayout, the cast above throws ClassCastException instead.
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

      id = R.id.tab_main_type;
      MagicIndicator tabMainType = ViewBindings.findChildViewById(rootView, id);
      if (tabMainType == null) {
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

      id = R.id.vp_main_home;
      ViewPager2 vpMainHome = ViewBindings.findChildViewById(rootView, id);
      if (vpMainHome == null) {
        break missingId;
      }

      // The root is cast again here for the root field; it is the same object already held as
      // llHome.
      return new FragmentGameHomeTabBinding((LinearLayout) rootView, line, llHome, messageTips,
          navMessageContainer, tabMainType, toolbarMainRank, tvMessage, vpMainHome);
    }
    // The message uses the resource name of the last id assigned, which is the one whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
