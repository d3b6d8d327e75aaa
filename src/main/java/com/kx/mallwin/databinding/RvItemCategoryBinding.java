/*
 * Binds the category list item layout, a LinearLayout root with one text view. Inflating goes
 * through bind. bind checks that the view is present and throws with its ID name if not.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class RvItemCategoryBinding implements ViewBinding {
  /**
   * Root given by getRoot. A root that is not a LinearLayout makes the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPopPeriod;

  private RvItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPopPeriod) {
    this.rootView = rootView;
    this.tvPopPeriod = tvPopPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params at inflate time. It receives the view below only if
    // attachToParent is true, and must then be non-null.
    View root = inflater.inflate(R.layout.rv_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one child, any break means tv_pop_period was not found, and that ID is what the message
    // reports.
    missingId: {
      id = R.id.tv_pop_period;
      TextView tvPopPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPopPeriod == null) {
        break missingId;
      }

      return new RvItemCategoryBinding((LinearLayout) rootView, tvPopPeriod);
    }
    // Names the missing ID in a NullPointerException, so a binding without its text view is never
    // produced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
