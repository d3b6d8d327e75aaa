/*
 * Holds the live empty-state layout, a LinearLayout with one text view meant for an empty message.
 * inflate builds the layout and may attach it to a parent. bind then checks that the text view
 * exists and wraps it with its root.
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

public final class LayoutLiveEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvShowEmpty;

  private LayoutLiveEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShowEmpty) {
    this.rootView = rootView;
    this.tvShowEmpty = tvShowEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached. It is added to the parent below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.layout_live_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveEmptyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required child, the break leads straight to an error that names tv_show_empty.
    missingId: {
      id = R.id.tv_show_empty;
      TextView tvShowEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvShowEmpty == null) {
        break missingId;
      }

      return new LayoutLiveEmptyBinding((LinearLayout) rootView, tvShowEmpty);
    }
    // Resolves the ID to its resource name and throws NullPointerException, so callers never get a
    // binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
