/*
 * Binds the fragment_cache_dialog layout: a LinearLayout root with a content loading progress bar
 * and a text view. The inflate methods create the tree and hand it to bind. bind takes the root
 * itself as clContainer, then looks up the two children in order, throwing with the name of the
 * first missing id. Only a fully resolved set of views yields a binding.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentCacheDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, not a child found by id, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ContentLoadingProgressBar cncMediaLoading;

  @NonNull
  public final AppCompatTextView tvContent;

  private FragmentCacheDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clContainer,
      @NonNull ContentLoadingProgressBar cncMediaLoading, @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.cncMediaLoading = cncMediaLoading;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCacheDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCacheDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is attached below, which throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.fragment_cache_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCacheDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // before the children are checked.
      LinearLayout clContainer = (LinearLayout) rootView;

      id = R.id.cnc_media_loading;
      ContentLoadingProgressBar cncMediaLoading = ViewBindings.findChildViewById(rootView, id);
      if (cncMediaLoading == null) {
        break missingId;
      }

      id = R.id.tv_content;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentCacheDialogBinding((LinearLayout) rootView, clContainer, cncMediaLoading,
          tvContent);
    }
    // If the progress bar is found but tv_content is not, id holds R.id.tv_content and the message
    // ends with a name of the form package:id/tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
