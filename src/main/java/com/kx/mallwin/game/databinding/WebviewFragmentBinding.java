/*
 * Holds typed references to the views of the webview_fragment layout: a background image, a
 * WebView and a draggable close control of type Drager.DragView. inflate builds the layout, and
 * bind resolves each view by id, throwing with the view's resource name at the first one not
 * found. gameRoot and the private rootView are the same ConstraintLayout, the root passed to bind.
 */
package com.kx.mallwin.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.game.R;
import com.kx.mallwin.game.ui.Drager;

public final class WebviewFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView gameBackground;

  @NonNull
  public final ConstraintLayout gameRoot;

  /**
   * Its drag behaviour comes with the view class: a Helper moves it under the finger and keeps it
   * inside the display bounds.
   */
  @NonNull
  public final Drager.DragView ivClose;

  @NonNull
  public final WebView webview;

  private WebviewFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView gameBackground, @NonNull ConstraintLayout gameRoot,
      @NonNull Drager.DragView ivClose, @NonNull WebView webview) {
    this.rootView = rootView;
    this.gameBackground = gameBackground;
    this.gameRoot = gameRoot;
    this.ivClose = ivClose;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout itself; attaching afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Checks run in the order game_background, iv_close, webview; id holds the id being searched,
    // so the exception names the one that failed.
    missingId: {
      id = R.id.game_background;
      AppCompatImageView gameBackground = ViewBindings.findChildViewById(rootView, id);
      if (gameBackground == null) {
        break missingId;
      }

      // Not searched: the root doubles as gameRoot.
      ConstraintLayout gameRoot = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      Drager.DragView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new WebviewFragmentBinding((ConstraintLayout) rootView, gameBackground, gameRoot,
          ivClose, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
