/*
 * Binds the chat_lib_rv_item_rank_list2 layout: a ConstraintLayout root holding a divider, a
 * shadow view, two AppCompatImageViews for avatar and moods icon, an SVGAImageView from the
 * svgaplayer library, and four text views for moods, name, rank number and vipInfo. inflate builds
 * the tree and passes it to bind, which finds the nine children in declaration order and either
 * returns a binding holding all of them or throws naming the first one missing.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ChatLibRvItemRankList2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivHallRankAvatar;

  @NonNull
  public final AppCompatImageView ivHallRankMoodsLeft;

  /**
   * The layout must declare this exact view class under iv_rank_living, since bind assigns the
   * lookup result to an SVGAImageView variable.
   */
  @NonNull
  public final SVGAImageView ivRankLiving;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvHallRankMoods;

  @NonNull
  public final AppCompatTextView tvHallRankName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final AppCompatTextView vipInfo;

  private ChatLibRvItemRankList2Binding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivHallRankAvatar,
      @NonNull AppCompatImageView ivHallRankMoodsLeft, @NonNull SVGAImageView ivRankLiving,
      @NonNull View shadow, @NonNull TextView tvHallRankMoods,
      @NonNull AppCompatTextView tvHallRankName, @NonNull TextView tvRankNum,
      @NonNull AppCompatTextView vipInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHallRankAvatar = ivHallRankAvatar;
    this.ivHallRankMoodsLeft = ivHallRankMoodsLeft;
    this.ivRankLiving = ivRankLiving;
    this.shadow = shadow;
    this.tvHallRankMoods = tvHallRankMoods;
    this.tvHallRankName = tvHallRankName;
    this.tvRankNum = tvRankNum;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibRvItemRankList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers inflating for a parent container can pass it with attachToParent false to get
   * parent-derived LayoutParams without the view being added.
   */
  @NonNull
  public static ChatLibRvItemRankList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when asked, is done below so the inflated root
    // rather than parent is what bind receives.
    View root = inflater.inflate(R.layout.chat_lib_rv_item_rank_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibRvItemRankList2Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup is mandatory: a null at any of the nine ids breaks out with id naming it, and
    // the remaining ids are skipped.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_hall_rank_avatar;
      AppCompatImageView ivHallRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankAvatar == null) {
        break missingId;
      }

      id = R.id.iv_hall_rank_moods_left;
      AppCompatImageView ivHallRankMoodsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankMoodsLeft == null) {
        break missingId;
      }

      id = R.id.iv_rank_living;
      SVGAImageView ivRankLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivRankLiving == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank_moods;
      TextView tvHallRankMoods = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRankMoods == null) {
        break missingId;
      }

      id = R.id.tv_hall_rank_name;
      AppCompatTextView tvHallRankName = ViewBindings.findChildViewById(rootView, id);
      if (tvHallRankName == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.vip_info;
      AppCompatTextView vipInfo = ViewBindings.findChildViewById(rootView, id);
      if (vipInfo == null) {
        break missingId;
      }

      // All nine children were found, so the constructor receives only non-null views; the root
      // cast throws ClassCastException if the inflated top view is not a ConstraintLayout.
      return new ChatLibRvItemRankList2Binding((ConstraintLayout) rootView, divider,
          ivHallRankAvatar, ivHallRankMoodsLeft, ivRankLiving, shadow, tvHallRankMoods,
          tvHallRankName, tvRankNum, vipInfo);
    }
    // Builds the message from the resource name of the first missing id, for example tv_rank_num
    // when only that child is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
