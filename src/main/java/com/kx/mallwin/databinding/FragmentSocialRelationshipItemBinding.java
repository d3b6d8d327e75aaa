/*
 * Wraps one inflated relationship-list row and keeps direct references to its eight child views,
 * so callers do not look them up again for each use. The usual path is inflate, which builds the
 * view tree from the layout resource and hands it to bind; bind can also be called on a row view
 * that already exists. bind resolves each child by id in a fixed order and stops at the first one
 * it cannot find, so an instance only exists when every public field refers to a real view.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * 社交 -- 关系
 */
public final class FragmentSocialRelationshipItemBinding implements ViewBinding {
  /**
   * The row's outermost view, the same object passed to bind; it must be a LinearLayout or the
   * cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final SVGAImageView ivLiving;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final AppCompatTextView tag;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvUserId;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Only bind calls this, and only after every argument has been checked for null.
   */
  private FragmentSocialRelationshipItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivHeader, @NonNull SVGAImageView ivLiving,
      @NonNull View line, @NonNull LinearLayout llFollow, @NonNull AppCompatTextView tag,
      @NonNull AppCompatTextView tvFollow, @NonNull AppCompatTextView tvUserId,
      @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.ivLiving = ivLiving;
    this.line = line;
    this.llFollow = llFollow;
    this.tag = tag;
    this.tvFollow = tvFollow;
    this.tvUserId = tvUserId;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build the root's layout params from, so the
   * container that later receives the root has to supply them.
   */
  @NonNull
  public static FragmentSocialRelationshipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialRelationshipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the row itself rather than
    // the parent, while a non-null parent still supplies layout params; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_social_relationship_item, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing row view and throws NullPointerException naming the first child id it cannot
   * find.
   */
  @NonNull
  public static FragmentSocialRelationshipItemBinding bind(@NonNull View rootView) {
    // Set before every lookup, so after a break it names the view that was not found; if iv_header
    // and iv_living are found but line is not, id is R.id.line when the block exits.
    int id;
    // Each break skips the return and lands on the throw below, so leaving the block without
    // returning always means a failed lookup.
    missingId: {
      id = R.id.iv_header;
      // findChildViewById searches the descendants of rootView, so a match on the root itself does
      // not count.
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_living;
      SVGAImageView ivLiving = ViewBindings.findChildViewById(rootView, id);
      if (ivLiving == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_follow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.tag;
      AppCompatTextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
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

      // The root is cast rather than looked up, so it is never reported missing; a root of another
      // type fails here with ClassCastException.
      return new FragmentSocialRelationshipItemBinding((LinearLayout) rootView, ivHeader, ivLiving,
          line, llFollow, tag, tvFollow, tvUserId, tvUserName);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
