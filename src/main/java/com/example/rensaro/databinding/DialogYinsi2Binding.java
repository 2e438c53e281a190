/*
 * Turns an inflated dialog_yinsi2 layout into typed references so callers need no repeated
 * findViewById calls. Either inflate overload builds the view tree and passes it to bind. bind can
 * also be called on a tree that already exists. bind checks five required children in a fixed
 * order and stores them with the FrameLayout root in an immutable holder. Each instance refers to
 * one tree only, and instances share no state.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogYinsi2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final FontTextView textContent;

  @NonNull
  public final FontTextView tvCancel;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private DialogYinsi2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout llContent,
      @NonNull FontTextView textContent, @NonNull FontTextView tvCancel,
      @NonNull FontTextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.textContent = textContent;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYinsi2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument overload with no parent, so the root is neither attached nor given
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYinsi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the new root. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.dialog_yinsi2, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYinsi2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.text_content;
      FontTextView textContent = ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      FontTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      FontTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast requires the layout root to be a
      // FrameLayout.
      return new DialogYinsi2Binding((FrameLayout) rootView, llContent, textContent, tvCancel,
          tvConfirm, tvContent);
    }
    // For example, if tv_confirm is absent, the lookups for ll_content through tv_cancel succeed,
    // and id still holds R.id.tv_confirm. The message then gives its full resource name, such as
    // com.example.rensaro:id/tv_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
