/*
 * Holds a ConstraintLayout root and three child views, a description row, its text and a list,
 * found by id in one layout. inflate builds the tree from the layout resource and passes it to
 * bind, which looks the children up in turn and throws on the first one not found. Once an
 * instance exists, every public field is non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

/**
 * 低调设置
 */
public final class FramgentLowkeyManagerBinding implements ViewBinding {
  /**
   * The same view bind received, returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descLl;

  @NonNull
  public final AppCompatTextView descTv;

  @NonNull
  public final RecyclerView recycleView;

  private FramgentLowkeyManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descLl, @NonNull AppCompatTextView descTv,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.descLl = descLl;
    this.descTv = descTv;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FramgentLowkeyManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FramgentLowkeyManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root instead of parent, while a given parent
    // still shapes its layout params; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.framgent_lowkey_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FramgentLowkeyManagerBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it identifies the first absent view in the
    // order desc_ll, desc_tv, recycle_view.
    int id;
    missingId: {
      id = R.id.desc_ll;
      LinearLayout descLl = ViewBindings.findChildViewById(rootView, id);
      if (descLl == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      AppCompatTextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails at this cast with ClassCastException.
      return new FramgentLowkeyManagerBinding((ConstraintLayout) rootView, descLl, descTv,
          recycleView);
    }
    // Resolves the last id tried into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
