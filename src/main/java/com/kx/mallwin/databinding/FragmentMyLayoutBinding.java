/*
 * Holds typed references to six views of the fragment_my_layout layout: four image views, a
 * FrameLayout and a text view, under a ConstraintLayout root. The inflate overloads inflate the
 * layout detached and hand its root to bind. bind resolves the six views in declaration order, and
 * the first absent one ends the lookup with a NullPointerException carrying its resource name.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentMyLayoutBinding implements ViewBinding {
  /**
   * Only exposed through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopHead;

  @NonNull
  public final AppCompatImageView ivTopShadow;

  /**
   * Typed as FrameLayout; the lookup for ll_top_head assigns into this type, so a view of another
   * type carrying that id makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llTopHead;

  @NonNull
  public final AppCompatImageView myIvScanTop;

  @NonNull
  public final AppCompatImageView myIvSetTop;

  @NonNull
  public final AppCompatTextView tvTopNickname;

  private FragmentMyLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopHead, @NonNull AppCompatImageView ivTopShadow,
      @NonNull FrameLayout llTopHead, @NonNull AppCompatImageView myIvScanTop,
      @NonNull AppCompatImageView myIvSetTop, @NonNull AppCompatTextView tvTopNickname) {
    this.rootView = rootView;
    this.ivTopHead = ivTopHead;
    this.ivTopShadow = ivTopShadow;
    this.llTopHead = llTopHead;
    this.myIvScanTop = myIvScanTop;
    this.myIvSetTop = myIvSetTop;
    this.tvTopNickname = tvTopNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from adding the view itself, so root is the layout's own root
    // view and whether it joins parent is decided below.
    View root = inflater.inflate(R.layout.fragment_my_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here, otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed check one shared exit: break skips the constructor call
    // and lands on the resource-name lookup, with id holding the last id tried.
    missingId: {
      id = R.id.iv_top_head;
      AppCompatImageView ivTopHead = ViewBindings.findChildViewById(rootView, id);
      if (ivTopHead == null) {
        break missingId;
      }

      id = R.id.iv_top_shadow;
      AppCompatImageView ivTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivTopShadow == null) {
        break missingId;
      }

      id = R.id.ll_top_head;
      FrameLayout llTopHead = ViewBindings.findChildViewById(rootView, id);
      if (llTopHead == null) {
        break missingId;
      }

      id = R.id.my_iv_scan_top;
      AppCompatImageView myIvScanTop = ViewBindings.findChildViewById(rootView, id);
      if (myIvScanTop == null) {
        break missingId;
      }

      id = R.id.my_iv_set_top;
      AppCompatImageView myIvSetTop = ViewBindings.findChildViewById(rootView, id);
      if (myIvSetTop == null) {
        break missingId;
      }

      id = R.id.tv_top_nickname;
      AppCompatTextView tvTopNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNickname == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views.
      return new FragmentMyLayoutBinding((ConstraintLayout) rootView, ivTopHead, ivTopShadow,
          llTopHead, myIvScanTop, myIvSetTop, tvTopNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
