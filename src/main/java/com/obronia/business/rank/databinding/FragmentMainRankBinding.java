/*
 * Binds the main rank screen layout, a LinearLayout root holding a Space, a MagicIndicator, a
 * Toolbar and a ViewPager, to typed references. Either inflate method passes the new root to bind,
 * which resolves all four views before the private constructor runs, so every field is non-null
 * once the object exists.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.obronia.business.rank.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 这东西的作用是用来占位的
   */
  @NonNull
  public final Space spacerRank;

  @NonNull
  public final MagicIndicator tabMainRank;

  @NonNull
  public final Toolbar toolbarMainRank;

  @NonNull
  public final ViewPager vpMainRank;

  private FragmentMainRankBinding(@NonNull LinearLayout rootView, @NonNull Space spacerRank,
      @NonNull MagicIndicator tabMainRank, @NonNull Toolbar toolbarMainRank,
      @NonNull ViewPager vpMainRank) {
    this.rootView = rootView;
    this.spacerRank = spacerRank;
    this.tabMainRank = tabMainRank;
    this.toolbarMainRank = toolbarMainRank;
    this.vpMainRank = vpMainRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRankBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so layout attributes on the root element are not turned into layout
    // parameters; the caller supplies them when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the LinearLayout itself, which bind needs;
    // attaching is done afterwards by addView, and only then does parent have to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRankBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, and the block is left at the first null, so the
    // earliest missing view in this order is the one named.
    missingId: {
      id = R.id.spacer_rank;
      Space spacerRank = ViewBindings.findChildViewById(rootView, id);
      if (spacerRank == null) {
        break missingId;
      }

      id = R.id.tab_main_rank;
      // The declared type makes findChildViewById cast its result, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      MagicIndicator tabMainRank = ViewBindings.findChildViewById(rootView, id);
      if (tabMainRank == null) {
        break missingId;
      }

      id = R.id.toolbar_main_rank;
      Toolbar toolbarMainRank = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainRank == null) {
        break missingId;
      }

      id = R.id.vp_main_rank;
      ViewPager vpMainRank = ViewBindings.findChildViewById(rootView, id);
      if (vpMainRank == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four children were found; a different root
      // type fails here with ClassCastException.
      return new FragmentMainRankBinding((LinearLayout) rootView, spacerRank, tabMainRank,
          toolbarMainRank, vpMainRank);
    }
    // Only reached through a break; the saved id is turned into its resource name so the exception
    // names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
