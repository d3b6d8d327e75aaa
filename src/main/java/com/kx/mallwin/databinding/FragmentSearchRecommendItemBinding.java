/*
 * Binds the fragment_search_recommend_item layout, a ConstraintLayout root, to five typed
 * children: an AppCompatImageView, an SVGAImageView from the svgaplayer library and three
 * AppCompatTextViews. The inflate overloads create the tree and delegate to bind, which resolves
 * iv_header, iv_living, level, tv_user_id and tv_user_name in that order and builds the binding
 * only when every one is present. A missing id ends in a NullPointerException carrying that id's
 * resource name.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentSearchRecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final SVGAImageView ivLiving;

  @NonNull
  public final AppCompatTextView level;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserName;

  private FragmentSearchRecommendItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeader, @NonNull SVGAImageView ivLiving,
      @NonNull AppCompatTextView level, @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivLiving = ivLiving;
    this.level = level;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root is detached and its layout_
    // attributes are not applied until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on to the inflater; the root is always inflated detached and
    // then added below only when requested.
    View root = inflater.inflate(R.layout.fragment_search_recommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned before each findChildViewById call, breaking out leaves the failing
    // id in place: with iv_header and iv_living found but level absent, id is R.id.level and the
    // later two are never searched.
    missingId: {
      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_living;
      SVGAImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.level;
      AppCompatTextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      AppCompatTextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if bind is given a root of
      // another type.
      return new FragmentSearchRecommendItemBinding((ConstraintLayout) rootView, ivHeader, ivLiving,
          level, tvUserId, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
