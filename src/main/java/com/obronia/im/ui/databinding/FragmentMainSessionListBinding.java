/*
 * Holds typed references to the twelve public view fields of a layout whose root is a
 * LinearLayout, so callers reach them as fields instead of repeated id lookups. Either inflate
 * overload inflates the layout and hands the new root to bind, which resolves every required child
 * by id and builds the object in one step. All fields are final and set only by the private
 * constructor, so a binding always reflects the view tree it was bound to. A missing child makes
 * bind throw rather than return a partly filled binding.
 */
package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentMainSessionListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView allCheckTv;

  @NonNull
  public final LinearLayout boxView;

  @NonNull
  public final TextView deleteTv;

  @NonNull
  public final FrameLayout edtBottomContainer;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TextView listEdtTv;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it and getRoot() refer to one
   * object.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final SwipeRecyclerView rvList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbarMainRank;

  @NonNull
  public final TextView tvInfo;

  /**
   * Private so that bind is the only way to build an instance, which means every argument has
   * already been checked for null.
   */
  private FragmentMainSessionListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView allCheckTv, @NonNull LinearLayout boxView,
      @NonNull TextView deleteTv, @NonNull FrameLayout edtBottomContainer,
      @NonNull AppCompatImageView ivBack, @NonNull TextView listEdtTv,
      @NonNull SmartRefreshLayout refresh, @NonNull LinearLayout root,
      @NonNull SwipeRecyclerView rvList, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar toolbarMainRank, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.allCheckTv = allCheckTv;
    this.boxView = boxView;
    this.deleteTv = deleteTv;
    this.edtBottomContainer = edtBottomContainer;
    this.ivBack = ivBack;
    this.listEdtTv = listEdtTv;
    this.refresh = refresh;
    this.root = root;
    this.rvList = rvList;
    this.scrollView = scrollView;
    this.toolbarMainRank = toolbarMainRank;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainSessionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the inflater ignores the root's layout
    // attributes; add the returned root to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainSessionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the root, but attach is always false
    // here, so the inflater returns the inflated root and not the parent. Attaching happens in the
    // next step instead. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_main_session_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainSessionListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so when a lookup returns null the break
    // leaves id naming that first missing view; e.g. if rv_list is absent, the lookups up to
    // refresh succeed and id holds R.id.rv_list when control leaves the block.
    missingId: {
      id = R.id.all_check_tv;
      AppCompatTextView allCheckTv = ViewBindings.findChildViewById(rootView, id);
      if (allCheckTv == null) {
        break missingId;
      }

      id = R.id.box_view;
      LinearLayout boxView = ViewBindings.findChildViewById(rootView, id);
      if (boxView == null) {
        break missingId;
      }

      id = R.id.delete_tv;
      TextView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.edt_bottom_container;
      FrameLayout edtBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (edtBottomContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.list_edt_tv;
      TextView listEdtTv = ViewBindings.findChildViewById(rootView, id);
      if (listEdtTv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Cast rather than looked up, so a root view that is not a LinearLayout fails here with
      // ClassCastException before the remaining ids are checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_list;
      SwipeRecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar_main_rank;
      Toolbar toolbarMainRank = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainRank == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // Reached only after all eleven child lookups have returned non-null.
      return new FragmentMainSessionListBinding((LinearLayout) rootView, allCheckTv, boxView,
          deleteTv, edtBottomContainer, ivBack, listEdtTv, refresh, root, rvList, scrollView,
          toolbarMainRank, tvInfo);
    }
    // Turns the numeric id into its resource name for the error text; only reached through a
    // break, so id is always the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
