/*
 * Gives typed access to the code_, code_edit and send_sms_tv views of the
 * tpl_mcenter_get_code_panel_white layout. The layout is inflated directly into a required parent,
 * and bind is then run on that parent, so the binding's root is the caller's container. bind
 * fetches the three views by ID in order and throws naming the first one it cannot find.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

/**
 * The root is typed as View, not a layout class, because it is whatever container the layout was
 * inflated into.
 */
public final class TplMcenterGetCodePanelWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatTextView sendSmsTv;

  private TplMcenterGetCodePanelWhiteBinding(@NonNull View rootView,
      @NonNull AppCompatTextView code, @NonNull AppCompatEditText codeEdit,
      @NonNull AppCompatTextView sendSmsTv) {
    this.rootView = rootView;
    this.code = code;
    this.codeEdit = codeEdit;
    this.sendSmsTv = sendSmsTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMcenterGetCodePanelWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards the required parent explicitly, since inflating into a null root would neither attach
    // the views nor leave a container to bind against.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.tpl_mcenter_get_code_panel_white, parent);
    // Binding the parent rather than the inflate result works because both are the same view once
    // attached.
    return bind(parent);
  }

  @NonNull
  public static TplMcenterGetCodePanelWhiteBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to it; for example, a missing
    // send_sms_tv leaves R.id.send_sms_tv in id.
    missingId: {
      id = R.id.code_;
      AppCompatTextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.code_edit;
      AppCompatEditText codeEdit = ViewBindings.findChildViewById(rootView, id);
      if (codeEdit == null) {
        break missingId;
      }

      id = R.id.send_sms_tv;
      AppCompatTextView sendSmsTv = ViewBindings.findChildViewById(rootView, id);
      if (sendSmsTv == null) {
        break missingId;
      }

      return new TplMcenterGetCodePanelWhiteBinding(rootView, code, codeEdit, sendSmsTv);
    }
    // getResourceName converts that ID to its full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
