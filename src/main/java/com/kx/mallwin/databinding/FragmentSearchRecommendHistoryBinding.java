/*
 * Binds the fragment_search_recommend_history layout, rooted at a NestedScrollView, to eight typed
 * child references: a ConstraintLayout, a plain View, two LinearLayouts, two RecyclerViews and two
 * AppCompatTextViews. Both inflate overloads end in bind, which looks the children up one by one
 * in a fixed order and stops at the first one absent. The resulting object only holds references,
 * so each field points at the same view for the binding's whole life.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentSearchRecommendHistoryBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type narrows the interface's View to
   * NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final AppCompatTextView tvClearHistory;

  @NonNull
  public final AppCompatTextView tvHistory;

  private FragmentSearchRecommendHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clHistory, @NonNull View line, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llRecommend, @NonNull RecyclerView rvHistory,
      @NonNull RecyclerView rvRecommend, @NonNull AppCompatTextView tvClearHistory,
      @NonNull AppCompatTextView tvHistory) {
    this.rootView = rootView;
    this.clHistory = clHistory;
    this.line = line;
    this.llContainer = llContainer;
    this.llRecommend = llRecommend;
    this.rvHistory = rvHistory;
    this.rvRecommend = rvRecommend;
    this.tvClearHistory = tvClearHistory;
    this.tvHistory = tvHistory;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to produce LayoutParams, so
    // the caller must supply them when adding the root somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchRecommendHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the explicit addView below does it, which is why
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_recommend_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchRecommendHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cl_history, line, ll_container, ll_recommend, rv_history,
    // rv_recommend, tv_clear_history, tv_history, and id is set before each search, so if
    // cl_history and line exist but ll_container does not, the error names ll_container even when
    // later ids are also missing.
    missingId: {
      id = R.id.cl_history;
      ConstraintLayout clHistory = ViewBindings.findChildViewById(rootView, id);
      if (clHistory == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rv_history;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rv_recommend;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      AppCompatTextView tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_history;
      AppCompatTextView tvHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvHistory == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new FragmentSearchRecommendHistoryBinding((NestedScrollView) rootView, clHistory, line,
          llContainer, llRecommend, rvHistory, rvRecommend, tvClearHistory, tvHistory);
    }
    // getResourceName yields the full name, of the form package:id/entry, so the message
    // identifies the missing view by name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
