/*
 * Binds the rv_item_session_list_community layout to typed fields: a LinearLayout root, twelve
 * looked-up children of several view classes, and communityParent, which is the root itself. Both
 * inflate methods end in bind, which also takes a root inflated elsewhere. bind resolves every id
 * before constructing, so no field of a returned binding is null, and the first id not found is
 * named in a NullPointerException. Because communityParent and getRoot return one object, changes
 * made through either apply to the same view.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;

public final class RvItemSessionListCommunityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  /**
   * Same object as rootView, not a child; bind assigns it from the root without any id lookup.
   */
  @NonNull
  public final LinearLayout communityParent;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final TextView interactiveDateTime;

  @NonNull
  public final TextView interactiveMessageTv;

  @NonNull
  public final AppCompatTextView interactiveNumberTip;

  @NonNull
  public final FrameLayout portraitPanel;

  /**
   * Typed as View, so any view class under top_line is accepted.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final ImageView unreadNumberExplosion;

  private RvItemSessionListCommunityBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull LinearLayout communityParent,
      @NonNull LinearLayout contentLayout, @NonNull ImageView imgHead,
      @NonNull ImageView imgMsgStatus, @NonNull TextView interactiveDateTime,
      @NonNull TextView interactiveMessageTv, @NonNull AppCompatTextView interactiveNumberTip,
      @NonNull FrameLayout portraitPanel, @NonNull View topLine, @NonNull TextView tvNickname,
      @NonNull TextView tvOnlineState, @NonNull ImageView unreadNumberExplosion) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.communityParent = communityParent;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.interactiveDateTime = interactiveDateTime;
    this.interactiveMessageTv = interactiveMessageTv;
    this.interactiveNumberTip = interactiveNumberTip;
    this.portraitPanel = portraitPanel;
    this.topLine = topLine;
    this.tvNickname = tvNickname;
    this.tvOnlineState = tvOnlineState;
    this.unreadNumberExplosion = unreadNumberExplosion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemSessionListCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout width and height from the XML are not turned into
    // layout params on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSessionListCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the inflated item itself. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.rv_item_session_list_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSessionListCommunityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The lookup order is checkbox, then the root cast, then content_layout through
    // unread_number_explosion in alphabetical id order. The first null ends the block, and id then
    // holds that view's id.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup; the root itself is used. The cast comes after the checkbox check, so a missing
      // checkbox is reported first. A root of another class that has a checkbox then throws
      // ClassCastException here, before the remaining lookups.
      LinearLayout communityParent = (LinearLayout) rootView;

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_msg_status;
      ImageView imgMsgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgMsgStatus == null) {
        break missingId;
      }

      id = R.id.interactive_date_time;
      TextView interactiveDateTime = ViewBindings.findChildViewById(rootView, id);
      if (interactiveDateTime == null) {
        break missingId;
      }

      id = R.id.interactive_message_tv;
      TextView interactiveMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (interactiveMessageTv == null) {
        break missingId;
      }

      id = R.id.interactive_number_tip;
      AppCompatTextView interactiveNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (interactiveNumberTip == null) {
        break missingId;
      }

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = ViewBindings.findChildViewById(rootView, id);
      if (portraitPanel == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.unread_number_explosion;
      ImageView unreadNumberExplosion = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumberExplosion == null) {
        break missingId;
      }

      // Reached only with all twelve lookups non-null; rootView is passed in both the root and
      // communityParent positions.
      return new RvItemSessionListCommunityBinding((LinearLayout) rootView, checkbox,
          communityParent, contentLayout, imgHead, imgMsgStatus, interactiveDateTime,
          interactiveMessageTv, interactiveNumberTip, portraitPanel, topLine, tvNickname,
          tvOnlineState, unreadNumberExplosion);
    }
    // Only a break leads here, so id is the first id whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
