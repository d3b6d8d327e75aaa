/*
 * Holds typed references to the fragment_new_live layout: a FrameLayout root with a close image
 * and a grid list. bind takes an inflated tree, reuses the root as newLiveBox, looks up the close
 * image and then the list by id, and throws naming the first id it cannot find.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.app.view.GridRecyclerView;
import com.kx.mallwin.R;

public final class FragmentNewLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout newLiveBox;

  @NonNull
  public final AppCompatImageView newLiveClose;

  @NonNull
  public final GridRecyclerView newLiveRv;

  private FragmentNewLiveBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout newLiveBox,
      @NonNull AppCompatImageView newLiveClose, @NonNull GridRecyclerView newLiveRv) {
    this.rootView = rootView;
    this.newLiveBox = newLiveBox;
    this.newLiveClose = newLiveClose;
    this.newLiveRv = newLiveRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    missingId: {
      // newLiveBox is the root itself, not a child found by id, so it needs no null check; if the
      // root is not a FrameLayout, this cast throws ClassCastException before any lookup runs.
      FrameLayout newLiveBox = (FrameLayout) rootView;

      id = R.id.new_live_close;
      AppCompatImageView newLiveClose = ViewBindings.findChildViewById(rootView, id);
      if (newLiveClose == null) {
        break missingId;
      }

      id = R.id.new_live_rv;
      GridRecyclerView newLiveRv = ViewBindings.findChildViewById(rootView, id);
      if (newLiveRv == null) {
        break missingId;
      }

      // rootView and newLiveBox are the same object, so getRoot() and newLiveBox always return the
      // same view.
      return new FragmentNewLiveBinding((FrameLayout) rootView, newLiveBox, newLiveClose,
          newLiveRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
