/*
 * Inflates or wraps the fragment_main_found layout and holds typed references to its LinearLayout
 * root, a RecyclerView, a SmartRefreshLayout and a NestedScrollView. Both inflate overloads funnel
 * into bind, which looks up each required child by id and either builds the holder or throws,
 * naming the first id it could not find. The private constructor is reached only from bind after
 * every lookup succeeds, so an instance never holds a null view.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMainFoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foundRv;

  @NonNull
  public final SmartRefreshLayout refreshGame;

  @NonNull
  public final NestedScrollView scrollView;

  private FragmentMainFoundBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView foundRv,
      @NonNull SmartRefreshLayout refreshGame, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.foundRv = foundRv;
    this.refreshGame = refreshGame;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout params can be resolved against it, while attaching happens
    // below through addView; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_main_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFoundBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.found_rv;
      RecyclerView foundRv = ViewBindings.findChildViewById(rootView, id);
      if (foundRv == null) {
        break missingId;
      }

      id = R.id.refresh_game;
      SmartRefreshLayout refreshGame = ViewBindings.findChildViewById(rootView, id);
      if (refreshGame == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException, not with the missing-view error.
      return new FragmentMainFoundBinding((LinearLayout) rootView, foundRv, refreshGame,
          scrollView);
    }
    // For example, if found_rv is present but refresh_game is not, id still holds
    // R.id.refresh_game and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
