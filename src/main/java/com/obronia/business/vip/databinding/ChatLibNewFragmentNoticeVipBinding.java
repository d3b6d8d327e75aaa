/*
 * Binds the chat_lib_new_fragment_notice_vip layout, a ConstraintLayout root holding one
 * SVGAImageView child, to typed fields. inflate creates the tree and passes it to bind. bind
 * requires the svgaVipJoinRoomAnim child and throws a NullPointerException naming its ID when it
 * is absent.
 */
package com.obronia.business.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.vip.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ChatLibNewFragmentNoticeVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView svgaVipJoinRoomAnim;

  private ChatLibNewFragmentNoticeVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView svgaVipJoinRoomAnim) {
    this.rootView = rootView;
    this.svgaVipJoinRoomAnim = svgaVipJoinRoomAnim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibNewFragmentNoticeVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibNewFragmentNoticeVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this returns the layout root; a non-null parent only supplies
    // layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_lib_new_fragment_notice_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibNewFragmentNoticeVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.svgaVipJoinRoomAnim;
      SVGAImageView svgaVipJoinRoomAnim = ViewBindings.findChildViewById(rootView, id);
      if (svgaVipJoinRoomAnim == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatLibNewFragmentNoticeVipBinding((ConstraintLayout) rootView, svgaVipJoinRoomAnim);
    }
    // Only reached when the lookup broke out; the id resolves to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
