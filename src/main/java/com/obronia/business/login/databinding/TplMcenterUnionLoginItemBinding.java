/*
 * Binds one third-party login entry layout to typed fields: a ConstraintLayout root that is also
 * the background, holding one image view for the channel icon. Both inflate overloads inflate the
 * layout and end in bind, while bind alone wraps a view tree that was already inflated. bind
 * throws a NullPointerException naming the resource when the icon child cannot be found.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class TplMcenterUnionLoginItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout unionBg;

  @NonNull
  public final AppCompatImageView unionIcon;

  private TplMcenterUnionLoginItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout unionBg, @NonNull AppCompatImageView unionIcon) {
    this.rootView = rootView;
    this.unionBg = unionBg;
    this.unionIcon = unionIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMcenterUnionLoginItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplMcenterUnionLoginItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the parent only supplies layout params;
    // attaching happens by hand below, and passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.tpl_mcenter_union_login_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplMcenterUnionLoginItemBinding bind(@NonNull View rootView) {
    // The root view is itself the background, so a root that is not a ConstraintLayout fails here
    // with a ClassCastException.
    ConstraintLayout unionBg = (ConstraintLayout) rootView;

    int id = R.id.union_icon;
    AppCompatImageView unionIcon = ViewBindings.findChildViewById(rootView, id);
    if (unionIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // unionBg and rootView hold the same object, so getRoot() and unionBg return one view.
    return new TplMcenterUnionLoginItemBinding((ConstraintLayout) rootView, unionBg, unionIcon);
  }
}
