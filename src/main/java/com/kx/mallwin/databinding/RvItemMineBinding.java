/*
 * Binds the rv_item_mine layout's ConstraintLayout root and seven children to typed fields. Either
 * inflate overload creates the tree and passes it to bind. bind searches the children in a fixed
 * order and throws naming the first missing ID. The root is cast only when the binding is
 * constructed, after every lookup has succeeded. Fields are final and set once, so a binding stays
 * tied to the tree it was built from.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class RvItemMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout refreshBox;

  @NonNull
  public final AppCompatImageView refreshCenter;

  @NonNull
  public final FrameLayout rightContainer;

  /**
   * The binding only holds this RecyclerView; its adapter and layout manager must be set by the
   * code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvFans;

  @NonNull
  public final AppCompatTextView settingsArrow;

  @NonNull
  public final AppCompatTextView settingsLeft;

  @NonNull
  public final AppCompatTextView settingsRight;

  /**
   * Only bind calls this, with all seven children already found.
   */
  private RvItemMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout refreshBox, @NonNull AppCompatImageView refreshCenter,
      @NonNull FrameLayout rightContainer, @NonNull RecyclerView rvFans,
      @NonNull AppCompatTextView settingsArrow, @NonNull AppCompatTextView settingsLeft,
      @NonNull AppCompatTextView settingsRight) {
    this.rootView = rootView;
    this.refreshBox = refreshBox;
    this.refreshCenter = refreshCenter;
    this.rightContainer = rightContainer;
    this.rvFans = rvFans;
    this.settingsArrow = settingsArrow;
    this.settingsLeft = settingsLeft;
    this.settingsRight = settingsRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used to create layout params, and attaching happens only in the step below.
    View root = inflater.inflate(R.layout.rv_item_mine, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMineBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    // The order is refresh_box, refresh_center, right_container, rv_fans, then the three settings
    // views; for example, if settings_arrow and settings_left are both missing, id stops at
    // R.id.settings_arrow and the error names only it.
    missingId: {
      id = R.id.refresh_box;
      LinearLayout refreshBox = ViewBindings.findChildViewById(rootView, id);
      if (refreshBox == null) {
        break missingId;
      }

      id = R.id.refresh_center;
      AppCompatImageView refreshCenter = ViewBindings.findChildViewById(rootView, id);
      if (refreshCenter == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.rv_fans;
      // The found view is cast to RecyclerView, so another class at this ID throws
      // ClassCastException instead of breaking out.
      RecyclerView rvFans = ViewBindings.findChildViewById(rootView, id);
      if (rvFans == null) {
        break missingId;
      }

      id = R.id.settings_arrow;
      AppCompatTextView settingsArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingsArrow == null) {
        break missingId;
      }

      id = R.id.settings_left;
      AppCompatTextView settingsLeft = ViewBindings.findChildViewById(rootView, id);
      if (settingsLeft == null) {
        break missingId;
      }

      id = R.id.settings_right;
      AppCompatTextView settingsRight = ViewBindings.findChildViewById(rootView, id);
      if (settingsRight == null) {
        break missingId;
      }

      // The root cast happens here, so a wrong root class is reported only after all children were
      // found.
      return new RvItemMineBinding((ConstraintLayout) rootView, refreshBox, refreshCenter,
          rightContainer, rvFans, settingsArrow, settingsLeft, settingsRight);
    }
    // The package-qualified resource name puts the missing view's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
