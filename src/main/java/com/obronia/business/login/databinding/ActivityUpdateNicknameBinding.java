/*
 * Binds the nickname-editing layout to typed references so callers reach its views without doing
 * their own lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds each required child by id and builds an immutable holder; it can also be called directly
 * on a root inflated elsewhere. The holder keeps the root, returned by getRoot, plus one final
 * field per view, all set once in the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.business.login.R;

public final class ActivityUpdateNicknameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etvInputNickname;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final LinearLayout llClear;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View spCodeLine;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvInputCount;

  @NonNull
  public final AppCompatTextView tvNicknameTip;

  @NonNull
  public final AppCompatTextView tvSaveNickname;

  @NonNull
  public final AppCompatTextView tvShowNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * Private so that instances only come from bind, which passes an argument here only after it was
   * found and is non-null.
   */
  private ActivityUpdateNicknameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etvInputNickname, @NonNull AppCompatImageView ivClear,
      @NonNull LinearLayout llClear, @NonNull View spCodeLine, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvCopy, @NonNull AppCompatTextView tvInputCount,
      @NonNull AppCompatTextView tvNicknameTip, @NonNull AppCompatTextView tvSaveNickname,
      @NonNull AppCompatTextView tvShowNumber, @NonNull AppCompatTextView tvTitle,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etvInputNickname = etvInputNickname;
    this.ivClear = ivClear;
    this.llClear = llClear;
    this.spCodeLine = spCodeLine;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvInputCount = tvInputCount;
    this.tvNicknameTip = tvNicknameTip;
    this.tvSaveNickname = tvSaveNickname;
    this.tvShowNumber = tvShowNumber;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params, while attach is always false here;
    // attaching is done explicitly below. If attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_update_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNicknameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup. When a lookup returns null and breaks out, id
    // still holds the missing view's id for the error message. Lookups run in a fixed order, so
    // only the first missing view is reported.
    missingId: {
      id = R.id.etv_input_nickname;
      AppCompatEditText etvInputNickname = ViewBindings.findChildViewById(rootView, id);
      if (etvInputNickname == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.sp_code_line;
      View spCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (spCodeLine == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      AppCompatTextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname_tip;
      AppCompatTextView tvNicknameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameTip == null) {
        break missingId;
      }

      id = R.id.tv_save_nickname;
      AppCompatTextView tvSaveNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveNickname == null) {
        break missingId;
      }

      id = R.id.tv_show_number;
      AppCompatTextView tvShowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShowNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast fails with ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityUpdateNicknameBinding((ConstraintLayout) rootView, etvInputNickname,
          ivClear, llClear, spCodeLine, toolbar, tvCopy, tvInputCount, tvNicknameTip,
          tvSaveNickname, tvShowNumber, tvTitle, vLine);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than a number. The thrown type is NullPointerException, so callers handling
    // a layout mismatch must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
