/*
 * Gives typed access to the three required views of the tpl_mcenter_get_code_panel layout, which
 * is inflated straight into a caller's container. inflate adds the layout's views to the parent
 * and then binds against the parent itself, so getRoot returns that container rather than a view
 * from the layout. bind looks up each view by ID in order and throws naming the first one not
 * found.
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

public final class TplMcenterGetCodePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView code;

  @NonNull
  public final AppCompatEditText codeEdit;

  @NonNull
  public final AppCompatTextView sendSmsTv;

  private TplMcenterGetCodePanelBinding(@NonNull View rootView, @NonNull AppCompatTextView code,
      @NonNull AppCompatEditText codeEdit, @NonNull AppCompatTextView sendSmsTv) {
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
  public static TplMcenterGetCodePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The NonNull annotation is not checked at runtime, so this throws before any inflation with
    // the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this overload attaches the inflated views to parent.
    inflater.inflate(R.layout.tpl_mcenter_get_code_panel, parent);
    // The lookups then cover all of parent's children; if parent already holds a view with one of
    // these IDs, the first match in child order is the one bound.
    return bind(parent);
  }

  @NonNull
  public static TplMcenterGetCodePanelBinding bind(@NonNull View rootView) {
    int id;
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

      // No cast is needed, since the root is kept as a plain View.
      return new TplMcenterGetCodePanelBinding(rootView, code, codeEdit, sendSmsTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
