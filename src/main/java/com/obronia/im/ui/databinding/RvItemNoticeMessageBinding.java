/*
 * Binds the rv_item_notice_message layout to typed fields: the RelativeLayout root plus seven
 * children, which are a FrameLayout, a ConstraintLayout, two images and three text views. Both
 * inflate methods end in bind, and bind also accepts a root inflated elsewhere. bind finds every
 * child by id before constructing anything, so a returned binding never holds a null field. The
 * first id not found is named in a NullPointerException.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;

public final class RvItemNoticeMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final ImageView head;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, so each argument has already passed its null check.
   */
  private RvItemNoticeMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout bottomContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView contentIv, @NonNull TextView contentTv, @NonNull ImageView head,
      @NonNull TextView skipTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.contentContainer = contentContainer;
    this.contentIv = contentIv;
    this.contentTv = contentTv;
    this.head = head;
    this.skipTv = skipTv;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own
    // layout width and height attributes are not kept on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemNoticeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned root is the item
    // itself and not the parent. The addView below does the attaching, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rv_item_notice_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemNoticeMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Checked in the order bottom_container, content_container, content_iv, content_tv, head,
    // skip_tv, title. A layout missing only title fails after six successful lookups and names
    // title.
    missingId: {
      id = R.id.bottom_container;
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. A root of another class fails here with
      // ClassCastException, not with the missing-view message.
      return new RvItemNoticeMessageBinding((RelativeLayout) rootView, bottomContainer,
          contentContainer, contentIv, contentTv, head, skipTv, title);
    }
    // id is the value set just before the failed lookup, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
