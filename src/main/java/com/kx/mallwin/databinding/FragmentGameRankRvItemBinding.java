/*
 * Binds one row of a ranking list: a ConstraintLayout root holding a rank number, an avatar, an
 * image beside a value text, a name, an extra info text, an SVGA animation view and two plain
 * views. The inflate overloads create the row and pass its root to bind. bind resolves nine
 * children by id, in order, and returns a holder whose fields are all non-null. If a child is
 * missing, it throws naming the first id that failed.
 */
package com.kx.mallwin.databinding;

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

import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The instance only stores view references, so rebinding a row's data means writing to these
 * fields each time.
 */
public final class FragmentGameRankRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider and shadow are typed as plain View, so any view class in the layout under these ids
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivHallRankAvatar;

  @NonNull
  public final AppCompatImageView ivHallRankMoodsLeft;

  /**
   * An SVGAImageView from the svgaplayer library, found like the other children. Nothing here
   * loads or starts an animation.
   */
  @NonNull
  public final SVGAImageView ivRankLiving;

  @NonNull
  public final View shadow;

  /**
   * Two text fields are plain TextView and two are AppCompatTextView. A view whose class does not
   * fit its field's type causes a ClassCastException in bind.
   */
  @NonNull
  public final TextView tvHallRankMoods;

  @NonNull
  public final AppCompatTextView tvHallRankName;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final AppCompatTextView vipInfo;

  private FragmentGameRankRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static FragmentGameRankRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRankRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the row the parent's layout params. The
    // addView below runs only when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_rank_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRankRvItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each id is written before its lookup, so when the block is left early, id names the first of
    // the nine views not found.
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

      // The root must be a ConstraintLayout; otherwise this cast throws even when all nine
      // children exist.
      return new FragmentGameRankRvItemBinding((ConstraintLayout) rootView, divider, ivHallRankAvatar,
          ivHallRankMoodsLeft, ivRankLiving, shadow, tvHallRankMoods, tvHallRankName, tvRankNum,
          vipInfo);
    }
    // For example, if divider and shadow are both missing, only divider's name appears, because
    // its check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
