/*
 * Binds a ranking layout whose FrameLayout root holds a ConstraintLayout, a Material TabLayout, a
 * text view and a ViewPager. Both inflate overloads end in bind. bind resolves the four children
 * by id, in order, and returns a holder of final references, or throws on the first missing one.
 * Pairing the tabs with the pager is left to callers.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.kx.mallwin.R;

public final class FragmentGameHomeRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * clRoot is an inner ConstraintLayout found by id. It is a different object from the FrameLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TabLayout tabMainType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager vpMainHome;

  private FragmentGameHomeRankBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TabLayout tabMainType, @NonNull TextView tvMore,
      @NonNull ViewPager vpMainHome) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.tabMainType = tabMainType;
    this.tvMore = tvMore;
    this.vpMainHome = vpMainHome;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameHomeRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout params. The manual
    // addView then attaches it only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameHomeRankBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The order of the four checks sets which id appears in the error when more than one is
    // absent.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.tab_main_type;
      TabLayout tabMainType = ViewBindings.findChildViewById(rootView, id);
      if (tabMainType == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.vp_main_home;
      ViewPager vpMainHome = ViewBindings.findChildViewById(rootView, id);
      if (vpMainHome == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means this binding cannot be used on a layout with any
      // other root type.
      return new FragmentGameHomeRankBinding((FrameLayout) rootView, clRoot, tabMainType, tvMore,
          vpMainHome);
    }
    // The message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
