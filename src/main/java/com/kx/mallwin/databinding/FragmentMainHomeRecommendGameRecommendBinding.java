/*
 * Binds the single RecyclerView of the fragment_main_home_recommend_game_recommend layout, found
 * under the ID mGameTypeRv, to a typed field. Both inflate overloads inflate the layout without
 * attaching, add it to the parent on request and pass the new root to bind. bind either returns
 * the holder or throws a NullPointerException that names the missing ID.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentMainHomeRecommendGameRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mGameTypeRv;

  private FragmentMainHomeRecommendGameRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mGameTypeRv) {
    this.rootView = rootView;
    this.mGameTypeRv = mGameTypeRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeRecommendGameRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeRecommendGameRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the call returns the new root rather than the parent; a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_main_home_recommend_game_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeRecommendGameRecommendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mGameTypeRv;
      RecyclerView mGameTypeRv = ViewBindings.findChildViewById(rootView, id);
      if (mGameTypeRv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast even after the lookup
      // succeeds.
      return new FragmentMainHomeRecommendGameRecommendBinding((ConstraintLayout) rootView,
          mGameTypeRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
