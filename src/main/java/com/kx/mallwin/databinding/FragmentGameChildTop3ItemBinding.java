/*
 * Binds the single-entry layout used for one top-three ranking slot, with a ConstraintLayout root
 * holding an avatar image, an SVGA animation view, a marquee name label and two text views.
 * inflate creates the layout and passes its root to bind. bind finds the five children by id and
 * either returns a holder or throws naming the first id it could not find.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.widget.marquee.MarqueeTextView;
import com.kx.mallwin.R;
import com.opensource.svgaplayer.SVGAImageView;

/**
 * The five view fields are final and non-null once bind returns, since each is checked before
 * construction.
 */
public final class FragmentGameChildTop3ItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarIv;

  /**
   * An SVGAImageView from the svgaplayer library; it is found by id like the other children and
   * gets no setup here.
   */
  @NonNull
  public final SVGAImageView livingSvga;

  /**
   * The marquee label is a third-party text view type. A view of another type under this id makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView nameTv;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView valueTv;

  private FragmentGameChildTop3ItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarIv, @NonNull SVGAImageView livingSvga,
      @NonNull MarqueeTextView nameTv, @NonNull AppCompatTextView tvEmpty,
      @NonNull AppCompatTextView valueTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.livingSvga = livingSvga;
    this.nameTv = nameTv;
    this.tvEmpty = tvEmpty;
    this.valueTv = valueTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameChildTop3ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameChildTop3ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the explicit addView below, so passing attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_game_child_top3_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameChildTop3ItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // The lookups run in field order, so when several views are missing only avatar_iv, or
    // whichever missing view comes first, is named in the exception.
    missingId: {
      id = R.id.avatar_iv;
      AppCompatImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.living_svga;
      SVGAImageView livingSvga = ViewBindings.findChildViewById(rootView, id);
      if (livingSvga == null) {
        break missingId;
      }

      id = R.id.name_tv;
      MarqueeTextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      AppCompatTextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.value_tv;
      AppCompatTextView valueTv = ViewBindings.findChildViewById(rootView, id);
      if (valueTv == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new FragmentGameChildTop3ItemBinding((ConstraintLayout) rootView, avatarIv, livingSvga,
          nameTv, tvEmpty, valueTv);
    }
    // getResourceName turns the int id left by the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
