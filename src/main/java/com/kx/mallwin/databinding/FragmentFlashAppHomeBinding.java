/*
 * Binds the fragment_flash_app_home layout, holding the ConstraintLayout root twice, as rootView
 * and as allContainer, plus a frame container, a toolbar and two text views. inflate builds the
 * tree and hands it to bind, which looks up the four children in order and throws for the first
 * one missing. Because allContainer is the root, getRoot and allContainer always return the same
 * object.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentFlashAppHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout allContainer;

  @NonNull
  public final FrameLayout flashFlyHome;

  @NonNull
  public final Toolbar toolbarMainRank;

  @NonNull
  public final TextView tvHomeRank;

  @NonNull
  public final TextView tvTitle;

  private FragmentFlashAppHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout allContainer, @NonNull FrameLayout flashFlyHome,
      @NonNull Toolbar toolbarMainRank, @NonNull TextView tvHomeRank, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allContainer = allContainer;
    this.flashFlyHome = flashFlyHome;
    this.toolbarMainRank = toolbarMainRank;
    this.tvHomeRank = tvHomeRank;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashAppHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashAppHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_flash_app_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashAppHomeBinding bind(@NonNull View rootView) {
    int id;
    // The cast to ConstraintLayout runs before any lookup, so a root of another type fails with
    // ClassCastException before any missing-ID check.
    missingId: {
      // The root view itself is the all_container layout
      ConstraintLayout allContainer = (ConstraintLayout) rootView;

      id = R.id.flash_fly_home;
      FrameLayout flashFlyHome = ViewBindings.findChildViewById(rootView, id);
      if (flashFlyHome == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This second cast is on the same object already cast into allContainer.
      return new FragmentFlashAppHomeBinding((ConstraintLayout) rootView, allContainer,
          flashFlyHome, toolbarMainRank, tvHomeRank, tvTitle);
    }
    // For example, if tv_home_rank is absent, flash_fly_home and toolbar_main_rank are found
    // first, id is left at R.id.tv_home_rank, and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
