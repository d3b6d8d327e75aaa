/*
 * Gives typed access to the views of the fragment_mcenter_select_country layout, whose root is a
 * LinearLayout. inflate creates the tree from the layout resource and delegates to bind, which
 * finds the eight required descendants by id one after another. When all are found, bind hands
 * them to the private constructor; when one is not found, the search stops and a
 * NullPointerException names the first absent id. Callers therefore either receive a binding with
 * every field non-null or an exception, never a partly filled binding.
 */
package com.obronia.business.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;
import com.obronia.business.login.ui.view.country.SideBar;

public final class FragmentMcenterSelectCountryBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and typed LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etvSearch;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * A second LinearLayout below the root, distinct from rootView; bind finds it by its own id.
   */
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SideBar view class, so the view placed at slide_bar must be a SideBar or the
   * lookup throws ClassCastException.
   */
  @NonNull
  public final SideBar slideBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, so each argument has passed a null check before it is stored.
   */
  private FragmentMcenterSelectCountryBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatEditText etvSearch,
      @NonNull AppCompatImageView ivBack, @NonNull LinearLayout llSearch,
      @NonNull RecyclerView recyclerView, @NonNull SideBar slideBar, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etvSearch = etvSearch;
    this.ivBack = ivBack;
    this.llSearch = llSearch;
    this.recyclerView = recyclerView;
    this.slideBar = slideBar;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMcenterSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMcenterSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout parameters here; attaching is left to the explicit
    // addView below so the layout root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_mcenter_select_country, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMcenterSelectCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks out of this block with id left at the failing id, and that id is
    // used for the message below.
    missingId: {
      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.etv_search;
      AppCompatEditText etvSearch = ViewBindings.findChildViewById(rootView, id);
      if (etvSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // A view of another class at recycler_view throws ClassCastException at this assignment,
      // because the lookup's return type comes from the variable.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.slide_bar;
      SideBar slideBar = ViewBindings.findChildViewById(rootView, id);
      if (slideBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new FragmentMcenterSelectCountryBinding((LinearLayout) rootView, clRoot, etvSearch,
          ivBack, llSearch, recyclerView, slideBar, toolbar, tvTitle);
    }
    // Turns the numeric id into its resource name so the message reads like package:id/tv_title
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
