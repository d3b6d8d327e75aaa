/*
 * Binds the notification layout, exposing two image views for avatar and icon and three text views
 * for message, name and time. inflate creates the view tree and optionally attaches it, then calls
 * bind. bind runs five lookups in a fixed order and builds the instance only if every child is
 * present. A single missing ID aborts the whole bind with an exception naming it.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class NotificationViewBinding implements ViewBinding {
  /**
   * Root given by getRoot. bind casts to LinearLayout, so a root of another type throws
   * ClassCastException after all five lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Plain ImageView and TextView fields, so AppCompat-specific methods are not available on them
   * without a cast.
   */
  @NonNull
  public final ImageView notificationAvatar;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final TextView notificationMessage;

  @NonNull
  public final TextView notificationName;

  @NonNull
  public final TextView notificationTime;

  private NotificationViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView notificationAvatar, @NonNull ImageView notificationIcon,
      @NonNull TextView notificationMessage, @NonNull TextView notificationName,
      @NonNull TextView notificationTime) {
    this.rootView = rootView;
    this.notificationAvatar = notificationAvatar;
    this.notificationIcon = notificationIcon;
    this.notificationMessage = notificationMessage;
    this.notificationName = notificationName;
    this.notificationTime = notificationTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the parent can set its layout params. Attaching is a
    // separate, optional step below.
    View root = inflater.inflate(R.layout.notification_view, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is avatar, icon, message, name, time. id tracks the current lookup, so if
    // the message and time views are both absent, the error names notification_message and time is
    // never checked.
    missingId: {
      id = R.id.notification_avatar;
      ImageView notificationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (notificationAvatar == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.notification_message;
      TextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_name;
      TextView notificationName = ViewBindings.findChildViewById(rootView, id);
      if (notificationName == null) {
        break missingId;
      }

      id = R.id.notification_time;
      TextView notificationTime = ViewBindings.findChildViewById(rootView, id);
      if (notificationTime == null) {
        break missingId;
      }

      return new NotificationViewBinding((LinearLayout) rootView, notificationAvatar,
          notificationIcon, notificationMessage, notificationName, notificationTime);
    }
    // Converts the failing ID to its resource name and throws NullPointerException. The
    // constructor is reached only after all five views are found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
