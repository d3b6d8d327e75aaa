/*
 * Binds the bind-phone dialog layout, whose root is a CardView, to typed references. bind looks up
 * six children by id, wraps the included core section in its own binding type, and builds the
 * holder. inflate simply creates the layout and calls bind.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class FragmentBindPhoneDialogBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * A nested binding for the included core section, not a raw View; its children are reached
   * through this object.
   */
  @NonNull
  public final TplBindPhoneCoreBinding bindCore;

  /**
   * A Space widget whose id is looked up like the others, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Space empty;

  @NonNull
  public final AppCompatTextView nextTimeBtn;

  @NonNull
  public final AppCompatTextView submitBtn;

  @NonNull
  public final View titleLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentBindPhoneDialogBinding(@NonNull CardView rootView,
      @NonNull TplBindPhoneCoreBinding bindCore, @NonNull Space empty,
      @NonNull AppCompatTextView nextTimeBtn, @NonNull AppCompatTextView submitBtn,
      @NonNull View titleLine, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.bindCore = bindCore;
    this.empty = empty;
    this.nextTimeBtn = nextTimeBtn;
    this.submitBtn = submitBtn;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null. The root is added after inflation so
    // that the returned binding wraps the card rather than the parent.
    View root = inflater.inflate(R.layout.fragment_bind_phone_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The core include is looked up first, so if it is missing, id names it and no other view is
    // checked.
    missingId: {
      id = R.id.bind_core;
      View bindCore = ViewBindings.findChildViewById(rootView, id);
      if (bindCore == null) {
        break missingId;
      }
      // The raw included view is passed to TplBindPhoneCoreBinding.bind before the remaining
      // lookups run.
      TplBindPhoneCoreBinding binding_bindCore = TplBindPhoneCoreBinding.bind(bindCore);

      id = R.id.empty;
      Space empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.next_time_btn;
      AppCompatTextView nextTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextTimeBtn == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      AppCompatTextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title_line;
      View titleLine = ViewBindings.findChildViewById(rootView, id);
      if (titleLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView, which getRoot then returns with that
      // type.
      return new FragmentBindPhoneDialogBinding((CardView) rootView, binding_bindCore, empty,
          nextTimeBtn, submitBtn, titleLine, tvTitle);
    }
    // The error names only the first missing view in lookup order. For example, next_time_btn is
    // reported if both it and submit_btn are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
