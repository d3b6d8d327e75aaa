/*
 * Binds the tpl_main_rank_type_item layout: a LinearLayout root with one TextView, tab_rank_item,
 * which bind must find before the binding is built.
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

public final class TplMainRankTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found once in bind, so later access costs no tree search.
   */
  @NonNull
  public final TextView tabRankItem;

  private TplMainRankTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabRankItem) {
    this.rootView = rootView;
    this.tabRankItem = tabRankItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMainRankTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplMainRankTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false and a non-null parent, the row gets parent-based layout params but
    // stays detached.
    View root = inflater.inflate(R.layout.tpl_main_rank_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplMainRankTypeItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If tab_rank_item is absent, the block exits with id already set to it, so the message
      // names tab_rank_item.
      id = R.id.tab_rank_item;
      TextView tabRankItem = ViewBindings.findChildViewById(rootView, id);
      if (tabRankItem == null) {
        break missingId;
      }

      // The LinearLayout cast runs after the lookup, so a wrong root type surfaces as
      // ClassCastException, not as a missing view.
      return new TplMainRankTypeItemBinding((LinearLayout) rootView, tabRankItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
