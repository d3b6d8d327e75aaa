/*
 * Wraps the fragment_mine_modfiy_info layout, a FrameLayout root with a LinearLayout and a
 * RecyclerView below it. inflate builds the tree and passes the root to bind, which looks up
 * ll_root and then settings_rv; only when both are found does it build the binding, otherwise it
 * throws naming the first absent id.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class FragmentMineModfiyInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final RecyclerView settingsRv;

  /**
   * Called only from bind once both children are known to be non-null.
   */
  private FragmentMineModfiyInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llRoot, @NonNull RecyclerView settingsRv) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.settingsRv = settingsRv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineModfiyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineModfiyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always receives this layout's root; a supplied parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.fragment_mine_modfiy_info, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineModfiyInfoBinding bind(@NonNull View rootView) {
    int id;
    // If ll_root is absent, settings_rv is never looked up and the message names ll_root.
    missingId: {
      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.settings_rv;
      RecyclerView settingsRv = ViewBindings.findChildViewById(rootView, id);
      if (settingsRv == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new FragmentMineModfiyInfoBinding((FrameLayout) rootView, llRoot, settingsRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
