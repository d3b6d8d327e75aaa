/*
 * Binds the system row of the session list (layout rv_item_session_list_sys) to typed view fields.
 * inflate builds the row and passes its root to bind, which finds each required child by id and
 * hands them all to the private constructor. If any child is absent, bind throws a
 * NullPointerException naming that id, so a returned binding has every field set. The fields are
 * final and set once, so callers read the views directly instead of looking them up again on each
 * use.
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

public final class RvItemSessionListSysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
  public final FrameLayout portraitPanel;

  @NonNull
  public final TextView sysDateTime;

  @NonNull
  public final TextView sysMessageTv;

  @NonNull
  public final AppCompatTextView sysNumberTip;

  /**
   * Same object as rootView: bind fills it by casting the root, not by searching for a child.
   */
  @NonNull
  public final LinearLayout sysParent;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final ImageView unreadNumberExplosion;

  private RvItemSessionListSysBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView checkbox, @NonNull LinearLayout contentLayout,
      @NonNull ImageView imgHead, @NonNull ImageView imgMsgStatus,
      @NonNull FrameLayout portraitPanel, @NonNull TextView sysDateTime,
      @NonNull TextView sysMessageTv, @NonNull AppCompatTextView sysNumberTip,
      @NonNull LinearLayout sysParent, @NonNull View topLine, @NonNull TextView tvNickname,
      @NonNull TextView tvOnlineState, @NonNull ImageView unreadNumberExplosion) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkbox = checkbox;
    this.contentLayout = contentLayout;
    this.imgHead = imgHead;
    this.imgMsgStatus = imgMsgStatus;
    this.portraitPanel = portraitPanel;
    this.sysDateTime = sysDateTime;
    this.sysMessageTv = sysMessageTv;
    this.sysNumberTip = sysNumberTip;
    this.sysParent = sysParent;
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
  public static RvItemSessionListSysBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the row's root are not turned into
    // LayoutParams, because there is no container to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemSessionListSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes produce matching LayoutParams, and false
    // defers attaching. As a result, attachToParent true needs a non-null parent for the addView
    // below.
    View root = inflater.inflate(R.layout.rv_item_session_list_sys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemSessionListSysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported below.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the id that failed. This
    // skips the constructor call and falls through to the error after the block.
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

      id = R.id.portrait_panel;
      FrameLayout portraitPanel = ViewBindings.findChildViewById(rootView, id);
      if (portraitPanel == null) {
        break missingId;
      }

      id = R.id.sys_date_time;
      TextView sysDateTime = ViewBindings.findChildViewById(rootView, id);
      if (sysDateTime == null) {
        break missingId;
      }

      id = R.id.sys_message_tv;
      TextView sysMessageTv = ViewBindings.findChildViewById(rootView, id);
      if (sysMessageTv == null) {
        break missingId;
      }

      id = R.id.sys_number_tip;
      AppCompatTextView sysNumberTip = ViewBindings.findChildViewById(rootView, id);
      if (sysNumberTip == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      LinearLayout sysParent = (LinearLayout) rootView;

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

      // Reached only when all thirteen lookups found a view.
      return new RvItemSessionListSysBinding((LinearLayout) rootView, bottomLine, checkbox,
          contentLayout, imgHead, imgMsgStatus, portraitPanel, sysDateTime, sysMessageTv,
          sysNumberTip, sysParent, topLine, tvNickname, tvOnlineState, unreadNumberExplosion);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For example, the message ends in id/top_line when the top line is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
