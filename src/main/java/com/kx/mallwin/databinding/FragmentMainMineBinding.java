/*
 * Binds the views of the fragment_main_mine layout, eighteen children under a ConstraintLayout
 * root, to public final fields. Callers inflate through either inflate overload or pass an
 * existing tree to bind; both paths end in bind. bind checks each ID in turn and creates the
 * holder only after every lookup returns a view. A missing ID aborts with a NullPointerException
 * that names the resource, and the instance keeps no state beyond these references.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentMainMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatImageView avatarIvBox;

  @NonNull
  public final AppCompatTextView fansTv;

  /**
   * Declared as NestedScrollView; bind casts the found view to the field's type, so a view of
   * another class under this ID fails there.
   */
  @NonNull
  public final NestedScrollView flMineRvBox;

  @NonNull
  public final AppCompatTextView followsTv;

  @NonNull
  public final AppCompatTextView friendsTv;

  @NonNull
  public final AppCompatTextView groupTv;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Declared as FrameLayout; the lookup casts to this type whatever the name suggests.
   */
  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final AppCompatImageView mineBgIv;

  @NonNull
  public final RecyclerView mineRv;

  @NonNull
  public final LinearLayout mineStaticsLl;

  /**
   * A ConstraintLayout found by ID beneath the root; it is distinct from rootView, which has the
   * same type but is never looked up by ID.
   */
  @NonNull
  public final ConstraintLayout personInfo;

  @NonNull
  public final AppCompatImageView scanIvIt;

  /**
   * Space views draw nothing but are still required: bind fails if either spacer ID is absent.
   */
  @NonNull
  public final Space spacerMine;

  @NonNull
  public final Space spacerRvTop;

  @NonNull
  public final Toolbar toolbarMine;

  @NonNull
  public final AppCompatTextView welcomeTipsTv;

  /**
   * Private, so every instance comes from bind with all eighteen views already found non-null.
   */
  private FragmentMainMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView avatarIvBox,
      @NonNull AppCompatTextView fansTv, @NonNull NestedScrollView flMineRvBox,
      @NonNull AppCompatTextView followsTv, @NonNull AppCompatTextView friendsTv,
      @NonNull AppCompatTextView groupTv, @NonNull ImageView ivArrow, @NonNull FrameLayout llAvatar,
      @NonNull AppCompatImageView mineBgIv, @NonNull RecyclerView mineRv,
      @NonNull LinearLayout mineStaticsLl, @NonNull ConstraintLayout personInfo,
      @NonNull AppCompatImageView scanIvIt, @NonNull Space spacerMine, @NonNull Space spacerRvTop,
      @NonNull Toolbar toolbarMine, @NonNull AppCompatTextView welcomeTipsTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarIvBox = avatarIvBox;
    this.fansTv = fansTv;
    this.flMineRvBox = flMineRvBox;
    this.followsTv = followsTv;
    this.friendsTv = friendsTv;
    this.groupTv = groupTv;
    this.ivArrow = ivArrow;
    this.llAvatar = llAvatar;
    this.mineBgIv = mineBgIv;
    this.mineRv = mineRv;
    this.mineStaticsLl = mineStaticsLl;
    this.personInfo = personInfo;
    this.scanIvIt = scanIvIt;
    this.spacerMine = spacerMine;
    this.spacerRvTop = spacerRvTop;
    this.toolbarMine = toolbarMine;
    this.welcomeTipsTv = welcomeTipsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params the root element declares are not applied until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root and not the parent; a
    // non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_mine, parent, false);
    // attachToParent true with a null parent fails at addView, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical order of ID name, so when several views are missing, the one
   * reported is the first in that order. Example: if both fans_tv and toolbar_mine are absent, the
   * message names fans_tv.
   */
  @NonNull
  public static FragmentMainMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each lookup so that the error path can report which view was missing.
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv_box;
      AppCompatImageView avatarIvBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarIvBox == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      AppCompatTextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
        break missingId;
      }

      id = R.id.fl_mine_rv_box;
      NestedScrollView flMineRvBox = ViewBindings.findChildViewById(rootView, id);
      if (flMineRvBox == null) {
        break missingId;
      }

      id = R.id.follows_tv;
      AppCompatTextView followsTv = ViewBindings.findChildViewById(rootView, id);
      if (followsTv == null) {
        break missingId;
      }

      id = R.id.friends_tv;
      AppCompatTextView friendsTv = ViewBindings.findChildViewById(rootView, id);
      if (friendsTv == null) {
        break missingId;
      }

      id = R.id.group_tv;
      AppCompatTextView groupTv = ViewBindings.findChildViewById(rootView, id);
      if (groupTv == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.mine_bg_iv;
      AppCompatImageView mineBgIv = ViewBindings.findChildViewById(rootView, id);
      if (mineBgIv == null) {
        break missingId;
      }

      id = R.id.mine_rv;
      RecyclerView mineRv = ViewBindings.findChildViewById(rootView, id);
      if (mineRv == null) {
        break missingId;
      }

      id = R.id.mine_statics_ll;
      LinearLayout mineStaticsLl = ViewBindings.findChildViewById(rootView, id);
      if (mineStaticsLl == null) {
        break missingId;
      }

      id = R.id.person_info;
      ConstraintLayout personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.scan_iv_it;
      AppCompatImageView scanIvIt = ViewBindings.findChildViewById(rootView, id);
      if (scanIvIt == null) {
        break missingId;
      }

      id = R.id.spacer_mine;
      Space spacerMine = ViewBindings.findChildViewById(rootView, id);
      if (spacerMine == null) {
        break missingId;
      }

      id = R.id.spacer_rv_top;
      Space spacerRvTop = ViewBindings.findChildViewById(rootView, id);
      if (spacerRvTop == null) {
        break missingId;
      }

      id = R.id.toolbar_mine;
      Toolbar toolbarMine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMine == null) {
        break missingId;
      }

      id = R.id.welcome_tips_tv;
      AppCompatTextView welcomeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTipsTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another type
      // throws ClassCastException instead of the missing-view error.
      return new FragmentMainMineBinding((ConstraintLayout) rootView, avatarIv, avatarIvBox, fansTv,
          flMineRvBox, followsTv, friendsTv, groupTv, ivArrow, llAvatar, mineBgIv, mineRv,
          mineStaticsLl, personInfo, scanIvIt, spacerMine, spacerRvTop, toolbarMine, welcomeTipsTv);
    }
    // Turns the integer ID into its resource name for the message; for example, when only
    // welcome_tips_tv is absent, that name is what appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
