/*
 * Wraps the fragment_main_home_game_recommend_dialog layout, whose ConstraintLayout root holds a
 * PageIndicatorView, an AppCompatTextView and a ViewPager. The inflate overloads build the tree
 * and delegate to bind. bind resolves the three ids in order and either returns a fully populated
 * holder or throws, naming the absent id.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.kx.mallwin.R;
import com.kx.mallwin.ui.view.PageIndicatorView;

public final class FragmentMainHomeGameRecommendDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names mirror the layout ids exactly, including the m prefix, as bind shows with
   * R.id.mIndicator.
   */
  @NonNull
  public final PageIndicatorView mIndicator;

  @NonNull
  public final AppCompatTextView mTitleTv;

  @NonNull
  public final ViewPager mViewPager;

  private FragmentMainHomeGameRecommendDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView mIndicator, @NonNull AppCompatTextView mTitleTv,
      @NonNull ViewPager mViewPager) {
    this.rootView = rootView;
    this.mIndicator = mIndicator;
    this.mTitleTv = mTitleTv;
    this.mViewPager = mViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeGameRecommendDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeGameRecommendDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the layout resource differs from the other binding classes' inflate; the same pattern
    // of passing parent for params and then calling addView manually applies, so a null parent
    // with attachToParent true throws.
    View root = inflater.inflate(R.layout.fragment_main_home_game_recommend_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeGameRecommendDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.mIndicator;
      PageIndicatorView mIndicator = ViewBindings.findChildViewById(rootView, id);
      if (mIndicator == null) {
        break missingId;
      }

      id = R.id.mTitleTv;
      AppCompatTextView mTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTv == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, which is
      // separate from the missing-view path below.
      return new FragmentMainHomeGameRecommendDialogBinding((ConstraintLayout) rootView, mIndicator,
          mTitleTv, mViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
