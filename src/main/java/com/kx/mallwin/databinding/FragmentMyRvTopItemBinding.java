/*
 * Binds the fragment_my_rv_top_item layout to an image view, a plain View and a MarqueeTextView
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks the
 * three views in order and throws for the first one missing.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;

public final class FragmentMyRvTopItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopItem;

  /**
   * Declared as a plain View, so a view of any type carrying the message_tips id satisfies the
   * lookup.
   */
  @NonNull
  public final View messageTips;

  @NonNull
  public final MarqueeTextView tvTopName;

  private FragmentMyRvTopItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopItem, @NonNull View messageTips,
      @NonNull MarqueeTextView tvTopName) {
    this.rootView = rootView;
    this.ivTopItem = ivTopItem;
    this.messageTips = messageTips;
    this.tvTopName = tvTopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyRvTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyRvTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; with a non-null parent the root still gets its layout parameters from it.
    View root = inflater.inflate(R.layout.fragment_my_rv_top_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyRvTopItemBinding bind(@NonNull View rootView) {
    int id;
    // If message_tips is missing, iv_top_item has already been found, id equals the message_tips
    // id at the break, and the exception message names it.
    missingId: {
      id = R.id.iv_top_item;
      AppCompatImageView ivTopItem = ViewBindings.findChildViewById(rootView, id);
      if (ivTopItem == null) {
        break missingId;
      }

      id = R.id.message_tips;
      View messageTips = ViewBindings.findChildViewById(rootView, id);
      if (messageTips == null) {
        break missingId;
      }

      id = R.id.tv_top_name;
      MarqueeTextView tvTopName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopName == null) {
        break missingId;
      }

      return new FragmentMyRvTopItemBinding((ConstraintLayout) rootView, ivTopItem, messageTips,
          tvTopName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
