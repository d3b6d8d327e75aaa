/*
 * Gives typed access to a layout whose root is a ConstraintLayout and whose children are an inner
 * ConstraintLayout, two image views, a MarqueeTextView and a text view. inflate creates the tree
 * and passes its root to bind, which resolves each child by id in a fixed order and throws
 * NullPointerException naming the first missing one. The root is exposed twice, through getRoot
 * and through openNoticeContainer.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;
import com.obronia.widget.marquee.MarqueeTextView;

public final class LayoutOpenNoticeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final AppCompatImageView messageCloseIv;

  @NonNull
  public final AppCompatImageView noticeIv;

  @NonNull
  public final MarqueeTextView noticeSettingMarquee;

  /**
   * Holds the root view itself, not a child; bind assigns it by casting, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout openNoticeContainer;

  @NonNull
  public final AppCompatTextView openNoticeTv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private LayoutOpenNoticeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull AppCompatImageView messageCloseIv,
      @NonNull AppCompatImageView noticeIv, @NonNull MarqueeTextView noticeSettingMarquee,
      @NonNull ConstraintLayout openNoticeContainer, @NonNull AppCompatTextView openNoticeTv) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.messageCloseIv = messageCloseIv;
    this.noticeIv = noticeIv;
    this.noticeSettingMarquee = noticeSettingMarquee;
    this.openNoticeContainer = openNoticeContainer;
    this.openNoticeTv = openNoticeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOpenNoticeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOpenNoticeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the new view. It is added to parent only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_open_notice_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOpenNoticeTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed. For
    // example, with notice_iv missing, the cl_top and message_close_iv lookups succeed and the
    // message names notice_iv.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.message_close_iv;
      AppCompatImageView messageCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (messageCloseIv == null) {
        break missingId;
      }

      id = R.id.notice_iv;
      AppCompatImageView noticeIv = ViewBindings.findChildViewById(rootView, id);
      if (noticeIv == null) {
        break missingId;
      }

      id = R.id.notice_setting_marquee;
      MarqueeTextView noticeSettingMarquee = ViewBindings.findChildViewById(rootView, id);
      if (noticeSettingMarquee == null) {
        break missingId;
      }

      // No lookup for the container, because it is the root. A root other than a ConstraintLayout
      // throws ClassCastException here, after the four lookups above have passed and before
      // open_notice_tv is checked.
      ConstraintLayout openNoticeContainer = (ConstraintLayout) rootView;

      id = R.id.open_notice_tv;
      AppCompatTextView openNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (openNoticeTv == null) {
        break missingId;
      }

      return new LayoutOpenNoticeTipsBinding((ConstraintLayout) rootView, clTop, messageCloseIv,
          noticeIv, noticeSettingMarquee, openNoticeContainer, openNoticeTv);
    }
    // Reached only via break; getResourceName turns the stored id into a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
