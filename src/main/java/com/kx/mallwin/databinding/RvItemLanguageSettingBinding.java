/*
 * Binds the rv_item_language_setting layout's ConstraintLayout root and its two children to typed
 * fields. inflate creates the tree, and bind looks up both children and throws with the first
 * missing ID.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class RvItemLanguageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkIv;

  @NonNull
  public final TextView nameTv;

  /**
   * Only bind calls this, once both children were found.
   */
  private RvItemLanguageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkIv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkIv = checkIv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemLanguageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent creates the layout params, and attaching is left to the step below.
    View root = inflater.inflate(R.layout.rv_item_language_setting, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemLanguageSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID for the error below.
    int id;
    missingId: {
      // check_iv is searched first, so if both children are missing, the error names check_iv.
      id = R.id.check_iv;
      AppCompatImageView checkIv = ViewBindings.findChildViewById(rootView, id);
      if (checkIv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException, not the missing-view error.
      return new RvItemLanguageSettingBinding((ConstraintLayout) rootView, checkIv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked NullPointerException carrying the package-qualified name of the missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
