/*
 * Binds the dialog_id_verify layout, a FrameLayout root with five required children, to final
 * fields. inflate builds the tree and hands it to bind. bind finds image_finish, ll_content,
 * text_content, tv_confirm and tv_title in that order and throws on the first one that is absent.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogIdVerifyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageFinish;

  /**
   * Unlike DialogFocusMoreBinding, where llContent is the root itself, here ll_content is a
   * separate LinearLayout child found by ID.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final FontTextView tvTitle;

  private DialogIdVerifyBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageFinish,
      @NonNull LinearLayout llContent, @NonNull TextView textContent,
      @NonNull FontTextView tvConfirm, @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.imageFinish = imageFinish;
    this.llContent = llContent;
    this.textContent = textContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies the root's layout params without attaching it. A true
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_id_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdVerifyBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup returns null, control jumps past the return to the throw below, with id
    // holding the ID that failed.
    missingId: {
      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FontTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout here, so a root of some other class throws a
      // ClassCastException even when every child was found.
      return new DialogIdVerifyBinding((FrameLayout) rootView, imageFinish, llContent, textContent,
          tvConfirm, tvTitle);
    }
    // The message carries the full resource name of the first missing ID rather than its raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
