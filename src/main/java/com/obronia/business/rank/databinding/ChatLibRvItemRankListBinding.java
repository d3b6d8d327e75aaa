/*
 * Binds one rank list row layout to typed references of its thirteen child views, and checks that
 * each view exists when the binding is built. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated row to bind. Both paths end in bind, which
 * looks up every view and only then calls the private constructor. The object keeps nothing but
 * those final references, so one instance serves for as long as the inflated row lives.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.rank.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ChatLibRvItemRankListBinding implements ViewBinding {
  /**
   * The row's top view, kept private and exposed through getRoot, whose return type is narrowed to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivHallRankAvatar;

  @NonNull
  public final ImageView ivHallRankAvatarDecoration;

  @NonNull
  public final AppCompatImageView ivHallRankTips;

  @NonNull
  public final SVGAImageView ivRankLiving;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final TextView tvHallRank;

  @NonNull
  public final TextView tvHallRankMoods;

  @NonNull
  public final ImageView tvHallRankMoodsLeft;

  @NonNull
  public final TextView tvHallRankName;

  @NonNull
  public final FrameLayout tvHallRankParent;

  @NonNull
  public final View vHallRankAvatarBg;

  @NonNull
  public final AppCompatTextView vipInfo;

  /**
   * Private so that bind is the only way to get an instance; bind reaches this call only after
   * every lookup returned a view, which is what makes the NonNull on each field hold.
   */
  private ChatLibRvItemRankListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivHallRankAvatar, @NonNull ImageView ivHallRankAvatarDecoration,
      @NonNull AppCompatImageView ivHallRankTips, @NonNull SVGAImageView ivRankLiving,
      @NonNull RelativeLayout rlImg, @NonNull TextView tvHallRank,
      @NonNull TextView tvHallRankMoods, @NonNull ImageView tvHallRankMoodsLeft,
      @NonNull TextView tvHallRankName, @NonNull FrameLayout tvHallRankParent,
      @NonNull View vHallRankAvatarBg, @NonNull AppCompatTextView vipInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHallRankAvatar = ivHallRankAvatar;
    this.ivHallRankAvatarDecoration = ivHallRankAvatarDecoration;
    this.ivHallRankTips = ivHallRankTips;
    this.ivRankLiving = ivRankLiving;
    this.rlImg = rlImg;
    this.tvHallRank = tvHallRank;
    this.tvHallRankMoods = tvHallRankMoods;
    this.tvHallRankMoodsLeft = tvHallRankMoodsLeft;
    this.tvHallRankName = tvHallRankName;
    this.tvHallRankParent = tvHallRankParent;
    this.vHallRankAvatarBg = vHallRankAvatarBg;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibRvItemRankListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means layout parameters declared on the row's root element have
    // nothing to resolve against, so the caller must supply them when adding the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibRvItemRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. The parent only supplies
    // layout parameters. The row is added by hand below so that bind receives the inflated row
    // itself, rather than the parent that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.chat_lib_rv_item_rank_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibRvItemRankListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; each step assigns it before searching, so breaking out of the
    // labelled block leaves the failing id here for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first null, so when several views are absent
    // only the first in this order is reported; a row missing both rl_img and vip_info fails
    // naming rl_img.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_hall_rank_avatar;
      // The local's declared type fixes the generic return type of findChildViewById, so a view
      // found under this id but of an unrelated class throws ClassCastException at this assignment
      // instead of breaking out.
      AppCompatImageView ivHallRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hall_rank_avatar_decoration;
      ImageView ivHallRankAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.iv_hall_rank_tips;
      AppCompatImageView ivHallRankTips = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankTips == null) {
        break missingId;
      }

      id = R.id.iv_rank_living;
      SVGAImageView ivRankLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivRankLiving == null) {
        break missingId;
      }

      id = R.id.rl_img;
      RelativeLayout rlImg = ViewBindings.findChildViewById(rootView, id);
      if (rlImg == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank;
      TextView tvHallRank = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRank == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank_moods;
      TextView tvHallRankMoods = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRankMoods == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank_moods_left;
      ImageView tvHallRankMoodsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRankMoodsLeft == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank_name;
      TextView tvHallRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRankName == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank_parent;
      FrameLayout tvHallRankParent = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRankParent == null) {
        break missingId;
      }

      id = R.id.v_hall_rank_avatar_bg;
      View vHallRankAvatarBg = ViewBindings.findChildViewById(rootView, id);
      if (vHallRankAvatarBg == null) {
        break missingId;
      }

      id = R.id.vip_info;
      AppCompatTextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // The root is cast only after every child was found; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new ChatLibRvItemRankListBinding((ConstraintLayout) rootView, divider,
          ivHallRankAvatar, ivHallRankAvatarDecoration, ivHallRankTips, ivRankLiving, rlImg,
          tvHallRank, tvHallRankMoods, tvHallRankMoodsLeft, tvHallRankName, tvHallRankParent,
          vHallRankAvatarBg, vipInfo);
    }
    // Reached only through a break, with id holding the first lookup that returned null;
    // getResourceName turns that integer into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
