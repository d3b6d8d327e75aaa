/*
 * Gives typed access to the pass_, pass_edit and pass_iv views of the tpl_mcenter_get_pass_panel
 * layout. inflate requires a parent, inflates the layout into it, and binds against that parent,
 * so getRoot returns the caller's container. bind resolves each view by ID in a fixed order and
 * either builds the holder or throws naming the first missing ID.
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
 * Fields are final and set once by the private constructor, which only bind calls.
 */
public final class TplMcenterGetPassPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView pass;

  @NonNull
  public final AppCompatEditText passEdit;

  @NonNull
  public final AppCompatImageView passIv;

  private TplMcenterGetPassPanelBinding(@NonNull View rootView, @NonNull AppCompatTextView pass,
      @NonNull AppCompatEditText passEdit, @NonNull AppCompatImageView passIv) {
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
  public static TplMcenterGetPassPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException, since the annotation alone does not stop a null
    // argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root attaches the layout's views to parent as part of inflation.
    inflater.inflate(R.layout.tpl_mcenter_get_pass_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static TplMcenterGetPassPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: the lookup that fails first decides which ID the
      // exception names.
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

      // The holder keeps parent as its root, so any views already in parent stay beside these
      // three.
      return new TplMcenterGetPassPanelBinding(rootView, pass, passEdit, passIv);
    }
    // The message names the failed ID in full resource form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
