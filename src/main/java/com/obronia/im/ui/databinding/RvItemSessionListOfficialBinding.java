/*
 * Binds the rv_item_session_list_official layout to typed fields: a LinearLayout root, twelve
 * looked-up children of several view classes, and officialParent, which is the root itself. Both
 * inflate methods end in bind, which also accepts a root inflated elsewhere. bind resolves every
 * id before constructing, so a returned binding has no null field, and the first id not found is
 * named in a NullPointerException. officialParent and getRoot return one object, so changes made
 * through either reach the same view.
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

public final class RvItemSessionListOfficialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so bottom_line may be any view class; the typed fields must match their layout
   * classes, or bind throws ClassCastException.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgMsgStatus;

  @NonNull
  public final TextView officialDateTime;

  @NonNull
  public final TextView officialMessageTv;

  @NonNull
  public final AppCompatTextView officialNumberTip;

  /**
   * Not a child: bind assigns the root here without a lookup, so this is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout officialParent;

  @NonNull
  public final FrameLayout portraitPanel;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final ImageView unreadNumberExplosion;

  /**
   * Private; only bind builds instances, after checking every looked-up view against null.
   */
  private RvItemSessionListOfficialBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ImageView checkbox, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imgHead, @NonNull ImageView imgMsgStatus,
      @NonNull TextView officialDateTime, @NonNull TextView officialMessageTv,
      @NonNull AppCompatTextView officialNumberTip, @NonNull LinearLayout officialParent,
      @NonNull FrameLayout portraitPanel, @NonNull TextView tvNickname,
      @NonNull TextView tvOnlineState, @NonNull ImageView unreadNumberExplosion) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkbox = checkbox;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.officialDateTime = officialDateTime;
    this.officialMessageTv = officialMessageTv;
    this.officialNumberTip = officialNumberTip;
    this.officialParent = officialParent;
    this.portraitPanel = portraitPanel;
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
  public static RvItemSessionListOfficialBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params built from its XML width and height.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSessionListOfficialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, because attachToRoot is false. root is therefore the
    // item view, and addView attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.rv_item_session_list_official, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSessionListOfficialBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in alphabetical id order from bottom_line to unread_number_explosion, with the
    // root cast placed between official_number_tip and portrait_panel. For example, a layout
    // missing only tv_nickname passes nine lookups and the cast, then names tv_nickname.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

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

      id = R.id.official_date_time;
      TextView officialDateTime = ViewBindings.findChildViewById(rootView, id);
      if (officialDateTime == null) {
        break missingId;
      }

      id = R.id.official_message_tv;
      TextView officialMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (officialMessageTv == null) {
        break missingId;
      }

      id = R.id.official_number_tip;
      AppCompatTextView officialNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (officialNumberTip == null) {
        break missingId;
      }

      // The cast sits after official_number_tip, so a root of the wrong class that has all earlier
      // views throws ClassCastException here. A missing earlier view is reported first.
      LinearLayout officialParent = (LinearLayout) rootView;

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = ViewBindings.findChildViewById(rootView, id);
      if (portraitPanel == null) {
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

      // rootView fills both the root slot and the officialParent slot.
      return new RvItemSessionListOfficialBinding((LinearLayout) rootView, bottomLine, checkbox,
          contentLayout, imgHead, imgMsgStatus, officialDateTime, officialMessageTv,
          officialNumberTip, officialParent, portraitPanel, tvNickname, tvOnlineState,
          unreadNumberExplosion);
    }
    // Only a break reaches here, so id holds the first id that came back null, turned into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
