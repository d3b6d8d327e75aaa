/*
 * Binds the fragment_main_home_live_list layout, a LinearLayout root with eight required children:
 * two RecyclerViews, three LinearLayouts, a TextView, a NestedScrollView and a SmartRefreshLayout.
 * Both inflate overloads end in bind, which finds the children by id in a fixed order and only
 * then calls the private constructor, so every field of a returned instance is set and non-null. A
 * layout lacking any of the eight ids cannot be bound and produces an exception naming the first
 * absent id.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainHomeLiveListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxView;

  @NonNull
  public final RecyclerView dataView;

  @NonNull
  public final TextView livingEmptyTipsText;

  @NonNull
  public final LinearLayout rankView;

  @NonNull
  public final RecyclerView rvRecommendGame;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout swipeView;

  @NonNull
  public final LinearLayout topLivingEmptyTips;

  /**
   * Three LinearLayout and two RecyclerView parameters sit side by side, so their order here and
   * in the constructor call in bind must stay aligned; a mismatch would still compile but bind the
   * wrong views.
   */
  private FragmentMainHomeLiveListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxView, @NonNull RecyclerView dataView,
      @NonNull TextView livingEmptyTipsText, @NonNull LinearLayout rankView,
      @NonNull RecyclerView rvRecommendGame, @NonNull NestedScrollView scrollView,
      @NonNull SmartRefreshLayout swipeView, @NonNull LinearLayout topLivingEmptyTips) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.dataView = dataView;
    this.livingEmptyTipsText = livingEmptyTipsText;
    this.rankView = rankView;
    this.rvRecommendGame = rvRecommendGame;
    this.scrollView = scrollView;
    this.swipeView = swipeView;
    this.topLivingEmptyTips = topLivingEmptyTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeLiveListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, root layout params from the layout resource are not applied until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeLiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_home_live_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeLiveListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // This order decides which id is reported: if both rank_view and swipe_view are absent, the
      // block exits at rank_view and swipe_view is never looked up.
      id = R.id.box_view;
      LinearLayout boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.data_view;
      RecyclerView dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
        break missingId;
      }

      id = R.id.living_empty_tips_text;
      TextView livingEmptyTipsText = ViewBindings.findChildViewById(rootView, id);
      if (livingEmptyTipsText == null) {
        break missingId;
      }

      id = R.id.rank_view;
      LinearLayout rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.rv_recommend_game;
      RecyclerView rvRecommendGame = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendGame == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.swipe_view;
      SmartRefreshLayout swipeView = ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.top_living_empty_tips;
      LinearLayout topLivingEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (topLivingEmptyTips == null) {
        break missingId;
      }

      // The root cast comes last, after all children are found, so a wrong root type shows up as
      // ClassCastException only when every child id is present.
      return new FragmentMainHomeLiveListBinding((LinearLayout) rootView, boxView, dataView,
          livingEmptyTipsText, rankView, rvRecommendGame, scrollView, swipeView, topLivingEmptyTips);
    }
    // getResourceName maps the int id back to its name, so the message shows an entry name such as
    // top_living_empty_tips instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
