/*
 * Binds the views of the rv_item_home_anchor_list layout to typed fields, so code holding the
 * binding can reach each child without its own lookups. Either inflate overload creates the view
 * tree and passes it to bind. bind finds every required child by ID in a fixed order, then either
 * builds the instance or throws naming the first ID it could not find. The root CardView is held
 * twice: as the private rootView that getRoot returns, and as the public container field. All
 * fields are final and set once in the private constructor, so one binding always refers to one
 * view tree.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

public final class RvItemHomeAnchorListBinding implements ViewBinding {
  /**
   * Same object as container; it stays private so callers reach it through getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is the root view itself, not a child found by ID, so it can never cause a missing-view
   * error.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final AppCompatImageView ivBottom;

  /**
   * A plain ImageView rather than AppCompatImageView; bind casts the found view to this type, so a
   * different class at this ID throws ClassCastException.
   */
  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final LinearLayout liveLock;

  @NonNull
  public final AppCompatImageView livingIv;

  @NonNull
  public final LinearLayout llGame;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final AppCompatImageView mCoinView;

  @NonNull
  public final ConstraintLayout mGameRecordLayout;

  @NonNull
  public final MarqueeTextView mGameRecordTv;

  @NonNull
  public final AppCompatTextView nickTv;

  @NonNull
  public final AppCompatTextView onlineCountTv;

  @NonNull
  public final MarqueeTextView roomTv;

  @NonNull
  public final AppCompatTextView tvLiveLock;

  /**
   * Only bind calls this, and only after every lookup succeeded, so each argument is non-null.
   */
  private RvItemHomeAnchorListBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull AppCompatImageView coverIv, @NonNull AppCompatImageView ivBottom,
      @NonNull ImageView ivGame, @NonNull LinearLayout liveLock,
      @NonNull AppCompatImageView livingIv, @NonNull LinearLayout llGame,
      @NonNull LinearLayout llNick, @NonNull AppCompatImageView mCoinView,
      @NonNull ConstraintLayout mGameRecordLayout, @NonNull MarqueeTextView mGameRecordTv,
      @NonNull AppCompatTextView nickTv, @NonNull AppCompatTextView onlineCountTv,
      @NonNull MarqueeTextView roomTv, @NonNull AppCompatTextView tvLiveLock) {
    this.rootView = rootView;
    this.container = container;
    this.coverIv = coverIv;
    this.ivBottom = ivBottom;
    this.ivGame = ivGame;
    this.liveLock = liveLock;
    this.livingIv = livingIv;
    this.llGame = llGame;
    this.llNick = llNick;
    this.mCoinView = mCoinView;
    this.mGameRecordLayout = mGameRecordLayout;
    this.mGameRecordTv = mGameRecordTv;
    this.nickTv = nickTv;
    this.onlineCountTv = onlineCountTv;
    this.roomTv = roomTv;
    this.tvLiveLock = tvLiveLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeAnchorListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container; the
    // three-argument overload supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeAnchorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToParent false lets the parent create the root's
    // layout params, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.rv_item_home_anchor_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child fails only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static RvItemHomeAnchorListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    // Each lookup sets id before searching, so a break leaves id on the failing view; for example,
    // if cover_iv is found but iv_bottom is not, id is R.id.iv_bottom and no later view is
    // searched.
    missingId: {
      // The root is cast without a check, so a root of another class throws ClassCastException
      // before any lookup runs.
      CardView container = (CardView) rootView;

      id = R.id.cover_iv;
      // findChildViewById searches under the root, and the result is cast to the declared type, so
      // a view with this ID but another class throws ClassCastException rather than breaking out.
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.iv_bottom;
      AppCompatImageView ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.live_lock;
      LinearLayout liveLock = ViewBindings.findChildViewById(rootView, id);
      if (liveLock == null) {
        break missingId;
      }

      id = R.id.living_iv;
      AppCompatImageView livingIv = ViewBindings.findChildViewById(rootView, id);
      if (livingIv == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      LinearLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.mCoinView;
      AppCompatImageView mCoinView = ViewBindings.findChildViewById(rootView, id);
      if (mCoinView == null) {
        break missingId;
      }

      id = R.id.mGameRecordLayout;
      ConstraintLayout mGameRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGameRecordLayout == null) {
        break missingId;
      }

      id = R.id.mGameRecordTv;
      MarqueeTextView mGameRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (mGameRecordTv == null) {
        break missingId;
      }

      id = R.id.nick_tv;
      AppCompatTextView nickTv = ViewBindings.findChildViewById(rootView, id);
      if (nickTv == null) {
        break missingId;
      }

      id = R.id.online_count_tv;
      AppCompatTextView onlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountTv == null) {
        break missingId;
      }

      id = R.id.room_tv;
      MarqueeTextView roomTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.tv_live_lock;
      AppCompatTextView tvLiveLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveLock == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView and container are the same
      // object passed twice.
      return new RvItemHomeAnchorListBinding((CardView) rootView, container, coverIv, ivBottom,
          ivGame, liveLock, livingIv, llGame, llNick, mCoinView, mGameRecordLayout, mGameRecordTv,
          nickTv, onlineCountTv, roomTv, tvLiveLock);
    }
    // getResourceName gives the package-qualified name, so the message identifies the missing view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
