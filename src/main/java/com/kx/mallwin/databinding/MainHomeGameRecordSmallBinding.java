/*
 * Binds the small home game-record layout. Its fields have the same shape as the full-size record
 * binding: the root LinearLayout serves as the background, plus an icon and a text view. Each
 * inflate overload delegates to bind. bind reuses the root as the background and requires both
 * children, throwing with the first missing ID.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class MainHomeGameRecordSmallBinding implements ViewBinding {
  /**
   * Holds the same view as gameRecordBg, because bind passes the root in both positions.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the root, not found by ID, so it can never trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout gameRecordBg;

  @NonNull
  public final AppCompatImageView gameRecordIcon;

  @NonNull
  public final AppCompatTextView gameRecordTxt;

  private MainHomeGameRecordSmallBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout gameRecordBg, @NonNull AppCompatImageView gameRecordIcon,
      @NonNull AppCompatTextView gameRecordTxt) {
    this.rootView = rootView;
    this.gameRecordBg = gameRecordBg;
    this.gameRecordIcon = gameRecordIcon;
    this.gameRecordTxt = gameRecordTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHomeGameRecordSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeGameRecordSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the full-size binding. The parent is used for layout
    // params, and the view is attached below only on request.
    View root = inflater.inflate(R.layout.main_home_game_record_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeGameRecordSmallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // A direct cast of the root, which throws ClassCastException if the small layout's root is
      // not a LinearLayout.
      LinearLayout gameRecordBg = (LinearLayout) rootView;

      // The icon is checked before the text. If both are absent, the message names
      // game_record_icon, because the first break exits the block and leaves id at that value.
      id = R.id.game_record_icon;
      AppCompatImageView gameRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameRecordIcon == null) {
        break missingId;
      }

      id = R.id.game_record_txt;
      AppCompatTextView gameRecordTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameRecordTxt == null) {
        break missingId;
      }

      return new MainHomeGameRecordSmallBinding((LinearLayout) rootView, gameRecordBg, gameRecordIcon,
          gameRecordTxt);
    }
    // Resolves the failing ID to its resource name and throws NullPointerException. A binding is
    // never returned with a null child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
