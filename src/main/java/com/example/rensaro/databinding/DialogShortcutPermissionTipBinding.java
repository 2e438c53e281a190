/*
 * Binds dialog_shortcut_permission_tip, whose root is a LinearLayout, to three FontTextView fields
 * and two ConditionVideoView fields. Inflation follows the same inflate-then-bind path as the
 * other bindings. bind checks btDo, content, title, videoView and videoView2 in that order. It
 * returns a binding only when all five exist, and otherwise throws naming the first missing id.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.view.ConditionVideoView;
import com.example.rensaro.view.FontTextView;

public final class DialogShortcutPermissionTipBinding implements ViewBinding {
  @NonNull public final FontTextView btDo;
  @NonNull public final FontTextView content;
  @NonNull public final FontTextView title;
  /**
   * videoView and videoView2 share a type but come from separate ids, so the layout must contain
   * both.
   */
  @NonNull public final ConditionVideoView videoView;
  @NonNull public final ConditionVideoView videoView2;
  /**
   * The root is typed as LinearLayout rather than ConstraintLayout, and getRoot returns it with
   * that type.
   */
  @NonNull private final LinearLayout rootView;

  private DialogShortcutPermissionTipBinding(@NonNull LinearLayout rootView,
      @NonNull FontTextView btDo,
      @NonNull FontTextView content,
      @NonNull FontTextView title,
      @NonNull ConditionVideoView videoView,
      @NonNull ConditionVideoView videoView2) {
    this.rootView = rootView;
    this.btDo = btDo;
    this.content = content;
    this.title = title;
    this.videoView = videoView;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortcutPermissionTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the resulting root is detached and lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortcutPermissionTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view =
        inflater.inflate(
            com.example.rensaro.R.layout.dialog_shortcut_permission_tip, parent, false);
    // Attaching is done here rather than by inflate. Passing true with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogShortcutPermissionTipBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // These resource ids are camelCase, so each field name equals its id name exactly.
      id = com.example.rensaro.R.id.btDo;
      FontTextView btDo = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (btDo == null) {break missingId;}

      id = com.example.rensaro.R.id.content;
      FontTextView content = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {break missingId;}

      id = com.example.rensaro.R.id.title;
      FontTextView title = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {break missingId;}

      id = com.example.rensaro.R.id.videoView;
      // The cast to ConditionVideoView throws ClassCastException if the view under this id is of
      // another class.
      ConditionVideoView videoView = (ConditionVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {break missingId;}

      id = com.example.rensaro.R.id.videoView2;
      ConditionVideoView videoView2 = (ConditionVideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {break missingId;}

      // The root cast assumes a LinearLayout. A different root type fails here, after all five
      // children were already found.
      return new DialogShortcutPermissionTipBinding((LinearLayout) rootView, btDo, content, title, videoView,
          videoView2);
    }
    // For example, if only videoView2 is absent, the earlier four lookups succeed and the message
    // names videoView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
