/*
 * Binds the top-three variant of a rank list row to typed references of its twelve child views.
 * Compared with the plain row binding it adds a shadow view and types ivHallRankMoodsLeft and
 * tvHallRankName as AppCompat widgets, and it has no tvHallRank or tvHallRankParent. Both inflate
 * methods and any caller holding an inflated row go through bind. bind resolves every view before
 * the private constructor runs, so a half-filled binding never exists.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ChatLibRvItemRankListTopThreeBinding implements ViewBinding {
  /**
   * Private root of the row; getRoot returns it as a ConstraintLayout so callers can use
   * constraint-specific methods without casting.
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
  public final AppCompatImageView ivHallRankMoodsLeft;

  @NonNull
  public final AppCompatImageView ivHallRankTips;

  @NonNull
  public final SVGAImageView ivRankLiving;

  @NonNull
  public final RelativeLayout rlImg;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView tvHallRankMoods;

  @NonNull
  public final AppCompatTextView tvHallRankName;

  @NonNull
  public final View vHallRankAvatarBg;

  @NonNull
  public final AppCompatTextView vipInfo;

  /**
   * Only bind calls this, and only once all twelve lookups succeeded, so every public field is
   * non-null and fixed for the life of the object.
   */
  private ChatLibRvItemRankListTopThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull AppCompatImageView ivHallRankAvatar,
      @NonNull ImageView ivHallRankAvatarDecoration,
      @NonNull AppCompatImageView ivHallRankMoodsLeft,
      @NonNull AppCompatImageView ivHallRankTips, @NonNull SVGAImageView ivRankLiving,
      @NonNull RelativeLayout rlImg, @NonNull View shadow, @NonNull TextView tvHallRankMoods,
      @NonNull AppCompatTextView tvHallRankName, @NonNull View vHallRankAvatarBg,
      @NonNull AppCompatTextView vipInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivHallRankAvatar = ivHallRankAvatar;
    this.ivHallRankAvatarDecoration = ivHallRankAvatarDecoration;
    this.ivHallRankMoodsLeft = ivHallRankMoodsLeft;
    this.ivHallRankTips = ivHallRankTips;
    this.ivRankLiving = ivRankLiving;
    this.rlImg = rlImg;
    this.shadow = shadow;
    this.tvHallRankMoods = tvHallRankMoods;
    this.tvHallRankName = tvHallRankName;
    this.vHallRankAvatarBg = vHallRankAvatarBg;
    this.vipInfo = vipInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibRvItemRankListTopThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout attributes on the row's root element are not turned into
    // layout parameters; the caller has to set them before the row is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibRvItemRankListTopThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the row itself, which bind needs;
    // attaching, when asked for, happens in the next step through addView.
    View root = inflater.inflate(R.layout.chat_lib_rv_item_rank_list_top_three, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibRvItemRankListTopThreeBinding bind(@NonNull View rootView) {
    // Carries the id of the current lookup out of the labelled block, so the error path knows
    // which view was absent.
    int id;
    // The lookup order decides what is reported when several views are missing: only the first
    // null stops the block. A layout lacking both shadow and vip_info reports shadow.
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

      id = R.id.iv_hall_rank_avatar_decoration;
      ImageView ivHallRankAvatarDecoration = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankAvatarDecoration == null) {
        break missingId;
      }

      id = R.id.iv_hall_rank_moods_left;
      // Because the local is typed AppCompatImageView, a plain ImageView under this id throws
      // ClassCastException here, not the missing-view error.
      AppCompatImageView ivHallRankMoodsLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivHallRankMoodsLeft == null) {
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

      // The cast to ConstraintLayout runs only after all children were found, so a wrong root type
      // surfaces as ClassCastException at this point.
      return new ChatLibRvItemRankListTopThreeBinding((ConstraintLayout) rootView, divider,
          ivHallRankAvatar, ivHallRankAvatarDecoration, ivHallRankMoodsLeft, ivHallRankTips,
          ivRankLiving, rlImg, shadow, tvHallRankMoods, tvHallRankName, vHallRankAvatarBg, vipInfo);
    }
    // Only a break leads here; the stored id is turned into its resource name so the exception
    // names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
