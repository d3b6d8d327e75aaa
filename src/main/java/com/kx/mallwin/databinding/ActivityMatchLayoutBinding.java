/*
 * Binds the views of activity_match_layout. inflate builds the view tree from that layout and
 * passes its root to bind, which looks up the help image and the title by id and wraps them with
 * the root in one object. The root must be a LinearLayout, because bind casts it without a check.
 * A missing view ends in a NullPointerException that names the resource, so a layout that drops or
 * renames either id fails when it is bound rather than later.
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

/**
 * Holds the views of activity_match_layout looked up once, so callers read fields instead of
 * repeating findViewById; built only through inflate or bind.
 */
public final class ActivityMatchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView helpIv;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityMatchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView helpIv, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.helpIv = helpIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate and adds the root by hand afterwards, so the returned view is the
    // layout's own root and not the parent, which bind needs in order to find its children.
    View root = inflater.inflate(R.layout.activity_match_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.help_iv;
      AppCompatImageView helpIv = ViewBindings.findChildViewById(rootView, id);
      if (helpIv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMatchLayoutBinding((LinearLayout) rootView, helpIv, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/name form, so a missing title
    // reports a name ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
