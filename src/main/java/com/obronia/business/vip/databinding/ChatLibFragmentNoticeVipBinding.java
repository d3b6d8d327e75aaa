/*
 * Binds the notice_vip fragment layout, a FrameLayout root holding four light images, a marquee
 * text view and two containers, to typed fields. Both inflate methods build the view tree and hand
 * it to bind, which looks up each of the seven children by ID in a fixed order. The binding is
 * constructed only once all seven are found. A missing child stops the lookup and raises a
 * NullPointerException naming the first absent ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.vip.R;
import com.obronia.widget.marquee.MarqueeTextView;

public final class ChatLibFragmentNoticeVipBinding implements ViewBinding {
  /**
   * The root that getRoot returns; it is the same view object that was passed to bind, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView bottomLight;

  @NonNull
  public final AppCompatImageView leftLight;

  @NonNull
  public final MarqueeTextView noticeVip;

  @NonNull
  public final LinearLayout noticeVipContainer;

  @NonNull
  public final FrameLayout noticeVipParent;

  @NonNull
  public final AppCompatImageView rightLight;

  @NonNull
  public final AppCompatImageView topLight;

  private ChatLibFragmentNoticeVipBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView bottomLight, @NonNull AppCompatImageView leftLight,
      @NonNull MarqueeTextView noticeVip, @NonNull LinearLayout noticeVipContainer,
      @NonNull FrameLayout noticeVipParent, @NonNull AppCompatImageView rightLight,
      @NonNull AppCompatImageView topLight) {
    this.rootView = rootView;
    this.bottomLight = bottomLight;
    this.leftLight = leftLight;
    this.noticeVip = noticeVip;
    this.noticeVipContainer = noticeVipContainer;
    this.noticeVipParent = noticeVipParent;
    this.rightLight = rightLight;
    this.topLight = topLight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibFragmentNoticeVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and does not attach, so the layout_ attributes of the XML root have no
    // container to resolve against; the caller supplies layout params when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibFragmentNoticeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself; a
    // non-null parent still lends its layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.chat_lib_fragment_notice_vip, parent, false);
    // attachToParent true requires a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibFragmentNoticeVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    // Lookups run in this order, so with several views absent the exception names the first one:
    // if both left_light and top_light are missing, the message names left_light.
    // findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.bottom_light;
      AppCompatImageView bottomLight = ViewBindings.findChildViewById(rootView, id);
      if (bottomLight == null) {
        break missingId;
      }

      id = R.id.left_light;
      AppCompatImageView leftLight = ViewBindings.findChildViewById(rootView, id);
      if (leftLight == null) {
        break missingId;
      }

      id = R.id.notice_vip;
      MarqueeTextView noticeVip = ViewBindings.findChildViewById(rootView, id);
      if (noticeVip == null) {
        break missingId;
      }

      id = R.id.notice_vip_container;
      LinearLayout noticeVipContainer = ViewBindings.findChildViewById(rootView, id);
      if (noticeVipContainer == null) {
        break missingId;
      }

      id = R.id.notice_vip_parent;
      FrameLayout noticeVipParent = ViewBindings.findChildViewById(rootView, id);
      if (noticeVipParent == null) {
        break missingId;
      }

      id = R.id.right_light;
      AppCompatImageView rightLight = ViewBindings.findChildViewById(rootView, id);
      if (rightLight == null) {
        break missingId;
      }

      id = R.id.top_light;
      AppCompatImageView topLight = ViewBindings.findChildViewById(rootView, id);
      if (topLight == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChatLibFragmentNoticeVipBinding((FrameLayout) rootView, bottomLight, leftLight,
          noticeVip, noticeVipContainer, noticeVipParent, rightLight, topLight);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
