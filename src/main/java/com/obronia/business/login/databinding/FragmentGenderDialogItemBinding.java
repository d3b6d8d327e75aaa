/*
 * Binds an item layout whose LinearLayout root contains one required text view. inflate delegates
 * to bind, which looks that view up by id. If the view is absent, bind throws a
 * NullPointerException naming the id. Otherwise the root and the text view are stored in final
 * fields and returned as one binding.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class FragmentGenderDialogItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvGenderItem;

  private FragmentGenderDialogItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvGenderItem) {
    this.rootView = rootView;
    this.tvGenderItem = tvGenderItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGenderDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGenderDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand keeps the returned view the item's own
    // root, not the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gender_dialog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGenderDialogItemBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the error below.
    int id;
    // With a single lookup, the labeled block serves only to route a missing view to the shared
    // error path below.
    missingId: {
      id = R.id.tv_gender_item;
      AppCompatTextView tvGenderItem = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderItem == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a tree whose top view is another type fails
      // with ClassCastException even when the text view is found.
      return new FragmentGenderDialogItemBinding((LinearLayout) rootView, tvGenderItem);
    }
    // Reached only through the break above, so id is always R.id.tv_gender_item here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
