/*
 * Gives typed access to the area_code, phone_num_edit and sp_prefix_line views of the
 * tpl_mcenter_phone_panel_white layout. inflate needs a parent, inflates the layout into it, then
 * binds the parent, so getRoot returns that container rather than a layout view. bind resolves the
 * three views by ID in a fixed order and throws naming the first ID it cannot find, so no partial
 * binding is ever returned.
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
 * All fields are final and filled only through bind, which passes the root through unchanged.
 */
public final class TplMcenterPhonePanelWhiteBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView areaCode;

  @NonNull
  public final AppCompatEditText phoneNumEdit;

  @NonNull
  public final View spPrefixLine;

  private TplMcenterPhonePanelWhiteBinding(@NonNull View rootView,
      @NonNull AppCompatTextView areaCode, @NonNull AppCompatEditText phoneNumEdit,
      @NonNull View spPrefixLine) {
    this.rootView = rootView;
    this.areaCode = areaCode;
    this.phoneNumEdit = phoneNumEdit;
    this.spPrefixLine = spPrefixLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMcenterPhonePanelWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message parent, because inflating into a null root would not attach the
    // views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the inflater adds the layout's views to parent.
    inflater.inflate(R.layout.tpl_mcenter_phone_panel_white, parent);
    // The parent is bound rather than a layout root, since its children are now the views to look
    // up.
    return bind(parent);
  }

  @NonNull
  public static TplMcenterPhonePanelWhiteBinding bind(@NonNull View rootView) {
    int id;
    // For example, if phone_num_edit is absent, the block is left with id equal to
    // R.id.phone_num_edit, and sp_prefix_line is not looked up.
    missingId: {
      id = R.id.area_code;
      AppCompatTextView areaCode = ViewBindings.findChildViewById(rootView, id);
      if (areaCode == null) {
        break missingId;
      }

      id = R.id.phone_num_edit;
      AppCompatEditText phoneNumEdit = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumEdit == null) {
        break missingId;
      }

      id = R.id.sp_prefix_line;
      View spPrefixLine = ViewBindings.findChildViewById(rootView, id);
      if (spPrefixLine == null) {
        break missingId;
      }

      return new TplMcenterPhonePanelWhiteBinding(rootView, areaCode, phoneNumEdit, spPrefixLine);
    }
    // getResourceName turns that ID into the name shown in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
