/*
 * Binds the fragment_personal_info_item layout, a LinearLayout root holding a divider, two image
 * views and four text views. inflate creates the view tree and passes its root to bind, which
 * finds each of the seven children by id in a fixed order. bind returns a binding only if every
 * child is present and of the declared class; otherwise it throws, naming the first absent id or
 * failing on the type cast.
 */
package com.obronia.business.login.databinding;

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

import com.obronia.business.login.R;

public final class FragmentPersonalInfoItemBinding implements ViewBinding {
  /**
   * The item's root view, returned by getRoot and typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class at item_line is accepted.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final AppCompatImageView ivCountry;

  @NonNull
  public final AppCompatImageView ivHeader;

  /**
   * Declared as AppCompatTextView, so the view at iv_more must be a text view; an image view there
   * would throw ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView ivMore;

  @NonNull
  public final AppCompatTextView tvAuditState;

  @NonNull
  public final AppCompatTextView tvLeft;

  @NonNull
  public final AppCompatTextView tvRight;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private FragmentPersonalInfoItemBinding(@NonNull LinearLayout rootView, @NonNull View itemLine,
      @NonNull AppCompatImageView ivCountry, @NonNull AppCompatImageView ivHeader,
      @NonNull AppCompatTextView ivMore, @NonNull AppCompatTextView tvAuditState,
      @NonNull AppCompatTextView tvLeft, @NonNull AppCompatTextView tvRight) {
    this.rootView = rootView;
    this.itemLine = itemLine;
    this.ivCountry = ivCountry;
    this.ivHeader = ivHeader;
    this.ivMore = ivMore;
    this.tvAuditState = tvAuditState;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and its layout parameters unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind receives this layout's root; attaching, when requested,
    // happens separately.
    View root = inflater.inflate(R.layout.fragment_personal_info_item, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The block exits at the first null lookup with id holding that id; no later lookup runs.
    missingId: {
      id = R.id.item_line;
      View itemLine = ViewBindings.findChildViewById(rootView, id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.iv_country;
      AppCompatImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.iv_more;
      AppCompatTextView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_audit_state;
      AppCompatTextView tvAuditState = ViewBindings.findChildViewById(rootView, id);
      if (tvAuditState == null) {
        break missingId;
      }

      id = R.id.tv_left;
      AppCompatTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      AppCompatTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException after all children
      // were found.
      return new FragmentPersonalInfoItemBinding((LinearLayout) rootView, itemLine, ivCountry,
          ivHeader, ivMore, tvAuditState, tvLeft, tvRight);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
