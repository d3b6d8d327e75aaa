/*
 * Binds the home game-record layout, whose root LinearLayout doubles as its background container,
 * alongside an icon and a text view. inflate builds the view and routes it through bind. bind
 * takes the root itself as the background, then requires the icon and text children, and throws
 * naming the first that is absent.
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

public final class MainHomeGameRecordBinding implements ViewBinding {
  /**
   * Same object as gameRecordBg, since bind passes the root for both. A change made through either
   * reference shows on the other.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the root view itself rather than a looked-up child, so no ID lookup or missing-ID
   * error applies to it.
   */
  @NonNull
  public final LinearLayout gameRecordBg;

  @NonNull
  public final AppCompatImageView gameRecordIcon;

  @NonNull
  public final AppCompatTextView gameRecordTxt;

  private MainHomeGameRecordBinding(@NonNull LinearLayout rootView,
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
  public static MainHomeGameRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHomeGameRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only shapes layout params. It is added
    // below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_home_game_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHomeGameRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast directly, so a root that is not a LinearLayout throws ClassCastException
      // before any child is checked.
      LinearLayout gameRecordBg = (LinearLayout) rootView;

      // id is set only from this point on. An error can therefore name only game_record_icon or
      // game_record_txt, whichever is found missing first.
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

      return new MainHomeGameRecordBinding((LinearLayout) rootView, gameRecordBg, gameRecordIcon,
          gameRecordTxt);
    }
    // Reports the missing child by resource name through NullPointerException, never returning a
    // partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
