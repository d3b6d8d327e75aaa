/*
 * Binds the vip join-room message layout, a ConstraintLayout root with eleven required children,
 * to typed fields. The children are two LinearLayouts, three SVGAImageViews, three image views, a
 * nested ConstraintLayout, a FrameLayout and a MarqueeTextView. inflate builds the tree and
 * delegates to bind, which looks each child up in alphabetical order of its ID and constructs the
 * binding only when all eleven are found. The first missing child ends the lookup with a
 * NullPointerException naming its ID.
 */
package com.obronia.business.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.vip.R;
import com.obronia.widget.marquee.MarqueeTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class ChatLibRvMessageVipJoinRoomBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the view handed to bind, cast to ConstraintLayout and
   * distinct from the nested headContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLineContainer;

  @NonNull
  public final SVGAImageView firstLightSvga;

  @NonNull
  public final SVGAImageView foregroundLight;

  @NonNull
  public final ConstraintLayout headContainer;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final SVGAImageView lastLightSvga;

  @NonNull
  public final FrameLayout llyJrVipBg;

  @NonNull
  public final AppCompatImageView midLineView;

  @NonNull
  public final LinearLayout topLineContainer;

  @NonNull
  public final MarqueeTextView tvJrNick;

  @NonNull
  public final AppCompatImageView vipRing;

  private ChatLibRvMessageVipJoinRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLineContainer, @NonNull SVGAImageView firstLightSvga,
      @NonNull SVGAImageView foregroundLight, @NonNull ConstraintLayout headContainer,
      @NonNull AppCompatImageView ivHead, @NonNull SVGAImageView lastLightSvga,
      @NonNull FrameLayout llyJrVipBg, @NonNull AppCompatImageView midLineView,
      @NonNull LinearLayout topLineContainer, @NonNull MarqueeTextView tvJrNick,
      @NonNull AppCompatImageView vipRing) {
    this.rootView = rootView;
    this.bottomLineContainer = bottomLineContainer;
    this.firstLightSvga = firstLightSvga;
    this.foregroundLight = foregroundLight;
    this.headContainer = headContainer;
    this.ivHead = ivHead;
    this.lastLightSvga = lastLightSvga;
    this.llyJrVipBg = llyJrVipBg;
    this.midLineView = midLineView;
    this.topLineContainer = topLineContainer;
    this.tvJrNick = tvJrNick;
    this.vipRing = vipRing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibRvMessageVipJoinRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the XML root's layout_ attributes are not applied until the
    // caller adds the view with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibRvMessageVipJoinRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the item root itself is returned; a given parent only
    // supplies layout params here.
    View root = inflater.inflate(R.layout.chat_lib_rv_message_vip_join_room, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibRvMessageVipJoinRoomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // findChildViewById searches the root's descendants, not the root, so children nested inside
    // headContainer or the line containers are still found. Because checks stop at the first
    // failure, if both iv_head and vip_ring are absent the message names iv_head, and vip_ring is
    // never looked up.
    missingId: {
      id = R.id.bottom_line_container;
      LinearLayout bottomLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineContainer == null) {
        break missingId;
      }

      id = R.id.first_light_svga;
      SVGAImageView firstLightSvga = ViewBindings.findChildViewById(rootView, id);
      if (firstLightSvga == null) {
        break missingId;
      }

      id = R.id.foreground_light;
      SVGAImageView foregroundLight = ViewBindings.findChildViewById(rootView, id);
      if (foregroundLight == null) {
        break missingId;
      }

      id = R.id.head_container;
      ConstraintLayout headContainer = ViewBindings.findChildViewById(rootView, id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.iv_head;
      AppCompatImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.last_light_svga;
      SVGAImageView lastLightSvga = ViewBindings.findChildViewById(rootView, id);
      if (lastLightSvga == null) {
        break missingId;
      }

      id = R.id.lly_jr_vip_bg;
      FrameLayout llyJrVipBg = ViewBindings.findChildViewById(rootView, id);
      if (llyJrVipBg == null) {
        break missingId;
      }

      id = R.id.mid_line_view;
      AppCompatImageView midLineView = ViewBindings.findChildViewById(rootView, id);
      if (midLineView == null) {
        break missingId;
      }

      id = R.id.top_line_container;
      LinearLayout topLineContainer = ViewBindings.findChildViewById(rootView, id);
      if (topLineContainer == null) {
        break missingId;
      }

      id = R.id.tv_jr_nick;
      MarqueeTextView tvJrNick = ViewBindings.findChildViewById(rootView, id);
      if (tvJrNick == null) {
        break missingId;
      }

      id = R.id.vip_ring;
      AppCompatImageView vipRing = ViewBindings.findChildViewById(rootView, id);
      if (vipRing == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the layout root must be a ConstraintLayout
      // or this cast throws ClassCastException.
      return new ChatLibRvMessageVipJoinRoomBinding((ConstraintLayout) rootView,
          bottomLineContainer, firstLightSvga, foregroundLight, headContainer, ivHead,
          lastLightSvga, llyJrVipBg, midLineView, topLineContainer, tvJrNick, vipRing);
    }
    // Reached only through a break, when id holds the first missing view; getResourceName turns it
    // into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
