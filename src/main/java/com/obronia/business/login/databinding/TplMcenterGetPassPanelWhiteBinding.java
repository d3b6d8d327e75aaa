/*
 * Gives typed access to the pass_, pass_edit and pass_iv views of the
 * tpl_mcenter_get_pass_panel_white layout. inflate needs a parent, inflates the layout into it,
 * then hands the parent to bind, so the binding's root is that container. bind looks up the three
 * views by ID in order, returning a filled holder only when all three are found and throwing
 * otherwise.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

/**
 * A built instance always holds non-null references to all three views, since bind throws before
 * construction if any is absent.
 */
public final class TplMcenterGetPassPanelWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView pass;

  @NonNull
  public final AppCompatEditText passEdit;

  @NonNull
  public final AppCompatImageView passIv;

  private TplMcenterGetPassPanelWhiteBinding(@NonNull View rootView,
      @NonNull AppCompatTextView pass, @NonNull AppCompatEditText passEdit,
      @NonNull AppCompatImageView passIv) {
    this.rootView = rootView;
    this.pass = pass;
    this.passEdit = passEdit;
    this.passIv = passIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMcenterGetPassPanelWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, before the layout is touched.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, inflation adds the layout's views to parent.
    inflater.inflate(R.layout.tpl_mcenter_get_pass_panel_white, parent);
    // bind searches parent's children, so views added here are found alongside any already
    // present.
    return bind(parent);
  }

  @NonNull
  public static TplMcenterGetPassPanelWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A null at any step breaks out with id still holding that step's ID, skipping the remaining
      // lookups.
      id = R.id.pass_;
      AppCompatTextView pass = ViewBindings.findChildViewById(rootView, id);
      if (pass == null) {
        break missingId;
      }

      id = R.id.pass_edit;
      AppCompatEditText passEdit = ViewBindings.findChildViewById(rootView, id);
      if (passEdit == null) {
        break missingId;
      }

      id = R.id.pass_iv;
      AppCompatImageView passIv = ViewBindings.findChildViewById(rootView, id);
      if (passIv == null) {
        break missingId;
      }

      return new TplMcenterGetPassPanelWhiteBinding(rootView, pass, passEdit, passIv);
    }
    // The full resource name of the failed ID becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
