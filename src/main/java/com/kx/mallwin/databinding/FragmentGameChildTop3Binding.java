/*
 * Wraps one inflated ranking layout that has a ConstraintLayout root and fifteen named children:
 * three plain views, six cards, three GameRankTop3View items and three image views. Callers either
 * call inflate, which inflates the layout and then hands the new root to bind, or call bind
 * directly on an existing root. bind looks up each child by id in a fixed order and builds an
 * instance only when every lookup succeeds. Otherwise it throws, naming the first id that was not
 * found. The instance just holds these references and reads no other state.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.kx.mallwin.ui.view.GameRankTop3View;

/**
 * Immutable holder: every field is final and set once by the private constructor, which only bind
 * calls.
 */
public final class FragmentGameChildTop3Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * None of the fifteen public views can be null, because bind returns an instance only after each
   * of them has been found.
   */
  @NonNull
  public final View bg1;

  @NonNull
  public final View bg2;

  @NonNull
  public final View bg3;

  @NonNull
  public final CardView cd1;

  @NonNull
  public final CardView cd2;

  @NonNull
  public final CardView cd3;

  @NonNull
  public final CardView cdRank1;

  @NonNull
  public final CardView cdRank2;

  @NonNull
  public final CardView cdRank3;

  /**
   * The lookup in bind is typed by the assignment, so if the view under this id is not a
   * GameRankTop3View, the cast fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final GameRankTop3View item1;

  @NonNull
  public final GameRankTop3View item2;

  @NonNull
  public final GameRankTop3View item3;

  @NonNull
  public final AppCompatImageView ivTop1;

  @NonNull
  public final AppCompatImageView ivTop2;

  @NonNull
  public final AppCompatImageView ivTop3;

  private FragmentGameChildTop3Binding(@NonNull ConstraintLayout rootView, @NonNull View bg1,
      @NonNull View bg2, @NonNull View bg3, @NonNull CardView cd1, @NonNull CardView cd2,
      @NonNull CardView cd3, @NonNull CardView cdRank1, @NonNull CardView cdRank2,
      @NonNull CardView cdRank3, @NonNull GameRankTop3View item1, @NonNull GameRankTop3View item2,
      @NonNull GameRankTop3View item3, @NonNull AppCompatImageView ivTop1,
      @NonNull AppCompatImageView ivTop2, @NonNull AppCompatImageView ivTop3) {
    this.rootView = rootView;
    this.bg1 = bg1;
    this.bg2 = bg2;
    this.bg3 = bg3;
    this.cd1 = cd1;
    this.cd2 = cd2;
    this.cd3 = cd3;
    this.cdRank1 = cdRank1;
    this.cdRank2 = cdRank2;
    this.cdRank3 = cdRank3;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.ivTop1 = ivTop1;
    this.ivTop2 = ivTop2;
    this.ivTop3 = ivTop3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameChildTop3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameChildTop3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand afterwards. The
    // parent is still passed so it can supply layout params. If attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_game_child_top3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameChildTop3Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup leaves id set to the failed view's id and jumps past the return, so
    // checks run in order and only the first missing id is reported.
    missingId: {
      id = R.id.bg1;
      View bg1 = ViewBindings.findChildViewById(rootView, id);
      if (bg1 == null) {
        break missingId;
      }

      id = R.id.bg2;
      View bg2 = ViewBindings.findChildViewById(rootView, id);
      if (bg2 == null) {
        break missingId;
      }

      id = R.id.bg3;
      View bg3 = ViewBindings.findChildViewById(rootView, id);
      if (bg3 == null) {
        break missingId;
      }

      id = R.id.cd1;
      CardView cd1 = ViewBindings.findChildViewById(rootView, id);
      if (cd1 == null) {
        break missingId;
      }

      id = R.id.cd2;
      CardView cd2 = ViewBindings.findChildViewById(rootView, id);
      if (cd2 == null) {
        break missingId;
      }

      id = R.id.cd3;
      CardView cd3 = ViewBindings.findChildViewById(rootView, id);
      if (cd3 == null) {
        break missingId;
      }

      id = R.id.cd_rank1;
      CardView cdRank1 = ViewBindings.findChildViewById(rootView, id);
      if (cdRank1 == null) {
        break missingId;
      }

      id = R.id.cd_rank2;
      CardView cdRank2 = ViewBindings.findChildViewById(rootView, id);
      if (cdRank2 == null) {
        break missingId;
      }

      id = R.id.cd_rank3;
      CardView cdRank3 = ViewBindings.findChildViewById(rootView, id);
      if (cdRank3 == null) {
        break missingId;
      }

      id = R.id.item1;
      GameRankTop3View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item2;
      GameRankTop3View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.item3;
      GameRankTop3View item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }

      id = R.id.iv_top1;
      AppCompatImageView ivTop1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop1 == null) {
        break missingId;
      }

      id = R.id.iv_top2;
      AppCompatImageView ivTop2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop2 == null) {
        break missingId;
      }

      id = R.id.iv_top3;
      AppCompatImageView ivTop3 = ViewBindings.findChildViewById(rootView, id);
      if (ivTop3 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here
      // even though all children were found.
      return new FragmentGameChildTop3Binding((ConstraintLayout) rootView, bg1, bg2, bg3, cd1, cd2,
          cd3, cdRank1, cdRank2, cdRank3, item1, item2, item3, ivTop1, ivTop2, ivTop3);
    }
    // For example, if only bg2 is absent, id still holds R.id.bg2 here and the message ends with
    // its full resource name, of the form package:id/bg2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
