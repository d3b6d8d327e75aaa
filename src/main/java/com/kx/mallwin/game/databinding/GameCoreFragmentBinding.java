/*
 * Binds the game_core_fragment layout, a ConstraintLayout holding an image view, a FrameLayout, a
 * nested ConstraintLayout, a Drager.DragView, three AppCompatTextViews, two LinearLayouts, an
 * HProgressBar and an SVGAImageView. Inflation always goes through bind, which looks up these
 * eleven children by id in a fixed order and throws a NullPointerException naming the first one
 * absent. gameRoot is not looked up: it is the root, the same object getRoot returns.
 */
package com.kx.mallwin.game.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.download.view.HProgressBar;
import com.kx.mallwin.game.R;
import com.kx.mallwin.game.ui.Drager;
import com.opensource.svgaplayer.SVGAImageView;

public final class GameCoreFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gameBackground;

  @NonNull
  public final FrameLayout gameBox;

  @NonNull
  public final ConstraintLayout gameLoadingLayout;

  @NonNull
  public final ConstraintLayout gameRoot;

  /**
   * Typed as the nested Drager.DragView, so the layout must use that class for iv_close or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Drager.DragView ivClose;

  @NonNull
  public final AppCompatTextView loadGameDebugTime;

  @NonNull
  public final LinearLayout loadingFailLlyView;

  @NonNull
  public final LinearLayout loadingLlyView;

  @NonNull
  public final AppCompatTextView loadingPercent;

  @NonNull
  public final HProgressBar loadingProgress;

  @NonNull
  public final SVGAImageView loadingView;

  @NonNull
  public final AppCompatTextView rightCloseBtn;

  /**
   * All parameters are the views resolved in bind; the constructor only stores them, keeping every
   * field final and non-null.
   */
  private GameCoreFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gameBackground, @NonNull FrameLayout gameBox,
      @NonNull ConstraintLayout gameLoadingLayout, @NonNull ConstraintLayout gameRoot,
      @NonNull Drager.DragView ivClose, @NonNull AppCompatTextView loadGameDebugTime,
      @NonNull LinearLayout loadingFailLlyView, @NonNull LinearLayout loadingLlyView,
      @NonNull AppCompatTextView loadingPercent, @NonNull HProgressBar loadingProgress,
      @NonNull SVGAImageView loadingView, @NonNull AppCompatTextView rightCloseBtn) {
    this.rootView = rootView;
    this.gameBackground = gameBackground;
    this.gameBox = gameBox;
    this.gameLoadingLayout = gameLoadingLayout;
    this.gameRoot = gameRoot;
    this.ivClose = ivClose;
    this.loadGameDebugTime = loadGameDebugTime;
    this.loadingFailLlyView = loadingFailLlyView;
    this.loadingLlyView = loadingLlyView;
    this.loadingPercent = loadingPercent;
    this.loadingProgress = loadingProgress;
    this.loadingView = loadingView;
    this.rightCloseBtn = rightCloseBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is free to be added anywhere
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent, if any, so the root's layout params come from it, but always with
    // attachToRoot false; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.game_core_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCoreFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so that when the block is left by break, id holds
    // exactly the view that was missing. For example, if game_box is absent, the lookups for later
    // ids never run and the message names game_box.
    missingId: {
      id = R.id.game_background;
      AppCompatImageView gameBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameBackground == null) {
        break missingId;
      }

      id = R.id.game_box;
      FrameLayout gameBox = ViewBindings.findChildViewById(rootView, id);
      if (gameBox == null) {
        break missingId;
      }

      id = R.id.game_loading_layout;
      ConstraintLayout gameLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLoadingLayout == null) {
        break missingId;
      }

      // gameRoot needs no lookup: it is the root itself, cast the same way as the root passed to
      // the constructor.
      ConstraintLayout gameRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      Drager.DragView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.load_game_debug_time;
      AppCompatTextView loadGameDebugTime = ViewBindings.findChildViewById(rootView, id);
      if (loadGameDebugTime == null) {
        break missingId;
      }

      id = R.id.loading_fail_lly_view;
      LinearLayout loadingFailLlyView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailLlyView == null) {
        break missingId;
      }

      id = R.id.loading_lly_view;
      LinearLayout loadingLlyView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLlyView == null) {
        break missingId;
      }

      id = R.id.loading_percent;
      AppCompatTextView loadingPercent = ViewBindings.findChildViewById(rootView, id);
      if (loadingPercent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      HProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      SVGAImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This is the last lookup, and the binding is built only when it succeeds, so a partly
      // filled binding is never returned.
      id = R.id.rightCloseBtn;
      AppCompatTextView rightCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightCloseBtn == null) {
        break missingId;
      }

      return new GameCoreFragmentBinding((ConstraintLayout) rootView, gameBackground, gameBox,
          gameLoadingLayout, gameRoot, ivClose, loadGameDebugTime, loadingFailLlyView,
          loadingLlyView, loadingPercent, loadingProgress, loadingView, rightCloseBtn);
    }
    // Reached only by a break above; getResourceName turns the stored numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
