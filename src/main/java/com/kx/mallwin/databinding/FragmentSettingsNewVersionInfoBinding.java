/*
 * Binds the fragment_settings_new_version_info layout, a ConstraintLayout root, to nine typed
 * children: a LinearLayout, an AppCompatImageView, a nested ConstraintLayout and six
 * AppCompatTextViews. The inflate overloads create the view tree and delegate to bind, which
 * resolves btn_ll, iv_logo, local_update, tv_content_tips, update_content, version_head,
 * version_size, version_text and web_update in that order. The binding exists only if all nine are
 * found; otherwise bind throws a NullPointerException naming the first missing id, and the fields
 * are fixed once the binding is built.
 */
package com.kx.mallwin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kx.mallwin.R;

public final class FragmentSettingsNewVersionInfoBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose ConstraintLayout return type spares callers a cast from
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLl;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView localUpdate;

  @NonNull
  public final AppCompatTextView tvContentTips;

  @NonNull
  public final AppCompatTextView updateContent;

  /**
   * A second ConstraintLayout found beneath the root by id, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout versionHead;

  @NonNull
  public final AppCompatTextView versionSize;

  @NonNull
  public final AppCompatTextView versionText;

  @NonNull
  public final AppCompatTextView webUpdate;

  private FragmentSettingsNewVersionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLl, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView localUpdate, @NonNull AppCompatTextView tvContentTips,
      @NonNull AppCompatTextView updateContent, @NonNull ConstraintLayout versionHead,
      @NonNull AppCompatTextView versionSize, @NonNull AppCompatTextView versionText,
      @NonNull AppCompatTextView webUpdate) {
    this.rootView = rootView;
    this.btnLl = btnLl;
    this.ivLogo = ivLogo;
    this.localUpdate = localUpdate;
    this.tvContentTips = tvContentTips;
    this.updateContent = updateContent;
    this.versionHead = versionHead;
    this.versionSize = versionSize;
    this.versionText = versionText;
    this.webUpdate = webUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsNewVersionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a detached root whose layout_ attributes have no parent to
    // resolve them yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsNewVersionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attachment happens only through the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_settings_new_version_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsNewVersionInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the first missing view; if
    // btn_ll through update_content are found but version_head is not, id ends as
    // R.id.version_head and the last three ids are never searched.
    missingId: {
      id = R.id.btn_ll;
      LinearLayout btnLl = ViewBindings.findChildViewById(rootView, id);
      if (btnLl == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.local_update;
      AppCompatTextView localUpdate = ViewBindings.findChildViewById(rootView, id);
      if (localUpdate == null) {
        break missingId;
      }

      id = R.id.tv_content_tips;
      AppCompatTextView tvContentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTips == null) {
        break missingId;
      }

      id = R.id.update_content;
      AppCompatTextView updateContent = ViewBindings.findChildViewById(rootView, id);
      if (updateContent == null) {
        break missingId;
      }

      id = R.id.version_head;
      // findChildViewById searches below rootView, so this finds the nested ConstraintLayout, not
      // the root.
      ConstraintLayout versionHead = ViewBindings.findChildViewById(rootView, id);
      if (versionHead == null) {
        break missingId;
      }

      id = R.id.version_size;
      AppCompatTextView versionSize = ViewBindings.findChildViewById(rootView, id);
      if (versionSize == null) {
        break missingId;
      }

      id = R.id.version_text;
      AppCompatTextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.web_update;
      AppCompatTextView webUpdate = ViewBindings.findChildViewById(rootView, id);
      if (webUpdate == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // bind gets a root that is not a ConstraintLayout.
      return new FragmentSettingsNewVersionInfoBinding((ConstraintLayout) rootView, btnLl, ivLogo,
          localUpdate, tvContentTips, updateContent, versionHead, versionSize, versionText,
          webUpdate);
    }
    // getResourceName gives the full resource name, of the form package:id/entry, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
