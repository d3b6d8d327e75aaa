/*
 * Binds the vip_join_show fragment layout, a ConstraintLayout root with a single
 * UnTouchRecyclerView child, to typed fields. inflate builds the tree and delegates to bind. bind
 * looks up the recycler by ID and throws a NullPointerException naming that ID if it is absent.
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
import com.obronia.business.vip.ui.view.UnTouchRecyclerView;

public final class ChatLibFragmentVipJoinShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UnTouchRecyclerView recyclerView;

  private ChatLibFragmentVipJoinShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull UnTouchRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibFragmentVipJoinShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds the root to a container later and supplies its
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibFragmentVipJoinShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root itself is returned; a given parent only supplies
    // layout params, and attachToParent true needs that parent to be non-null.
    View root = inflater.inflate(R.layout.chat_lib_fragment_vip_join_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibFragmentVipJoinShowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names the missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      UnTouchRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ChatLibFragmentVipJoinShowBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
