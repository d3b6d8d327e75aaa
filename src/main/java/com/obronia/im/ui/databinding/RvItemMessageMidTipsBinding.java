/*
 * Binds a layout with a FrameLayout root to one TextView, messageItemTime. inflate builds the view
 * and forwards its root to bind, which either returns a binding with a non-null messageItemTime or
 * throws NullPointerException with that id's resource name.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;

public final class RvItemMessageMidTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView messageItemTime;

  private RvItemMessageMidTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView messageItemTime) {
    this.rootView = rootView;
    this.messageItemTime = messageItemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemMessageMidTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemMessageMidTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout params apply; attach stays false so root is the new view.
    // It is added to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.rv_item_message_mid_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemMessageMidTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one lookup, a break always means messageItemTime was missing, and id still holds its
    // id.
    missingId: {
      id = R.id.message_item_time;
      TextView messageItemTime = ViewBindings.findChildViewById(rootView, id);
      if (messageItemTime == null) {
        break missingId;
      }

      // Requires a FrameLayout root, or the cast throws ClassCastException.
      return new RvItemMessageMidTipsBinding((FrameLayout) rootView, messageItemTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
