/*
 * Binds the rv_near_game_item layout: a ConstraintLayout row with thirteen required children.
 * These cover a match card with its image, a game-state area with loading rows and progress views,
 * a scanning container, and cover, count and name texts. inflate builds the tree and always ends
 * in bind, which finds the children by id in a fixed order and passes them to the private
 * constructor only when every one was found. The public final fields then let callers reach each
 * view without further lookups, and the binding holds no other state.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.download.view.HProgressBar;
import com.obronia.download.view.ScanningLinearLayout;
import com.google.android.material.card.MaterialCardView;
import com.kx.mallwin.R;

public final class RvNearGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as MaterialCardView. The generic lookup casts to this type at assignment, so a
   * card_match view of another class throws ClassCastException inside bind.
   */
  @NonNull
  public final MaterialCardView cardMatch;

  @NonNull
  public final ConstraintLayout clyGameState;

  @NonNull
  public final AppCompatImageView ivLoadingStateIcon;

  @NonNull
  public final AppCompatImageView ivMatch;

  @NonNull
  public final LinearLayout llyLoading;

  @NonNull
  public final LinearLayout llyLoadingState;

  @NonNull
  public final AppCompatTextView loadingPercent;

  /**
   * HProgressBar and ScanningLinearLayout are custom views from the com.obronia.download.view
   * package, found the same way as the platform views.
   */
  @NonNull
  public final HProgressBar loadingProgress;

  @NonNull
  public final ScanningLinearLayout scanningLly;

  @NonNull
  public final AppCompatTextView tvCover;

  @NonNull
  public final AppCompatTextView tvGameCount;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvLoadingStateTxt;

  /**
   * Private, so the only way to get an instance is through bind and its checks.
   */
  private RvNearGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardMatch, @NonNull ConstraintLayout clyGameState,
      @NonNull AppCompatImageView ivLoadingStateIcon, @NonNull AppCompatImageView ivMatch,
      @NonNull LinearLayout llyLoading, @NonNull LinearLayout llyLoadingState,
      @NonNull AppCompatTextView loadingPercent, @NonNull HProgressBar loadingProgress,
      @NonNull ScanningLinearLayout scanningLly, @NonNull AppCompatTextView tvCover,
      @NonNull AppCompatTextView tvGameCount, @NonNull AppCompatTextView tvGameName,
      @NonNull AppCompatTextView tvLoadingStateTxt) {
    this.rootView = rootView;
    this.cardMatch = cardMatch;
    this.clyGameState = clyGameState;
    this.ivLoadingStateIcon = ivLoadingStateIcon;
    this.ivMatch = ivMatch;
    this.llyLoading = llyLoading;
    this.llyLoadingState = llyLoadingState;
    this.loadingPercent = loadingPercent;
    this.loadingProgress = loadingProgress;
    this.scanningLly = scanningLly;
    this.tvCover = tvCover;
    this.tvGameCount = tvGameCount;
    this.tvGameName = tvGameName;
    this.tvLoadingStateTxt = tvLoadingStateTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvNearGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvNearGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here. The row is added to parent afterwards only when attachToParent
    // is true, and the same root is then bound.
    View root = inflater.inflate(R.layout.rv_near_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvNearGameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The thirteen lookups run in field order. If, say, only tv_game_count is absent, ten lookups
    // succeed, id is left at R.id.tv_game_count, and tv_game_name and tv_loading_state_txt are
    // never searched.
    missingId: {
      id = R.id.card_match;
      MaterialCardView cardMatch = ViewBindings.findChildViewById(rootView, id);
      if (cardMatch == null) {
        break missingId;
      }

      id = R.id.cly_game_state;
      ConstraintLayout clyGameState = ViewBindings.findChildViewById(rootView, id);
      if (clyGameState == null) {
        break missingId;
      }

      id = R.id.iv_loading_state_icon;
      AppCompatImageView ivLoadingStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLoadingStateIcon == null) {
        break missingId;
      }

      id = R.id.iv_match;
      AppCompatImageView ivMatch = ViewBindings.findChildViewById(rootView, id);
      if (ivMatch == null) {
        break missingId;
      }

      id = R.id.lly_loading;
      LinearLayout llyLoading = ViewBindings.findChildViewById(rootView, id);
      if (llyLoading == null) {
        break missingId;
      }

      id = R.id.lly_loading_state;
      LinearLayout llyLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (llyLoadingState == null) {
        break missingId;
      }

      id = R.id.loading_percent;
      AppCompatTextView loadingPercent = ViewBindings.findChildViewById(rootView, id);
      if (loadingPercent == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      // If loading_progress exists but is not an HProgressBar, the cast here throws
      // ClassCastException rather than reaching the missing-view exception.
      HProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.scanning_lly;
      ScanningLinearLayout scanningLly = ViewBindings.findChildViewById(rootView, id);
      if (scanningLly == null) {
        break missingId;
      }

      id = R.id.tv_cover;
      AppCompatTextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tv_game_count;
      AppCompatTextView tvGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameCount == null) {
        break missingId;
      }

      id = R.id.tv_game_name;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tv_loading_state_txt;
      AppCompatTextView tvLoadingStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingStateTxt == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, such as the five
      // AppCompatTextViews, so swapping two would compile but bind the wrong views.
      return new RvNearGameItemBinding((ConstraintLayout) rootView, cardMatch, clyGameState,
          ivLoadingStateIcon, ivMatch, llyLoading, llyLoadingState, loadingPercent, loadingProgress,
          scanningLly, tvCover, tvGameCount, tvGameName, tvLoadingStateTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException whose message names the resource, for
    // example ending in tv_cover when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
