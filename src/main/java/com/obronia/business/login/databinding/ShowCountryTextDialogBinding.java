/*
 * Binds the show_country_text_dialog layout, a ConstraintLayout root with one required text view,
 * tv_content. inflate creates the tree and passes its root to bind, which looks up tv_content and
 * throws a NullPointerException naming it if absent.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class ShowCountryTextDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView; bind casts the root into this field rather than looking it
   * up.
   */
  @NonNull
  public final ConstraintLayout countryDialogRoot;

  @NonNull
  public final AppCompatTextView tvContent;

  private ShowCountryTextDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout countryDialogRoot, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.countryDialogRoot = countryDialogRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowCountryTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowCountryTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so bind receives the layout's root; attachment happens below only on
    // request.
    View root = inflater.inflate(R.layout.show_country_text_dialog, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowCountryTextDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Takes the root itself rather than searching by id, so no null check applies; a
      // non-ConstraintLayout root throws ClassCastException here, before any lookup.
      ConstraintLayout countryDialogRoot = (ConstraintLayout) rootView;

      id = R.id.tv_content;
      // tv_content is the only lookup in this block, so it is the only id the failure path can
      // report.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ShowCountryTextDialogBinding((ConstraintLayout) rootView, countryDialogRoot,
          tvContent);
    }
    // id is always tv_content's id when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
