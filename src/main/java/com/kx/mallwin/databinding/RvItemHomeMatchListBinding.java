/*
 * Binds the views of the rv_item_home_match_list layout to typed fields. The inflate overloads
 * create the tree and hand it to bind. bind looks up fourteen children by ID in a fixed order,
 * then either builds the binding or throws naming the first missing ID. As in
 * RvItemHomeAnchorListBinding, the root CardView serves both as getRoot's result and as the public
 * container field. Fields are final and set once, so one binding belongs to one view tree.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.app.view.TrapezoidImageView;
import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

public final class RvItemHomeMatchListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Points at the root itself rather than at a looked-up child.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final AppCompatImageView coverIv;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final AppCompatTextView leftTv;

  /**
   * bind casts the found view to TrapezoidImageView, so the layout must declare that class at this
   * ID; the same applies to the right-hand field.
   */
  @NonNull
  public final TrapezoidImageView liveAnchorIvLeft;

  @NonNull
  public final AppCompatImageView liveAnchorIvPk;

  @NonNull
  public final TrapezoidImageView liveAnchorIvRight;

  @NonNull
  public final FrameLayout liveFlyPkGame;

  @NonNull
  public final LinearLayout llGame;

  /**
   * A ConstraintLayout here, while the anchor item's llNick is a LinearLayout; code shared between
   * the two items cannot treat this field as one type.
   */
  @NonNull
  public final ConstraintLayout llNick;

  @NonNull
  public final AppCompatTextView onlineCountTv;

  @NonNull
  public final AppCompatTextView rightTv;

  @NonNull
  public final MarqueeTextView roomTv;

  /**
   * A Space still needs its ID in the layout, because bind requires it like every other child.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final AppCompatTextView turnTv;

  /**
   * Called only from bind, after all fourteen lookups succeeded.
   */
  private RvItemHomeMatchListBinding(@NonNull CardView rootView, @NonNull CardView container,
      @NonNull AppCompatImageView coverIv, @NonNull ImageView ivGame,
      @NonNull AppCompatTextView leftTv, @NonNull TrapezoidImageView liveAnchorIvLeft,
      @NonNull AppCompatImageView liveAnchorIvPk, @NonNull TrapezoidImageView liveAnchorIvRight,
      @NonNull FrameLayout liveFlyPkGame, @NonNull LinearLayout llGame,
      @NonNull ConstraintLayout llNick, @NonNull AppCompatTextView onlineCountTv,
      @NonNull AppCompatTextView rightTv, @NonNull MarqueeTextView roomTv, @NonNull Space space,
      @NonNull AppCompatTextView turnTv) {
    this.rootView = rootView;
    this.container = container;
    this.coverIv = coverIv;
    this.ivGame = ivGame;
    this.leftTv = leftTv;
    this.liveAnchorIvLeft = liveAnchorIvLeft;
    this.liveAnchorIvPk = liveAnchorIvPk;
    this.liveAnchorIvRight = liveAnchorIvRight;
    this.liveFlyPkGame = liveFlyPkGame;
    this.llGame = llGame;
    this.llNick = llNick;
    this.onlineCountTv = onlineCountTv;
    this.rightTv = rightTv;
    this.roomTv = roomTv;
    this.space = space;
    this.turnTv = turnTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemHomeMatchListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemHomeMatchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens separately below.
    View root = inflater.inflate(R.layout.rv_item_home_match_list, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemHomeMatchListBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    // Lookups run in a fixed order, and each one updates id first; for example, with cover_iv and
    // iv_game present but left_tv missing, the break leaves id at R.id.left_tv and the remaining
    // views are never searched.
    missingId: {
      // An unchecked cast: a root that is not a CardView throws ClassCastException before any
      // child is searched.
      CardView container = (CardView) rootView;

      id = R.id.cover_iv;
      AppCompatImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.left_tv;
      AppCompatTextView leftTv = ViewBindings.findChildViewById(rootView, id);
      if (leftTv == null) {
        break missingId;
      }

      id = R.id.live_anchor_iv_left;
      // The found view is cast to the declared type, so a different class at this ID throws
      // ClassCastException, not the missing-view error.
      TrapezoidImageView liveAnchorIvLeft = ViewBindings.findChildViewById(rootView, id);
      if (liveAnchorIvLeft == null) {
        break missingId;
      }

      id = R.id.live_anchor_iv_pk;
      AppCompatImageView liveAnchorIvPk = ViewBindings.findChildViewById(rootView, id);
      if (liveAnchorIvPk == null) {
        break missingId;
      }

      id = R.id.live_anchor_iv_right;
      TrapezoidImageView liveAnchorIvRight = ViewBindings.findChildViewById(rootView, id);
      if (liveAnchorIvRight == null) {
        break missingId;
      }

      id = R.id.live_fly_pk_game;
      FrameLayout liveFlyPkGame = ViewBindings.findChildViewById(rootView, id);
      if (liveFlyPkGame == null) {
        break missingId;
      }

      id = R.id.ll_game;
      LinearLayout llGame = ViewBindings.findChildViewById(rootView, id);
      if (llGame == null) {
        break missingId;
      }

      id = R.id.ll_nick;
      ConstraintLayout llNick = ViewBindings.findChildViewById(rootView, id);
      if (llNick == null) {
        break missingId;
      }

      id = R.id.online_count_tv;
      AppCompatTextView onlineCountTv = ViewBindings.findChildViewById(rootView, id);
      if (onlineCountTv == null) {
        break missingId;
      }

      id = R.id.right_tv;
      AppCompatTextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      id = R.id.room_tv;
      MarqueeTextView roomTv = ViewBindings.findChildViewById(rootView, id);
      if (roomTv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.turn_tv;
      AppCompatTextView turnTv = ViewBindings.findChildViewById(rootView, id);
      if (turnTv == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the root is passed both as rootView
      // and as container.
      return new RvItemHomeMatchListBinding((CardView) rootView, container, coverIv, ivGame, leftTv,
          liveAnchorIvLeft, liveAnchorIvPk, liveAnchorIvRight, liveFlyPkGame, llGame, llNick,
          onlineCountTv, rightTv, roomTv, space, turnTv);
    }
    // The package-qualified resource name puts the missing view's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
