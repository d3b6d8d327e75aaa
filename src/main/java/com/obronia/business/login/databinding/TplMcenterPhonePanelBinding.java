/*
 * Gives typed access to the area_code text, the phone_num_edit field and the sp_prefix_line view
 * of the tpl_mcenter_phone_panel layout. inflate needs a parent, inflates the layout into it and
 * binds against that parent, so the binding's root is the caller's container. bind finds the three
 * views by ID in order and throws naming the first one missing, so a returned binding always holds
 * all three.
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
 * The root is a plain View because it is the caller's container, not a view from this layout.
 */
public final class TplMcenterPhonePanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView areaCode;

  @NonNull
  public final AppCompatEditText phoneNumEdit;

  @NonNull
  public final View spPrefixLine;

  private TplMcenterPhonePanelBinding(@NonNull View rootView, @NonNull AppCompatTextView areaCode,
      @NonNull AppCompatEditText phoneNumEdit, @NonNull View spPrefixLine) {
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
  public static TplMcenterPhonePanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into a non-null root attaches the layout's views to parent.
    inflater.inflate(R.layout.tpl_mcenter_phone_panel, parent);
    // The lookups run over parent's children; an earlier child with a matching ID would be found
    // before the newly added views.
    return bind(parent);
  }

  @NonNull
  public static TplMcenterPhonePanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id set to the view that could not be found.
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

      return new TplMcenterPhonePanelBinding(rootView, areaCode, phoneNumEdit, spPrefixLine);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
