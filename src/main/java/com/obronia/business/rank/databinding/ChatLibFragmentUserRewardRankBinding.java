/*
 * Binds the chat_lib_fragment_user_reward_rank layout, exposing the FrameLayout flRankCotainer,
 * the view named line and the tvTitle text view under a ConstraintLayout root. inflate creates the
 * views and delegates to bind, which resolves the three children by id and throws if any is
 * absent.
 */
package com.obronia.business.rank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.rank.R;

public final class ChatLibFragmentUserRewardRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flRankCotainer;

  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ChatLibFragmentUserRewardRankBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flRankCotainer, @NonNull View line, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.flRankCotainer = flRankCotainer;
    this.line = line;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLibFragmentUserRewardRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attaching, so root layout_* attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLibFragmentUserRewardRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_lib_fragment_user_reward_rank, parent, false);
    // attachToParent requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLibFragmentUserRewardRankBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that child; a layout with fl_rank_cotainer but
    // without R.id.line stops there before tv_title is checked.
    missingId: {
      id = R.id.fl_rank_cotainer;
      FrameLayout flRankCotainer = ViewBindings.findChildViewById(rootView, id);
      if (flRankCotainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ChatLibFragmentUserRewardRankBinding((ConstraintLayout) rootView, flRankCotainer,
          line, tvTitle);
    }
    // Converts the failing id to its resource name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
