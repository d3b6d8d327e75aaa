/*
 * Inflates or wraps the recommend-dialog game item layout and exposes its image and name views as
 * typed, non-null fields. Both inflate overloads end in bind. bind finds each child by ID in a
 * fixed order and throws if any is absent, so an instance exists only when every field is filled.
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

public final class ItemRecommendDialogGameItemBinding implements ViewBinding {
  /**
   * Root of the tree, handed back by getRoot. bind casts the given view to ConstraintLayout, so a
   * view of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView itemGameImgIv;

  @NonNull
  public final AppCompatTextView itemGameNameTv;

  private ItemRecommendDialogGameItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemGameImgIv, @NonNull AppCompatTextView itemGameNameTv) {
    this.rootView = rootView;
    this.itemGameImgIv = itemGameImgIv;
    this.itemGameNameTv = itemGameNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendDialogGameItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendDialogGameItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params from it, while the false flag keeps
    // it detached. Attachment is left to the next step.
    View root = inflater.inflate(R.layout.item_recommend_dialog_game_item, parent, false);
    // Asking to attach with a null parent throws NullPointerException from addView, so a parent is
    // required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendDialogGameItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break reports the first view not found. For example,
    // if the image is present but the name text is missing, the message names item_game_name_tv.
    missingId: {
      id = R.id.item_game_img_iv;
      AppCompatImageView itemGameImgIv = ViewBindings.findChildViewById(rootView, id);
      if (itemGameImgIv == null) {
        break missingId;
      }

      id = R.id.item_game_name_tv;
      AppCompatTextView itemGameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemGameNameTv == null) {
        break missingId;
      }

      return new ItemRecommendDialogGameItemBinding((ConstraintLayout) rootView, itemGameImgIv,
          itemGameNameTv);
    }
    // Turns the numeric ID into its resource name so the message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
