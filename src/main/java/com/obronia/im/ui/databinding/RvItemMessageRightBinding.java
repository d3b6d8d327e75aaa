/*
 * Binds the rv_item_message_right layout to typed fields for its RelativeLayout root and four
 * child views. Both inflate methods end in bind, and bind can also take a root inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds the instance only when all four are
 * present. Otherwise the first absent id is named in a NullPointerException.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;

public final class RvItemMessageRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fail;

  @NonNull
  public final ImageView head;

  @NonNull
  public final AppCompatTextView messageItemTextBody;

  @NonNull
  public final ProgressBar progress;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private RvItemMessageRightBinding(@NonNull RelativeLayout rootView, @NonNull ImageView fail,
      @NonNull ImageView head, @NonNull AppCompatTextView messageItemTextBody,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.fail = fail;
    this.head = head;
    this.messageItemTextBody = messageItemTextBody;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMessageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMessageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the item view rather than the parent. Attaching is left to
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_message_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMessageRightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run as fail, head, message_item_text_body, progress. If head and progress were both
    // absent, id would still hold R.id.head at the break, so only head is named.
    missingId: {
      id = R.id.fail;
      ImageView fail = ViewBindings.findChildViewById(rootView, id);
      if (fail == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.message_item_text_body;
      AppCompatTextView messageItemTextBody = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTextBody == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new RvItemMessageRightBinding((RelativeLayout) rootView, fail, head,
          messageItemTextBody, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
