/*
 * Keeps the five child views of one layout ready for use: a title row holding a text and a switch
 * image, a refresh container and a list, all below a ConstraintLayout root. inflate builds the
 * tree from the layout resource and hands the root to bind. bind checks the children one by one in
 * a fixed order and raises NullPointerException with the first missing id, so a constructed
 * instance always has every field set.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 消息提醒 -- 私信
 */
public final class FramgentReminderPrivateChatBinding implements ViewBinding {
  /**
   * The view passed to bind after a cast to ConstraintLayout, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView allSwitch;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleContainer;

  private FramgentReminderPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView allSwitch, @NonNull RecyclerView recycleView,
      @NonNull SmartRefreshLayout refresh, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.allSwitch = allSwitch;
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.title = title;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentReminderPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentReminderPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned view is the layout root and not parent;
    // attaching is done below by addView, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.framgent_reminder_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentReminderPrivateChatBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; the throw after the block reads it to say which view was
    // absent.
    int id;
    // Order of lookups is all_switch, recycle_view, refresh, title, title_container; a break at
    // any step skips the rest.
    missingId: {
      id = R.id.all_switch;
      AppCompatImageView allSwitch = ViewBindings.findChildViewById(rootView, id);
      if (allSwitch == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // All five children were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new FramgentReminderPrivateChatBinding((ConstraintLayout) rootView, allSwitch,
          recycleView, refresh, title, titleContainer);
    }
    // The failing id is turned into its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
