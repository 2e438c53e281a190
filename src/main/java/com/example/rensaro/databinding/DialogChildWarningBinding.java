/*
 * Binds the dialog_child_warning layout, rooted in a ConstraintLayout, to five required views: an
 * ImageView, a LinearLayout, a TextView and two FontTextViews. Every instance is created through
 * bind, which checks all five ids in order and either returns the holder or throws. The fields
 * then stay fixed for the holder's life.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogChildWarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFinish;

  /**
   * The view with id ll_content must be a LinearLayout or a subclass; the lookup result is cast to
   * this type on assignment in bind, so a different view class fails there with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * A plain TextView, unlike tvConfirm and tvTitle, which are FontTextView.
   */
  @NonNull
  public final TextView textContent;

  @NonNull
  public final FontTextView tvConfirm;

  @NonNull
  public final FontTextView tvTitle;

  private DialogChildWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFinish, @NonNull LinearLayout llContent,
      @NonNull TextView textContent, @NonNull FontTextView tvConfirm,
      @NonNull FontTextView tvTitle) {
    this.rootView = rootView;
    this.imageFinish = imageFinish;
    this.llContent = llContent;
    this.textContent = textContent;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_child_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildWarningBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order decides which id is reported: if both ll_content and tv_title are absent, the
    // error names ll_content, since it is checked second and tv_title last.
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

      // rootView must be a ConstraintLayout for this cast to succeed.
      return new DialogChildWarningBinding((ConstraintLayout) rootView, imageFinish, llContent,
          textContent, tvConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
