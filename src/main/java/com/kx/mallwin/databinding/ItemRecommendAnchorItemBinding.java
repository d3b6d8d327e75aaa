/*
 * Binds one recommended-anchor list item whose root is a CardView holding a content layout with a
 * head image, a nickname text, an animated status image, a coin image and a record row with
 * scrolling text. inflate builds the item from its layout resource and passes it to bind, which
 * looks up six children by id and uses the root itself for the seventh field. A failed lookup
 * stops binding with a NullPointerException naming the id. Because of that, getRoot and cardMatch
 * return the same CardView, and every other field is a descendant of it.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class ItemRecommendAnchorItemBinding implements ViewBinding {
  /**
   * Must be a CardView, since bind casts the root to that type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, since bind fills it from the root instead of a lookup;
   * changes through either field affect one view.
   */
  @NonNull
  public final CardView cardMatch;

  @NonNull
  public final ConstraintLayout itemAnchorLayout;

  @NonNull
  public final AppCompatImageView itemHeadIv;

  @NonNull
  public final AppCompatTextView itemLiveNicknameTv;

  @NonNull
  public final SVGAImageView itemLiveStatusIv;

  @NonNull
  public final AppCompatImageView mCoinView;

  @NonNull
  public final ConstraintLayout mGameRecordLayout;

  @NonNull
  public final MarqueeTextView mGameRecordTv;

  private ItemRecommendAnchorItemBinding(@NonNull CardView rootView,
      @NonNull CardView cardMatch, @NonNull ConstraintLayout itemAnchorLayout,
      @NonNull AppCompatImageView itemHeadIv, @NonNull AppCompatTextView itemLiveNicknameTv,
      @NonNull SVGAImageView itemLiveStatusIv, @NonNull AppCompatImageView mCoinView,
      @NonNull ConstraintLayout mGameRecordLayout, @NonNull MarqueeTextView mGameRecordTv) {
    this.rootView = rootView;
    this.cardMatch = cardMatch;
    this.itemAnchorLayout = itemAnchorLayout;
    this.itemHeadIv = itemHeadIv;
    this.itemLiveNicknameTv = itemLiveNicknameTv;
    this.itemLiveStatusIv = itemLiveStatusIv;
    this.mCoinView = mCoinView;
    this.mGameRecordLayout = mGameRecordLayout;
    this.mGameRecordTv = mGameRecordTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendAnchorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendAnchorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the card itself while a given parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_recommend_anchor_item, parent, false);
    // Only a non-null parent can be attached to; a true flag with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendAnchorItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so a break leaves the failing id here; for example, with
    // item_head_iv missing, id is R.id.item_head_iv and later views are not checked.
    int id;
    missingId: {
      // The root doubles as the card field, so this step has no lookup, cannot fail and does not
      // set id; a root that is not a CardView throws ClassCastException here.
      CardView cardMatch = (CardView) rootView;

      id = R.id.item_anchor_layout;
      // findChildViewById only searches below rootView, so these six ids must belong to views
      // inside the card, not to the card itself.
      ConstraintLayout itemAnchorLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorLayout == null) {
        break missingId;
      }

      id = R.id.item_head_iv;
      AppCompatImageView itemHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemHeadIv == null) {
        break missingId;
      }

      id = R.id.item_live_nickname_tv;
      AppCompatTextView itemLiveNicknameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveNicknameTv == null) {
        break missingId;
      }

      id = R.id.item_live_status_iv;
      SVGAImageView itemLiveStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (itemLiveStatusIv == null) {
        break missingId;
      }

      id = R.id.mCoinView;
      AppCompatImageView mCoinView = ViewBindings.findChildViewById(rootView, id);
      if (mCoinView == null) {
        break missingId;
      }

      id = R.id.mGameRecordLayout;
      ConstraintLayout mGameRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (mGameRecordLayout == null) {
        break missingId;
      }

      id = R.id.mGameRecordTv;
      MarqueeTextView mGameRecordTv = ViewBindings.findChildViewById(rootView, id);
      if (mGameRecordTv == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the root is passed twice, as the root and as
      // the card.
      return new ItemRecommendAnchorItemBinding((CardView) rootView, cardMatch, itemAnchorLayout,
          itemHeadIv, itemLiveNicknameTv, itemLiveStatusIv, mCoinView, mGameRecordLayout,
          mGameRecordTv);
    }
    // getResourceName converts the id into its package:type/name string for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
