/*
 * Wraps the inflated bind-phone layout with typed references to its toolbar, title, submit button
 * and a nested TplBindPhoneCoreBinding for the bind_core section. inflate builds the view tree and
 * hands it to bind. bind looks up every required child and throws if one is absent, so a returned
 * binding has all fields set.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the bind_core child, giving typed access to that section's own
   * views.
   */
  @NonNull
  public final TplBindPhoneCoreBinding bindCore;

  /**
   * The same object as rootView: bind reuses the root under this name instead of looking it up by
   * id.
   */
  @NonNull
  public final ConstraintLayout bindPhoneActivity;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull TplBindPhoneCoreBinding bindCore, @NonNull ConstraintLayout bindPhoneActivity,
      @NonNull AppCompatTextView submitBtn, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bindCore = bindCore;
    this.bindPhoneActivity = bindPhoneActivity;
    this.submitBtn = submitBtn;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated without attaching and is added afterwards when attachToParent is
   * true. In that case parent must be non-null, or addView throws.
   */
  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id on the first missing
    // view, and the code after the block can name it in the exception.
    missingId: {
      id = R.id.bind_core;
      View bindCore = ViewBindings.findChildViewById(rootView, id);
      if (bindCore == null) {
        break missingId;
      }
      TplBindPhoneCoreBinding binding_bindCore = TplBindPhoneCoreBinding.bind(bindCore);
      // The cast requires the layout's top element to be a ConstraintLayout; otherwise a
      // ClassCastException is thrown before any further lookup.
      ConstraintLayout bindPhoneActivity = (ConstraintLayout) rootView;

      id = R.id.submit_btn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((ConstraintLayout) rootView, binding_bindCore,
          bindPhoneActivity, submitBtn, toolbar, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
