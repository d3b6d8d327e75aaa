/*
 * Binds the fragment_settings_about_us layout, a ConstraintLayout root, to a RecyclerView, three
 * AppCompatImageViews and an AppCompatTextView. Both inflate overloads build the view tree and
 * pass the root to bind, which searches for about_us_rv, top_bg, tv_logo, tv_logo_1 and tv_version
 * in that order. Only when all five are present is the binding constructed, otherwise a
 * NullPointerException reports the first missing id.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentSettingsAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView aboutUsRv;

  @NonNull
  public final AppCompatImageView topBg;

  @NonNull
  public final AppCompatImageView tvLogo;

  /**
   * Bound from the id tv_logo_1; the digit moves into the field name with the underscore dropped.
   */
  @NonNull
  public final AppCompatImageView tvLogo1;

  @NonNull
  public final AppCompatTextView tvVersion;

  private FragmentSettingsAboutUsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView aboutUsRv, @NonNull AppCompatImageView topBg,
      @NonNull AppCompatImageView tvLogo, @NonNull AppCompatImageView tvLogo1,
      @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.aboutUsRv = aboutUsRv;
    this.topBg = topBg;
    this.tvLogo = tvLogo;
    this.tvLogo1 = tvLogo1;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached with its layout_ attributes
    // unresolved until a container adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the addView below does it, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settings_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so breaking out of this block leaves id on the first view not
    // found; with about_us_rv, top_bg and tv_logo present but tv_logo_1 absent, id is
    // R.id.tv_logo_1 and tv_version is never checked.
    missingId: {
      id = R.id.about_us_rv;
      RecyclerView aboutUsRv = ViewBindings.findChildViewById(rootView, id);
      if (aboutUsRv == null) {
        break missingId;
      }

      id = R.id.top_bg;
      AppCompatImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_logo;
      AppCompatImageView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_logo_1;
      AppCompatImageView tvLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo1 == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new FragmentSettingsAboutUsBinding((ConstraintLayout) rootView, aboutUsRv, topBg,
          tvLogo, tvLogo1, tvVersion);
    }
    // Reached only through a break, so id always names a lookup that returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
