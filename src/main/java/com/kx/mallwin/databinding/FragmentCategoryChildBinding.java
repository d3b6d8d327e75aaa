/*
 * Binds the fragment_category_child layout to typed fields. inflate turns the layout into a view
 * tree and then calls bind, which looks up the frame container, tab strip, "more" text and view
 * pager under that root and stores them with the root in one immutable holder. Callers either
 * inflate, which ends in bind, or call bind on a view tree they already hold. Both routes fail the
 * same way when a required view is absent.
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

public final class FragmentCategoryChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TabLayout tabMainType;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager vpMainHome;

  private FragmentCategoryChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull TabLayout tabMainType, @NonNull TextView tvMore,
      @NonNull ViewPager vpMainHome) {
    this.rootView = rootView;
    this.container = container;
    this.tabMainType = tabMainType;
    this.tvMore = tvMore;
    this.vpMainHome = vpMainHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attaching is always left to
    // the addView call below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryChildBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first writes its ID into id, so a break leaves id naming the first missing view.
    // For example, if tv_more is absent, container and tab_main_type are found, and the exception
    // names tv_more.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentCategoryChildBinding((ConstraintLayout) rootView, container, tabMainType,
          tvMore, vpMainHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
