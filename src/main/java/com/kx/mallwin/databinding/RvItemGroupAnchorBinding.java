/*
 * Binds the grouped anchor list item, which holds a title, a title container, a nested
 * RecyclerView and two separate "more" text views. inflate builds the root, attaches it only on
 * request, and passes it to bind. bind requires all five children in a fixed order. It throws
 * naming the first missing one, so every field of a built instance is set.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class RvItemGroupAnchorBinding implements ViewBinding {
  /**
   * Root given by getRoot. bind casts to ConstraintLayout, so a root of another type throws
   * ClassCastException once all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * moreTv and tvMore come from two distinct IDs, more_tv and tvMore. Both must exist in the
   * layout, or bind fails.
   */
  @NonNull
  public final TextView moreTv;

  /**
   * Nested list inside this item. The binding only exposes it; adapter and layout manager setup
   * happens elsewhere.
   */
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView tvMore;

  private RvItemGroupAnchorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView moreTv,
      @NonNull RecyclerView rv, @NonNull TextView title, @NonNull LinearLayout titleContainer,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.moreTv = moreTv;
    this.rv = rv;
    this.title = title;
    this.titleContainer = titleContainer;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemGroupAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemGroupAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params. Attaching below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_item_group_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemGroupAnchorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is more_tv, rv, title, title_container, tvMore. id holds the ID being checked, so
    // a layout lacking both rv and tvMore reports rv.
    missingId: {
      id = R.id.more_tv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new RvItemGroupAnchorBinding((ConstraintLayout) rootView, moreTv, rv, title,
          titleContainer, tvMore);
    }
    // Turns the failing ID into its resource name and throws NullPointerException, so the
    // constructor runs only with all five views found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
