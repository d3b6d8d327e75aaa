/*
 * Binds the tpl_new_live_item layout: a LinearLayout root that must hold a text view with id
 * tv_new_live_item. Inflating and binding an existing view both go through bind, which looks the
 * text view up and throws if it is absent. The root is exposed both as getRoot and as
 * tvNewLiveItemBox.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class TplNewLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvNewLiveItem;

  @NonNull
  public final LinearLayout tvNewLiveItemBox;

  private TplNewLiveItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvNewLiveItem, @NonNull LinearLayout tvNewLiveItemBox) {
    this.rootView = rootView;
    this.tvNewLiveItem = tvNewLiveItem;
    this.tvNewLiveItemBox = tvNewLiveItemBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplNewLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplNewLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tpl_new_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplNewLiveItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block means a lookup failed; id still holds the id that was searched
    // last, and the exception below reports it.
    missingId: {
      id = R.id.tv_new_live_item;
      AppCompatTextView tvNewLiveItem = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLiveItem == null) {
        break missingId;
      }

      // The box field needs no lookup because it is the root view itself.
      LinearLayout tvNewLiveItemBox = (LinearLayout) rootView;

      return new TplNewLiveItemBinding((LinearLayout) rootView, tvNewLiveItem, tvNewLiveItemBox);
    }
    // The resource name, rather than the raw number, goes into the message so the missing view can
    // be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
