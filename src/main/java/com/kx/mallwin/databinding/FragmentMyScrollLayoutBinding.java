/*
 * Holds typed references to the views of the fragment_my_scroll_layout layout, whose root is a
 * NestedScrollView. The inflate overloads inflate that layout and hand the root to bind, which
 * resolves every child by id in a fixed order and builds the holder only once all of them are
 * found. A holder comes only from bind, so every public field is non-null and fixed for the
 * holder's life, and getRoot returns the same NestedScrollView that nestScroll holds. The first id
 * that cannot be found, or a view of the wrong class, stops binding with an exception instead of
 * returning a partial holder.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

public final class FragmentMyScrollLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reached through getRoot; nestScroll holds the same object as a
   * public field.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  @NonNull
  public final AppCompatImageView avatarIvBox;

  @NonNull
  public final CardView cdBalance;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final AppCompatTextView fansTv;

  @NonNull
  public final AppCompatTextView followsTv;

  @NonNull
  public final AppCompatTextView friendsTv;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowDeposit;

  @NonNull
  public final AppCompatImageView ivBox;

  @NonNull
  public final FrameLayout llAvatar;

  @NonNull
  public final LinearLayout llAvatarBox;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final LinearLayout mineStaticsLl;

  @NonNull
  public final ConstraintLayout myClyTop;

  @NonNull
  public final AppCompatImageView myIvScan;

  @NonNull
  public final AppCompatImageView myIvSet;

  @NonNull
  public final View myLine;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same instance as
   * rootView and getRoot().
   */
  @NonNull
  public final NestedScrollView nestScroll;

  @NonNull
  public final ConstraintLayout personInfo;

  @NonNull
  public final RecyclerView rvBottom;

  @NonNull
  public final RecyclerView rvTop;

  @NonNull
  public final MarqueeTextView tvBalance;

  /**
   * Typed as AppCompatImageView, so code using it must treat it as an image view, not a text view.
   */
  @NonNull
  public final AppCompatImageView tvBalanceTxt;

  @NonNull
  public final AppCompatTextView tvDeposit;

  @NonNull
  public final AppCompatTextView tvLine;

  @NonNull
  public final AppCompatTextView tvLogin;

  @NonNull
  public final MarqueeTextView tvRecharge;

  @NonNull
  public final AppCompatTextView tvRegister;

  @NonNull
  public final AppCompatTextView welcomeTipsTv;

  /**
   * Private, so a holder can only be obtained through bind or inflate, which pass every argument
   * only after each lookup has returned non-null.
   */
  private FragmentMyScrollLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull AppCompatImageView avatarIvBox,
      @NonNull CardView cdBalance, @NonNull ConstraintLayout clBalance,
      @NonNull AppCompatTextView fansTv, @NonNull AppCompatTextView followsTv,
      @NonNull AppCompatTextView friendsTv, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrowDeposit, @NonNull AppCompatImageView ivBox,
      @NonNull FrameLayout llAvatar, @NonNull LinearLayout llAvatarBox,
      @NonNull LinearLayout llLogin, @NonNull LinearLayout mineStaticsLl,
      @NonNull ConstraintLayout myClyTop, @NonNull AppCompatImageView myIvScan,
      @NonNull AppCompatImageView myIvSet, @NonNull View myLine,
      @NonNull NestedScrollView nestScroll, @NonNull ConstraintLayout personInfo,
      @NonNull RecyclerView rvBottom, @NonNull RecyclerView rvTop,
      @NonNull MarqueeTextView tvBalance, @NonNull AppCompatImageView tvBalanceTxt,
      @NonNull AppCompatTextView tvDeposit, @NonNull AppCompatTextView tvLine,
      @NonNull AppCompatTextView tvLogin, @NonNull MarqueeTextView tvRecharge,
      @NonNull AppCompatTextView tvRegister, @NonNull AppCompatTextView welcomeTipsTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.avatarIvBox = avatarIvBox;
    this.cdBalance = cdBalance;
    this.clBalance = clBalance;
    this.fansTv = fansTv;
    this.followsTv = followsTv;
    this.friendsTv = friendsTv;
    this.ivArrow = ivArrow;
    this.ivArrowDeposit = ivArrowDeposit;
    this.ivBox = ivBox;
    this.llAvatar = llAvatar;
    this.llAvatarBox = llAvatarBox;
    this.llLogin = llLogin;
    this.mineStaticsLl = mineStaticsLl;
    this.myClyTop = myClyTop;
    this.myIvScan = myIvScan;
    this.myIvSet = myIvSet;
    this.myLine = myLine;
    this.nestScroll = nestScroll;
    this.personInfo = personInfo;
    this.rvBottom = rvBottom;
    this.rvTop = rvTop;
    this.tvBalance = tvBalance;
    this.tvBalanceTxt = tvBalanceTxt;
    this.tvDeposit = tvDeposit;
    this.tvLine = tvLine;
    this.tvLogin = tvLogin;
    this.tvRecharge = tvRecharge;
    this.tvRegister = tvRegister;
    this.welcomeTipsTv = welcomeTipsTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Covariant return of the ViewBinding contract, so callers get the NestedScrollView without
    // casting.
    return rootView;
  }

  @NonNull
  public static FragmentMyScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root gets no layout params derived from a parent and is
    // left detached, so the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the layout root's
    // attributes; attachToRoot is always false here because with true the inflater would return
    // the parent, and bind must receive the inflated root instead.
    View root = inflater.inflate(R.layout.fragment_my_scroll_layout, parent, false);
    // Attaching is done by hand after inflation; parent must be non-null when attachToParent is
    // true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated instance of this layout; rootView must be a NestedScrollView,
   * because it is cast both for nestScroll and for the private root field.
   */
  @NonNull
  public static FragmentMyScrollLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Each step stores its id before looking the view up, so a break leaves id naming the view
    // that failed; the block cannot fall through normally because its last statement returns.
    missingId: {
      id = R.id.avatar_iv;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of breaking
      // out.
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatar_iv_box;
      AppCompatImageView avatarIvBox = ViewBindings.findChildViewById(rootView, id);
      if (avatarIvBox == null) {
        break missingId;
      }

      id = R.id.cd_balance;
      CardView cdBalance = ViewBindings.findChildViewById(rootView, id);
      if (cdBalance == null) {
        break missingId;
      }

      id = R.id.cl_balance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.fans_tv;
      AppCompatTextView fansTv = ViewBindings.findChildViewById(rootView, id);
      if (fansTv == null) {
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

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_deposit;
      ImageView ivArrowDeposit = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDeposit == null) {
        break missingId;
      }

      id = R.id.ivBox;
      AppCompatImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      FrameLayout llAvatar = ViewBindings.findChildViewById(rootView, id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_avatar_box;
      LinearLayout llAvatarBox = ViewBindings.findChildViewById(rootView, id);
      if (llAvatarBox == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = ViewBindings.findChildViewById(rootView, id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.mine_statics_ll;
      LinearLayout mineStaticsLl = ViewBindings.findChildViewById(rootView, id);
      if (mineStaticsLl == null) {
        break missingId;
      }

      id = R.id.my_cly_top;
      ConstraintLayout myClyTop = ViewBindings.findChildViewById(rootView, id);
      if (myClyTop == null) {
        break missingId;
      }

      id = R.id.my_iv_scan;
      AppCompatImageView myIvScan = ViewBindings.findChildViewById(rootView, id);
      if (myIvScan == null) {
        break missingId;
      }

      id = R.id.my_iv_set;
      AppCompatImageView myIvSet = ViewBindings.findChildViewById(rootView, id);
      if (myIvSet == null) {
        break missingId;
      }

      id = R.id.my_line;
      View myLine = ViewBindings.findChildViewById(rootView, id);
      if (myLine == null) {
        break missingId;
      }

      // The root is not searched for; it is cast and reused as nestScroll. A root that is not a
      // NestedScrollView throws ClassCastException at this point, after the earlier lookups have
      // already passed.
      NestedScrollView nestScroll = (NestedScrollView) rootView;

      id = R.id.person_info;
      ConstraintLayout personInfo = ViewBindings.findChildViewById(rootView, id);
      if (personInfo == null) {
        break missingId;
      }

      id = R.id.rv_bottom;
      RecyclerView rvBottom = ViewBindings.findChildViewById(rootView, id);
      if (rvBottom == null) {
        break missingId;
      }

      id = R.id.rv_top;
      RecyclerView rvTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTop == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      MarqueeTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_txt;
      AppCompatImageView tvBalanceTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceTxt == null) {
        break missingId;
      }

      id = R.id.tv_deposit;
      AppCompatTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tv_line;
      AppCompatTextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_login;
      AppCompatTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      MarqueeTextView tvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_register;
      AppCompatTextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      id = R.id.welcome_tips_tv;
      AppCompatTextView welcomeTipsTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTipsTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast a second time for the private
      // rootView field, so rootView and nestScroll refer to one object.
      return new FragmentMyScrollLayoutBinding((NestedScrollView) rootView, avatarIv, avatarIvBox,
          cdBalance, clBalance, fansTv, followsTv, friendsTv, ivArrow, ivArrowDeposit, ivBox,
          llAvatar, llAvatarBox, llLogin, mineStaticsLl, myClyTop, myIvScan, myIvSet, myLine,
          nestScroll, personInfo, rvBottom, rvTop, tvBalance, tvBalanceTxt, tvDeposit, tvLine,
          tvLogin, tvRecharge, tvRegister, welcomeTipsTv);
    }
    // Turns the numeric id into its full resource name in package:type/entry form for the message.
    // Example: if every view up to fans_tv resolves but follows_tv does not, id still holds
    // R.id.follows_tv and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates out of whichever bind or inflate call the caller made, so no partly
    // filled holder ever escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
