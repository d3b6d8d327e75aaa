/*
 * Gives typed access to the flag image and the two text views of the tpl_mcenter_country_rv_item
 * layout. inflate creates the layout and passes its root to bind, which finds the three views by
 * ID in order and builds the holder, or throws naming the first ID not found. The root is cast to
 * ConstraintLayout, so the layout must keep one at its top.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

/**
 * All fields are final and filled only by bind through the private constructor.
 */
public final class TplMcenterCountryRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCountryEnsign;

  @NonNull
  public final AppCompatTextView tvCountry;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  private TplMcenterCountryRvItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCountryEnsign, @NonNull AppCompatTextView tvCountry,
      @NonNull AppCompatTextView tvCountryCode) {
    this.rootView = rootView;
    this.ivCountryEnsign = ivCountryEnsign;
    this.tvCountry = tvCountry;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMcenterCountryRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplMcenterCountryRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view afterwards only when asked, so the returned root is
    // always the item layout itself.
    View root = inflater.inflate(R.layout.tpl_mcenter_country_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplMcenterCountryRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; for example, if tv_country is absent,
    // id still holds R.id.tv_country when the block is left.
    missingId: {
      id = R.id.iv_country_ensign;
      AppCompatImageView ivCountryEnsign = ViewBindings.findChildViewById(rootView, id);
      if (ivCountryEnsign == null) {
        break missingId;
      }

      id = R.id.tv_country;
      AppCompatTextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      AppCompatTextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      return new TplMcenterCountryRvItemBinding((ConstraintLayout) rootView, ivCountryEnsign,
          tvCountry, tvCountryCode);
    }
    // The resource name of the failed ID makes the exception message point at the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
