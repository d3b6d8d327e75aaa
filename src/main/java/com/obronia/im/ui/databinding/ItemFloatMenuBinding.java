/*
 * Wraps a layout whose root is a single TextView, exposing it both as the root and as tvValue.
 * bind does no id lookup; it only checks for null and casts, so it never throws the missing-view
 * error the other bindings raise.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obronia.im.ui.R;

public final class ItemFloatMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvValue;

  private ItemFloatMenuBinding(@NonNull TextView rootView, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFloatMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_float_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFloatMenuBinding bind(@NonNull View rootView) {
    // Explicit check, since no lookup would otherwise fail first; a null root ends here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // tvValue and the root are one object; a root that is not a TextView throws
    // ClassCastException.
    TextView tvValue = (TextView) rootView;
    return new ItemFloatMenuBinding((TextView) rootView, tvValue);
  }
}
