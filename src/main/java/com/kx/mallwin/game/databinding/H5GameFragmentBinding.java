/*
 * Binds the views of the h5_game_fragment layout to typed fields, so a fragment can use them
 * without looking them up itself. inflate builds the view tree and passes its root to bind. bind
 * finds each required child by id, stops at the first one that is absent, and otherwise hands them
 * all to the private constructor. The result holds the root plus one final field per view, and
 * getRoot returns that root for display.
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
import com.opensource.svgaplayer.SVGAImageView;

/**
 * Instances come only from bind, directly or through inflate, and bind null-checks every view
 * first, so each field is non-null once an instance exists.
 */
public final class H5GameFragmentBinding implements ViewBinding {
  /**
   * The layout's outer ConstraintLayout; it is the same object as gameRoot, since bind fills both
   * from the view it was given.
   */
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

  @NonNull
  public final FrameLayout ivClose;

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

  /**
   * Animated loading view from the SVGA player library; the view found under loading_view must
   * really be an SVGAImageView, or the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final SVGAImageView loadingView;

  @NonNull
  public final AppCompatTextView rightCloseBtn;

  @NonNull
  public final AppCompatTextView tvNoCompetition;

  private H5GameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gameBackground, @NonNull FrameLayout gameBox,
      @NonNull ConstraintLayout gameLoadingLayout, @NonNull ConstraintLayout gameRoot,
      @NonNull FrameLayout ivClose, @NonNull AppCompatTextView loadGameDebugTime,
      @NonNull LinearLayout loadingFailLlyView, @NonNull LinearLayout loadingLlyView,
      @NonNull AppCompatTextView loadingPercent, @NonNull HProgressBar loadingProgress,
      @NonNull SVGAImageView loadingView, @NonNull AppCompatTextView rightCloseBtn,
      @NonNull AppCompatTextView tvNoCompetition) {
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
    this.tvNoCompetition = tvNoCompetition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H5GameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater cannot build layout params for the root against a container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H5GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach because attaching there would make it return the parent
    // instead of the layout root, which is what bind needs. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.h5_game_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H5GameFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so a break out of this block leaves id naming the first
    // missing view; the checks run in this fixed order and stop at the first failure.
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

      // gameRoot needs no search: it is the root view itself, cast to ConstraintLayout just like
      // the rootView argument passed to the constructor.
      ConstraintLayout gameRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      FrameLayout ivClose = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.rightCloseBtn;
      AppCompatTextView rightCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightCloseBtn == null) {
        break missingId;
      }

      id = R.id.tvNoCompetition;
      AppCompatTextView tvNoCompetition = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCompetition == null) {
        break missingId;
      }

      return new H5GameFragmentBinding((ConstraintLayout) rootView, gameBackground, gameBox,
          gameLoadingLayout, gameRoot, ivClose, loadGameDebugTime, loadingFailLlyView,
          loadingLlyView, loadingPercent, loadingProgress, loadingView, rightCloseBtn,
          tvNoCompetition);
    }
    // Example: if game_box is absent, id still holds R.id.game_box, and the message ends with that
    // view's full resource name in the form package:id/game_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
