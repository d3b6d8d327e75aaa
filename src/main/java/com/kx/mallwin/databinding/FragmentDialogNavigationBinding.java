/*
 * Binds the fragment_dialog_navigation layout: a close icon, a content image, content text, an
 * "open navigation now" text and a title, all AppCompat views under a ConstraintLayout root.
 * inflate creates the view tree from the layout and passes it to bind. bind looks up the five
 * views in a fixed order and either returns a holder with final references to them or throws for
 * the first one it cannot find. The constructor is private, so a holder can only be obtained
 * through inflate or bind.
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

public final class FragmentDialogNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView mCloseIv;

  @NonNull
  public final AppCompatImageView mNavigationContentIv;

  @NonNull
  public final AppCompatTextView mNavigationContentTv;

  @NonNull
  public final AppCompatTextView mOpenNavigationNowTv;

  @NonNull
  public final AppCompatTextView mTitleTv;

  private FragmentDialogNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView mCloseIv, @NonNull AppCompatImageView mNavigationContentIv,
      @NonNull AppCompatTextView mNavigationContentTv,
      @NonNull AppCompatTextView mOpenNavigationNowTv, @NonNull AppCompatTextView mTitleTv) {
    this.rootView = rootView;
    this.mCloseIv = mCloseIv;
    this.mNavigationContentIv = mNavigationContentIv;
    this.mNavigationContentTv = mNavigationContentTv;
    this.mOpenNavigationNowTv = mOpenNavigationNowTv;
    this.mTitleTv = mTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogNavigationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID that failed. Reaching the return means all five views were found.
    missingId: {
      id = R.id.mCloseIv;
      AppCompatImageView mCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (mCloseIv == null) {
        break missingId;
      }

      id = R.id.mNavigationContentIv;
      // findChildViewById is generic, so the declared type here decides what the match is assigned
      // as. A view with this ID but of another type fails with a ClassCastException rather than
      // the missing-ID error.
      AppCompatImageView mNavigationContentIv = ViewBindings.findChildViewById(rootView, id);
      if (mNavigationContentIv == null) {
        break missingId;
      }

      id = R.id.mNavigationContentTv;
      AppCompatTextView mNavigationContentTv = ViewBindings.findChildViewById(rootView, id);
      if (mNavigationContentTv == null) {
        break missingId;
      }

      id = R.id.mOpenNavigationNowTv;
      AppCompatTextView mOpenNavigationNowTv = ViewBindings.findChildViewById(rootView, id);
      if (mOpenNavigationNowTv == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      AppCompatTextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      return new FragmentDialogNavigationBinding((ConstraintLayout) rootView, mCloseIv,
          mNavigationContentIv, mNavigationContentTv, mOpenNavigationNowTv, mTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
