/*
 * Wraps the fragment_mine_settings layout, whose root is a LinearLayout, exposing its single
 * RecyclerView as a field and failing with a NullPointerException that names settings_rv if that
 * view is absent.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentMineSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView settingsRv;

  private FragmentMineSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView settingsRv) {
    this.rootView = rootView;
    this.settingsRv = settingsRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent, so the root comes back detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mine_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.settings_rv;
      RecyclerView settingsRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsRv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is anything other than a LinearLayout, even
      // when settings_rv is found.
      return new FragmentMineSettingsBinding((LinearLayout) rootView, settingsRv);
    }
    // Reached only when settings_rv is missing, as it is the sole lookup that can break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
