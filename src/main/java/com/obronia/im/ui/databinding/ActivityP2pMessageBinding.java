package com.obronia.im.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obronia.im.ui.R;
import com.effective.android.panel.view.PanelSwitchLayout;
import com.effective.android.panel.view.panel.PanelContainer;
import com.effective.android.panel.view.panel.PanelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed references for activity_p2p_message, whose root is a LinearLayout. It covers a message
 * list inside a refresh layout, a toolbar with title and menu icon, and a text input with clear
 * and send controls. It also covers an emoticon trigger and the panel-switching containers.
 * inflate builds the layout and bind resolves fourteen children by ID, stopping at the first one
 * that is absent. Callers get either a fully populated instance or an exception, never a partly
 * filled binding.
 */
public final class ActivityP2pMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton clear;

  @NonNull
  public final LinearLayout emojiInputRoot;

  @NonNull
  public final ImageView emoticon;

  @NonNull
  public final AppCompatEditText inputContent;

  @NonNull
  public final ConstraintLayout inputContentContainer;

  @NonNull
  public final RecyclerView messageListView;

  @NonNull
  public final PanelContainer panelContainer;

  @NonNull
  public final PanelView panelEmotion;

  @NonNull
  public final PanelSwitchLayout panelRoot;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * root is the same object as rootView. It is set by casting the bound root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView sendTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarMenu;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor only stores references. It is private, so instances come only from bind, after
   * every lookup has succeeded.
   */
  private ActivityP2pMessageBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton clear, @NonNull LinearLayout emojiInputRoot,
      @NonNull ImageView emoticon, @NonNull AppCompatEditText inputContent,
      @NonNull ConstraintLayout inputContentContainer, @NonNull RecyclerView messageListView,
      @NonNull PanelContainer panelContainer, @NonNull PanelView panelEmotion,
      @NonNull PanelSwitchLayout panelRoot, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout root, @NonNull AppCompatImageView sendTv, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clear = clear;
    this.emojiInputRoot = emojiInputRoot;
    this.emoticon = emoticon;
    this.inputContent = inputContent;
    this.inputContentContainer = inputContentContainer;
    this.messageListView = messageListView;
    this.panelContainer = panelContainer;
    this.panelEmotion = panelEmotion;
    this.panelRoot = panelRoot;
    this.refresh = refresh;
    this.root = root;
    this.sendTv = sendTv;
    this.toolbar = toolbar;
    this.toolbarMenu = toolbarMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, which is attached to a parent only when inflate was
    // called with attachToParent true.
    return rootView;
  }

  @NonNull
  public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityP2pMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching and adds the view afterwards, so a true flag with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_p2p_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityP2pMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is overwritten before each one, so the exception names
    // exactly the first missing view. For example, if emoticon and send_tv are both absent, the
    // message names emoticon.
    missingId: {
      id = R.id.clear;
      AppCompatImageButton clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.emoji_input_root;
      LinearLayout emojiInputRoot = ViewBindings.findChildViewById(rootView, id);
      if (emojiInputRoot == null) {
        break missingId;
      }

      id = R.id.emoticon;
      ImageView emoticon = ViewBindings.findChildViewById(rootView, id);
      if (emoticon == null) {
        break missingId;
      }

      id = R.id.input_content;
      // The input must be an AppCompatEditText, or the typed lookup fails with ClassCastException
      // rather than returning null.
      AppCompatEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_content_container;
      ConstraintLayout inputContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContentContainer == null) {
        break missingId;
      }

      id = R.id.messageListView;
      RecyclerView messageListView = ViewBindings.findChildViewById(rootView, id);
      if (messageListView == null) {
        break missingId;
      }

      id = R.id.panel_container;
      PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.panel_emotion;
      PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
      if (panelEmotion == null) {
        break missingId;
      }

      id = R.id.panel_root;
      // panel_root, panel_container and panel_emotion are all required here, although each lives
      // in a different panel class.
      PanelSwitchLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // No ID lookup happens here: the root itself serves as root, so it needs no ID. A root that
      // is not a LinearLayout fails at this cast with ClassCastException before send_tv is
      // checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.send_tv;
      AppCompatImageView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_menu;
      ImageView toolbarMenu = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenu == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several of them share a type,
      // so a swap would still compile.
      return new ActivityP2pMessageBinding((LinearLayout) rootView, clear, emojiInputRoot, emoticon,
          inputContent, inputContentContainer, messageListView, panelContainer, panelEmotion,
          panelRoot, refresh, root, sendTv, toolbar, toolbarMenu, tvTitle);
    }
    // Reached only through a break, with id holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
