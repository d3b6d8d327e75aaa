/*
 * Binds the dialog_tips layout, whose root is a LinearLayout, to two container layouts and four
 * text views. inflate builds the tree and passes it to bind, which resolves the six ids in order,
 * leaving the labeled block on the first lookup that returns null. The code after the block turns
 * that id into its resource name and throws, so a returned binding always holds six found views
 * plus the root.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class DialogTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, assigned once in the constructor and never replaced, so it keeps
   * pointing at the view found during bind.
   */
  @NonNull
  public final LinearLayout llTipsBottom;

  @NonNull
  public final LinearLayout llTipsCxt;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTipsCxt;

  @NonNull
  public final TextView tvTitleCenter;

  private DialogTipsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llTipsBottom,
      @NonNull LinearLayout llTipsCxt, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTipsCxt, @NonNull TextView tvTitleCenter) {
    this.rootView = rootView;
    this.llTipsBottom = llTipsBottom;
    this.llTipsCxt = llTipsCxt;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTipsCxt = tvTipsCxt;
    this.tvTitleCenter = tvTitleCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, the only combination that never calls
    // addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the view is added by the next
    // step, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A view found under this id but not a LinearLayout throws ClassCastException at this
      // assignment, because the generic result is cast to the declared type.
      id = R.id.ll_tips_bottom;
      LinearLayout llTipsBottom = ViewBindings.findChildViewById(rootView, id);
      if (llTipsBottom == null) {
        break missingId;
      }

      id = R.id.ll_tips_cxt;
      LinearLayout llTipsCxt = ViewBindings.findChildViewById(rootView, id);
      if (llTipsCxt == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_tips_cxt;
      TextView tvTipsCxt = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsCxt == null) {
        break missingId;
      }

      id = R.id.tv_title_center;
      TextView tvTitleCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCenter == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children are found, so a wrong root
      // type surfaces after the lookups.
      return new DialogTipsBinding((LinearLayout) rootView, llTipsBottom, llTipsCxt, tvLeft,
          tvRight, tvTipsCxt, tvTitleCenter);
    }
    // If only tv_right is missing, id holds R.id.tv_right and the message is the fixed prefix
    // followed by a name of the form package:id/tv_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
