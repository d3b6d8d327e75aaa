/*
 * Binds the fragment_flash_app_my layout: a head image, its shadow image, a frame around the head,
 * a news icon, a plain View with ID my_news_red_point_top, and a nickname text, all under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which finds the six views in a
 * fixed order. bind either builds the holder or throws naming the first ID it could not find. The
 * fields are final and set only in the private constructor, so a holder never changes after bind
 * returns it.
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

public final class FragmentFlashAppMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopHead;

  @NonNull
  public final AppCompatImageView ivTopShadow;

  @NonNull
  public final FrameLayout llTopHead;

  @NonNull
  public final AppCompatImageView myIvNewsTop;

  @NonNull
  public final View myNewsRedPointTop;

  @NonNull
  public final AppCompatTextView tvTopNickname;

  private FragmentFlashAppMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopHead, @NonNull AppCompatImageView ivTopShadow,
      @NonNull FrameLayout llTopHead, @NonNull AppCompatImageView myIvNewsTop,
      @NonNull View myNewsRedPointTop, @NonNull AppCompatTextView tvTopNickname) {
    this.rootView = rootView;
    this.ivTopHead = ivTopHead;
    this.ivTopShadow = ivTopShadow;
    this.llTopHead = llTopHead;
    this.myIvNewsTop = myIvNewsTop;
    this.myNewsRedPointTop = myNewsRedPointTop;
    this.tvTopNickname = tvTopNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFlashAppMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFlashAppMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the inflater returns the layout's own root rather than the
    // parent, which is what bind expects. Whenever attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_flash_app_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFlashAppMyBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.my_iv_news_top;
      AppCompatImageView myIvNewsTop = ViewBindings.findChildViewById(rootView, id);
      if (myIvNewsTop == null) {
        break missingId;
      }

      id = R.id.my_news_red_point_top;
      // This view is typed only as View, so any view class with this ID satisfies the lookup. The
      // other five must match their declared AppCompat or FrameLayout type.
      View myNewsRedPointTop = ViewBindings.findChildViewById(rootView, id);
      if (myNewsRedPointTop == null) {
        break missingId;
      }

      id = R.id.tv_top_nickname;
      AppCompatTextView tvTopNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvTopNickname == null) {
        break missingId;
      }

      // All six lookups succeeded here, but the cast still requires the root to be a
      // ConstraintLayout.
      return new FragmentFlashAppMyBinding((ConstraintLayout) rootView, ivTopHead, ivTopShadow,
          llTopHead, myIvNewsTop, myNewsRedPointTop, tvTopNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
