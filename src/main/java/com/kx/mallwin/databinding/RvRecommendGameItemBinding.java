/*
 * Binds the rv_recommend_game_item layout: a ConstraintLayout row with the same thirteen child ids
 * and field names as the near-game row, except that the match card is typed as androidx CardView.
 * inflate builds the tree and passes it to bind, which checks each child by id in a fixed order.
 * The private constructor receives them only when none is missing. Callers read the views through
 * public final fields, and the object keeps no other state.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.download.view.HProgressBar;
import com.obronia.download.view.ScanningLinearLayout;
import com.kx.mallwin.R;

public final class RvRecommendGameItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as androidx CardView, so a MaterialCardView with this id also binds, since that class
   * extends CardView. A view of an unrelated class throws ClassCastException in bind.
   */
  @NonNull
  public final CardView cardMatch;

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

  @NonNull
  public final HProgressBar loadingProgress;

  /**
   * Custom view from com.obronia.download.view. bind only looks it up and assigns it, leaving the
   * scanning behaviour to that class.
   */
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
   * Private constructor: bind is the sole entry point, so every field holds a view that was found.
   */
  private RvRecommendGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardMatch, @NonNull ConstraintLayout clyGameState,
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
  public static RvRecommendGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, inflate gives the root no layout params from the layout, so a caller adding
    // it to a container later may need to supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvRecommendGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root rather than parent matters here. bind casts its argument to
    // ConstraintLayout, which would fail if inflate had returned the parent instead.
    View root = inflater.inflate(R.layout.rv_recommend_game_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvRecommendGameItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Example: if lly_loading_state is missing, the first five lookups succeed, id holds
    // R.id.lly_loading_state, and the seven remaining views are skipped.
    missingId: {
      id = R.id.card_match;
      CardView cardMatch = ViewBindings.findChildViewById(rootView, id);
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

      // tv_loading_state_txt is the last check. Passing it means all thirteen children exist.
      id = R.id.tv_loading_state_txt;
      AppCompatTextView tvLoadingStateTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingStateTxt == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout is reported, as
      // ClassCastException, only after all children were found.
      return new RvRecommendGameItemBinding((ConstraintLayout) rootView, cardMatch, clyGameState,
          ivLoadingStateIcon, ivMatch, llyLoading, llyLoadingState, loadingPercent, loadingProgress,
          scanningLly, tvCover, tvGameCount, tvGameName, tvLoadingStateTxt);
    }
    // id is definitely assigned here because every break follows an assignment to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
