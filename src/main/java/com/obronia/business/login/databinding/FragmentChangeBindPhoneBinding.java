/*
 * Binds the views of one inflated layout into typed final fields, so callers can reach them
 * without repeated id lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up fifteen required child views by id in a fixed order and builds the object
 * only when all of them are present. The first absent view stops the lookup and raises a
 * NullPointerException that names its resource id.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class FragmentChangeBindPhoneBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the given root to
   * ConstraintLayout, so this is never another view type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etvPhoneNumEdit;

  @NonNull
  public final AppCompatEditText etvSmsCode;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llStep2;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final View newLine;

  @NonNull
  public final View spPrefixLine;

  @NonNull
  public final AppCompatTextView tvAreaCode;

  @NonNull
  public final AppCompatTextView tvBindNew;

  @NonNull
  public final AppCompatTextView tvBindNewTxt;

  @NonNull
  public final AppCompatTextView tvOldPhone;

  @NonNull
  public final AppCompatTextView tvSendSms;

  @NonNull
  public final AppCompatTextView tvSubmitBtn;

  @NonNull
  public final AppCompatTextView tvTips;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor itself just stores references.
   */
  private FragmentChangeBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etvPhoneNumEdit, @NonNull AppCompatEditText etvSmsCode,
      @NonNull View line, @NonNull LinearLayout llPhone, @NonNull LinearLayout llStep2,
      @NonNull LinearLayout llTips, @NonNull View newLine, @NonNull View spPrefixLine,
      @NonNull AppCompatTextView tvAreaCode, @NonNull AppCompatTextView tvBindNew,
      @NonNull AppCompatTextView tvBindNewTxt, @NonNull AppCompatTextView tvOldPhone,
      @NonNull AppCompatTextView tvSendSms, @NonNull AppCompatTextView tvSubmitBtn,
      @NonNull AppCompatTextView tvTips) {
    this.rootView = rootView;
    this.etvPhoneNumEdit = etvPhoneNumEdit;
    this.etvSmsCode = etvSmsCode;
    this.line = line;
    this.llPhone = llPhone;
    this.llStep2 = llStep2;
    this.llTips = llTips;
    this.newLine = newLine;
    this.spPrefixLine = spPrefixLine;
    this.tvAreaCode = tvAreaCode;
    this.tvBindNew = tvBindNew;
    this.tvBindNewTxt = tvBindNewTxt;
    this.tvOldPhone = tvOldPhone;
    this.tvSendSms = tvSendSms;
    this.tvSubmitBtn = tvSubmitBtn;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attaching is done by
    // hand below, which means bind always gets the layout's own root and not the parent, as it
    // would if inflate attached.
    View root = inflater.inflate(R.layout.fragment_change_bind_phone, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the missing view. Reaching the
    // end of the block means all fifteen were found. Lookups stop at the first gap, so if both
    // ll_tips and tv_tips were absent, only ll_tips would be reported.
    missingId: {
      id = R.id.etv_phone_num_edit;
      // findChildViewById returns null when no view with this id exists under rootView, and that
      // null triggers the break.
      AppCompatEditText etvPhoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (etvPhoneNumEdit == null) {
        break missingId;
      }

      id = R.id.etv_sms_code;
      AppCompatEditText etvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etvSmsCode == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_step2;
      LinearLayout llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.new_line;
      View newLine = ViewBindings.findChildViewById(rootView, id);
      if (newLine == null) {
        break missingId;
      }

      id = R.id.sp_prefix_line;
      View spPrefixLine = ViewBindings.findChildViewById(rootView, id);
      if (spPrefixLine == null) {
        break missingId;
      }

      id = R.id.tv_area_code;
      AppCompatTextView tvAreaCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_bind_new;
      AppCompatTextView tvBindNew = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNew == null) {
        break missingId;
      }

      id = R.id.tv_bind_new_txt;
      AppCompatTextView tvBindNewTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvBindNewTxt == null) {
        break missingId;
      }

      id = R.id.tv_old_phone;
      AppCompatTextView tvOldPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPhone == null) {
        break missingId;
      }

      id = R.id.tv_send_sms;
      AppCompatTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      id = R.id.tv_submit_btn;
      AppCompatTextView tvSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBtn == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Every argument here is non-null, because any null would have broken out of the block
      // before this line.
      return new FragmentChangeBindPhoneBinding((ConstraintLayout) rootView, etvPhoneNumEdit,
          etvSmsCode, line, llPhone, llStep2, llTips, newLine, spPrefixLine, tvAreaCode,
          tvBindNew, tvBindNewTxt, tvOldPhone, tvSendSms, tvSubmitBtn, tvTips);
    }
    // Reached only through a break. For example, if the first six views are found but new_line is
    // absent, id holds R.id.new_line, and getResourceName turns it into its full
    // package:id/new_line name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
