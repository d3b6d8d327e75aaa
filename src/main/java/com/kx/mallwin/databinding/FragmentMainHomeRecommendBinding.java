/*
 * Binds the views of the fragment_main_home_recommend layout to typed fields, so callers reach
 * them without their own findViewById calls. Either inflate overload inflates that layout and
 * hands the new root to bind. bind looks up twenty child views by ID in a fixed order and builds
 * the holder only when all of them are found. The first ID that cannot be found ends the lookup
 * and is reported by name in a NullPointerException, so a layout edit that drops or renames one of
 * these IDs fails at bind time rather than later. The holder keeps no state beyond these final
 * references.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each public field is final and set once in the private constructor, so a binding always refers
 * to the views of the one tree it was built from; binding another tree needs a new instance.
 */
public final class FragmentMainHomeRecommendBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout, and is never looked up by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout boxView;

  @NonNull
  public final AppCompatImageView gameBannerOne;

  @NonNull
  public final AppCompatImageView gameBannerThree;

  @NonNull
  public final AppCompatImageView gameBannerTwo;

  @NonNull
  public final LinearLayout gameBannerTwoLly;

  @NonNull
  public final LinearLayout recommendGameBannerLly;

  @NonNull
  public final AppCompatTextView recommendGameRecommendContentTv;

  @NonNull
  public final AppCompatImageView recommendGameRecommendGameOneIv;

  @NonNull
  public final AppCompatImageView recommendGameRecommendGameOneStrokeIv;

  @NonNull
  public final AppCompatImageView recommendGameRecommendGameThreeIv;

  @NonNull
  public final AppCompatImageView recommendGameRecommendGameThreeStrokeIv;

  @NonNull
  public final AppCompatImageView recommendGameRecommendGameTwoIv;

  @NonNull
  public final AppCompatImageView recommendGameRecommendGameTwoStrokeIv;

  @NonNull
  public final CardView recommendGameRecommendLayout;

  @NonNull
  public final AppCompatImageView recommendGameRecommendMoreIv;

  @NonNull
  public final AppCompatTextView recommendGameRecommendTitleTv;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvGridGameRecommend;

  @NonNull
  public final RecyclerView rvRecommendAnchorLive;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already been
   * found non-null in the tree; the arguments follow the same order as the lookups in bind.
   */
  private FragmentMainHomeRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout boxView, @NonNull AppCompatImageView gameBannerOne,
      @NonNull AppCompatImageView gameBannerThree, @NonNull AppCompatImageView gameBannerTwo,
      @NonNull LinearLayout gameBannerTwoLly, @NonNull LinearLayout recommendGameBannerLly,
      @NonNull AppCompatTextView recommendGameRecommendContentTv,
      @NonNull AppCompatImageView recommendGameRecommendGameOneIv,
      @NonNull AppCompatImageView recommendGameRecommendGameOneStrokeIv,
      @NonNull AppCompatImageView recommendGameRecommendGameThreeIv,
      @NonNull AppCompatImageView recommendGameRecommendGameThreeStrokeIv,
      @NonNull AppCompatImageView recommendGameRecommendGameTwoIv,
      @NonNull AppCompatImageView recommendGameRecommendGameTwoStrokeIv,
      @NonNull CardView recommendGameRecommendLayout,
      @NonNull AppCompatImageView recommendGameRecommendMoreIv,
      @NonNull AppCompatTextView recommendGameRecommendTitleTv,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView rvGridGameRecommend,
      @NonNull RecyclerView rvRecommendAnchorLive, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.boxView = boxView;
    this.gameBannerOne = gameBannerOne;
    this.gameBannerThree = gameBannerThree;
    this.gameBannerTwo = gameBannerTwo;
    this.gameBannerTwoLly = gameBannerTwoLly;
    this.recommendGameBannerLly = recommendGameBannerLly;
    this.recommendGameRecommendContentTv = recommendGameRecommendContentTv;
    this.recommendGameRecommendGameOneIv = recommendGameRecommendGameOneIv;
    this.recommendGameRecommendGameOneStrokeIv = recommendGameRecommendGameOneStrokeIv;
    this.recommendGameRecommendGameThreeIv = recommendGameRecommendGameThreeIv;
    this.recommendGameRecommendGameThreeStrokeIv = recommendGameRecommendGameThreeStrokeIv;
    this.recommendGameRecommendGameTwoIv = recommendGameRecommendGameTwoIv;
    this.recommendGameRecommendGameTwoStrokeIv = recommendGameRecommendGameTwoStrokeIv;
    this.recommendGameRecommendLayout = recommendGameRecommendLayout;
    this.recommendGameRecommendMoreIv = recommendGameRecommendMoreIv;
    this.recommendGameRecommendTitleTv = recommendGameRecommendTitleTv;
    this.refresh = refresh;
    this.rvGridGameRecommend = rvGridGameRecommend;
    this.rvRecommendAnchorLive = rvRecommendAnchorLive;
    this.scrollView = scrollView;
  }

  /**
   * Returns the same root on every call; this is the view to attach or hand back as content, since
   * every bound field lives beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so any
   * layout_width or layout_height set on the root element is dropped until the view is added to a
   * container.
   */
  @NonNull
  public static FragmentMainHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: if attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentMainHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, because LayoutInflater with attach set to true returns
    // the parent rather than the inflated root, and bind needs the root; a non-null parent still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_main_home_recommend, parent, false);
    if (attachToParent) {
      // Adding after inflation gives the same tree as attaching during inflation, while root keeps
      // pointing at the new view.
      parent.addView(root);
    }
    // If a required ID is missing, bind throws after root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere, as long as it is a LinearLayout whose subtree holds
   * every ID below; a root of another type passes all lookups and then fails with
   * ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentMainHomeRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with one break,
    // while id still holds the ID that was being searched for.
    missingId: {
      // id is assigned before each lookup, so when a lookup returns null it still names that view.
      // Lookups run in alphabetical order of ID name. Example: if box_view is found but
      // game_banner_one and scroll_view are both absent, the block exits with id equal to
      // R.id.game_banner_one, and only that name appears in the message.
      id = R.id.box_view;
      // The lookup is generic, so the result is cast to the declared type; a view that has this ID
      // but is of another class causes a ClassCastException rather than the missing-view error.
      LinearLayout boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.game_banner_one;
      AppCompatImageView gameBannerOne = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerOne == null) {
        break missingId;
      }

      id = R.id.game_banner_three;
      AppCompatImageView gameBannerThree = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerThree == null) {
        break missingId;
      }

      id = R.id.game_banner_two;
      AppCompatImageView gameBannerTwo = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerTwo == null) {
        break missingId;
      }

      id = R.id.game_banner_two_lly;
      LinearLayout gameBannerTwoLly = ViewBindings.findChildViewById(rootView, id);
      if (gameBannerTwoLly == null) {
        break missingId;
      }

      id = R.id.recommend_game_banner_lly;
      LinearLayout recommendGameBannerLly = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameBannerLly == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_content_tv;
      AppCompatTextView recommendGameRecommendContentTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendContentTv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_game_one_iv;
      AppCompatImageView recommendGameRecommendGameOneIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendGameOneIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_game_one_stroke_iv;
      AppCompatImageView recommendGameRecommendGameOneStrokeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendGameOneStrokeIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_game_three_iv;
      AppCompatImageView recommendGameRecommendGameThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendGameThreeIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_game_three_stroke_iv;
      AppCompatImageView recommendGameRecommendGameThreeStrokeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendGameThreeStrokeIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_game_two_iv;
      AppCompatImageView recommendGameRecommendGameTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendGameTwoIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_game_two_stroke_iv;
      AppCompatImageView recommendGameRecommendGameTwoStrokeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendGameTwoStrokeIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_layout;
      CardView recommendGameRecommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendLayout == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_more_iv;
      AppCompatImageView recommendGameRecommendMoreIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendMoreIv == null) {
        break missingId;
      }

      id = R.id.recommend_game_recommend_title_tv;
      AppCompatTextView recommendGameRecommendTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendGameRecommendTitleTv == null) {
        break missingId;
      }

      // Each search starts from rootView and not from the refresh layout or the scroll view, so
      // these views may sit at any depth beneath the root.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rv_grid_game_recommend;
      RecyclerView rvGridGameRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvGridGameRecommend == null) {
        break missingId;
      }

      id = R.id.rv_recommend_anchor_live;
      RecyclerView rvRecommendAnchorLive = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendAnchorLive == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the cast assumes this layout's root
      // is a LinearLayout.
      return new FragmentMainHomeRecommendBinding((LinearLayout) rootView, boxView, gameBannerOne,
          gameBannerThree, gameBannerTwo, gameBannerTwoLly, recommendGameBannerLly,
          recommendGameRecommendContentTv, recommendGameRecommendGameOneIv,
          recommendGameRecommendGameOneStrokeIv, recommendGameRecommendGameThreeIv,
          recommendGameRecommendGameThreeStrokeIv, recommendGameRecommendGameTwoIv,
          recommendGameRecommendGameTwoStrokeIv, recommendGameRecommendLayout,
          recommendGameRecommendMoreIv, recommendGameRecommendTitleTv, refresh, rvGridGameRecommend,
          rvRecommendAnchorLive, scrollView);
    }
    // getResourceName gives the resource's full name, which identifies the missing view more
    // clearly than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the NonNull contract; callers never receive a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
