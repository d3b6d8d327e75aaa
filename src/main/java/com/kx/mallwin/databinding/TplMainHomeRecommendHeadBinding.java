/*
 * Binds the tpl_main_home_recommend_head layout, a CardView root holding a Banner. bind finds the
 * banner by id, and the root itself fills both rootView and recommendBannerContainer.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.banner.view.Banner;
import com.kx.mallwin.R;

public final class TplMainHomeRecommendHeadBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Banner recommendBanner;

  /**
   * Refers to the root CardView, not a child, so no lookup can fail for it.
   */
  @NonNull
  public final CardView recommendBannerContainer;

  private TplMainHomeRecommendHeadBinding(@NonNull CardView rootView,
      @NonNull Banner recommendBanner, @NonNull CardView recommendBannerContainer) {
    this.rootView = rootView;
    this.recommendBanner = recommendBanner;
    this.recommendBannerContainer = recommendBannerContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TplMainHomeRecommendHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TplMainHomeRecommendHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the CardView row because attachToRoot is false. Attaching to parent is left
    // to the optional addView.
    View root = inflater.inflate(R.layout.tpl_main_home_recommend_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TplMainHomeRecommendHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // recommend_banner is the only child searched, so it is the only id the exception can
      // report.
      id = R.id.recommend_banner;
      Banner recommendBanner = ViewBindings.findChildViewById(rootView, id);
      if (recommendBanner == null) {
        break missingId;
      }

      // The root is cast to CardView only after the banner is found. A root of another type throws
      // ClassCastException here.
      CardView recommendBannerContainer = (CardView) rootView;

      return new TplMainHomeRecommendHeadBinding((CardView) rootView, recommendBanner, recommendBannerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
