/*
 * Gives typed access to the uid_ text view and the uid_edit field of the tpl_mcenter_get_uid_panel
 * layout. inflate requires a parent, inflates the layout into it, and binds against that same
 * parent, so getRoot returns the caller's container. bind looks up the two views by ID and throws
 * naming the first one not found.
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

public final class TplMcenterGetUidPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView uid;

  @NonNull
  public final AppCompatEditText uidEdit;

  private TplMcenterGetUidPanelBinding(@NonNull View rootView, @NonNull AppCompatTextView uid,
      @NonNull AppCompatEditText uidEdit) {
    this.rootView = rootView;
    this.uid = uid;
    this.uidEdit = uidEdit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMcenterGetUidPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, because the NonNull annotation does not prevent null at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes the inflater attach the layout's views to parent.
    inflater.inflate(R.layout.tpl_mcenter_get_uid_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static TplMcenterGetUidPanelBinding bind(@NonNull View rootView) {
    int id;
    // Just two lookups: if uid_ is missing, the exception names it, and uid_edit is never searched
    // for.
    missingId: {
      id = R.id.uid_;
      AppCompatTextView uid = ViewBindings.findChildViewById(rootView, id);
      if (uid == null) {
        break missingId;
      }

      id = R.id.uid_edit;
      AppCompatEditText uidEdit = ViewBindings.findChildViewById(rootView, id);
      if (uidEdit == null) {
        break missingId;
      }

      return new TplMcenterGetUidPanelBinding(rootView, uid, uidEdit);
    }
    // getResourceName supplies the readable name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
