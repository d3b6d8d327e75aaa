/*
 * Binds a password panel layout whose children are inflated directly into a caller-supplied
 * parent, exposing a label, an input field and an image view. inflate requires a non-null parent
 * and then binds that parent, so getRoot() returns the caller's own ViewGroup rather than a new
 * view. bind looks up the three children in a fixed order, and the first one missing stops it with
 * a NullPointerException that names the resource.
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

public final class TplMcenterVendorGetPassPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView pass;

  @NonNull
  public final AppCompatEditText passEdit;

  @NonNull
  public final AppCompatImageView passIv;

  private TplMcenterVendorGetPassPanelBinding(@NonNull View rootView,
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
  public static TplMcenterVendorGetPassPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null parent at runtime, so the check fails early with a
    // clear message instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's children to parent, so bind searches the
    // parent itself for the three ids.
    inflater.inflate(R.layout.tpl_mcenter_vendor_get_pass_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static TplMcenterVendorGetPassPanelBinding bind(@NonNull View rootView) {
    // The first required id that is missing aborts bind before any later lookup runs, so the
    // message names only that one view.
    int id = R.id.pass_;
    AppCompatTextView pass = ViewBindings.findChildViewById(rootView, id);
    if (pass == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.pass_edit;
    AppCompatEditText passEdit = ViewBindings.findChildViewById(rootView, id);
    if (passEdit == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.pass_iv;
    AppCompatImageView passIv = ViewBindings.findChildViewById(rootView, id);
    if (passIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView here is whatever view was searched, which after inflate is the caller's parent.
    return new TplMcenterVendorGetPassPanelBinding(rootView, pass, passEdit, passIv);
  }
}
