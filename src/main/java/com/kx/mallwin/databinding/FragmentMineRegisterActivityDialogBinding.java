/*
 * Binds the fragment_mine_register_activity_dialog layout to typed fields for its two text views
 * and an inner ConstraintLayout. Both inflate overloads end in bind, which also accepts an already
 * inflated root. bind checks the three required views in order and throws, naming the first absent
 * one.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentMineRegisterActivityDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bgTvContainer;

  @NonNull
  public final ConstraintLayout mineNewUserContainer;

  @NonNull
  public final AppCompatTextView tvIKnow;

  private FragmentMineRegisterActivityDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bgTvContainer,
      @NonNull ConstraintLayout mineNewUserContainer, @NonNull AppCompatTextView tvIKnow) {
    this.rootView = rootView;
    this.bgTvContainer = bgTvContainer;
    this.mineNewUserContainer = mineNewUserContainer;
    this.tvIKnow = tvIKnow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineRegisterActivityDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineRegisterActivityDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; parent, when given, only
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.fragment_mine_register_activity_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineRegisterActivityDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id left at that view's id, so a layout lacking both
    // bg_tv_container and tv_i_know reports only bg_tv_container, the first one checked.
    missingId: {
      id = R.id.bg_tv_container;
      AppCompatTextView bgTvContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgTvContainer == null) {
        break missingId;
      }

      id = R.id.mine_new_user_container;
      // This ConstraintLayout is a descendant found by id, separate from the root ConstraintLayout
      // that is cast below.
      ConstraintLayout mineNewUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (mineNewUserContainer == null) {
        break missingId;
      }

      id = R.id.tv_i_know;
      AppCompatTextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
        break missingId;
      }

      return new FragmentMineRegisterActivityDialogBinding((ConstraintLayout) rootView, bgTvContainer,
          mineNewUserContainer, tvIKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
