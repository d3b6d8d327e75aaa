package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;

/**
 * Typed references for activity_shield_list: the ConstraintLayout root plus a FrameLayout content
 * area, a content_top view, a Toolbar and two AppCompatTextViews, tv_return and tv_title. Either
 * inflate overload ends in bind, which checks the five children in a fixed order. A missing child
 * throws NullPointerException naming its resource, so a returned binding always has every field
 * set.
 */
public final class ActivityShieldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  /**
   * contentTop is typed as plain View, so any view class may carry content_top in the layout.
   */
  @NonNull
  public final View contentTop;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvReturn;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityShieldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull View contentTop, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvReturn, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.contentTop = contentTop;
    this.toolbar = toolbar;
    this.tvReturn = tvReturn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShieldListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the view is added by hand only when attachToParent is true, and
    // a null parent then throws at addView.
    View root = inflater.inflate(R.layout.activity_shield_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShieldListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the error names the first absent view. For example,
    // with tv_return and tv_title both missing, only tv_return is reported.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_top;
      View contentTop = ViewBindings.findChildViewById(rootView, id);
      if (contentTop == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_return;
      AppCompatTextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout,
      // even when all five children were found.
      return new ActivityShieldListBinding((ConstraintLayout) rootView, content, contentTop,
          toolbar, tvReturn, tvTitle);
    }
    // getResourceName converts the failed int ID into its resource name for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
