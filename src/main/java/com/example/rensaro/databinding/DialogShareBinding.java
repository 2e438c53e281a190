/*
 * Binds the dialog_share layout: three ImageViews found by id, plus the root ConstraintLayout,
 * which serves both as getRoot and as llContent. Both inflate overloads end in bind. bind throws
 * with the resource name of the first of image_close, reward or share_img that it cannot find.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogShareBinding implements ViewBinding {
  @NonNull public final ImageView imageClose;
  /**
   * llContent and rootView refer to the same object. No lookup is made for llContent, because
   * findChildViewById searches only below the root and would return null for the root's own id.
   */
  @NonNull public final ConstraintLayout llContent;
  @NonNull public final ImageView reward;
  @NonNull public final ImageView shareImg;
  @NonNull private final ConstraintLayout rootView;

  private DialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageClose,
      @NonNull ConstraintLayout llContent, @NonNull ImageView reward, @NonNull ImageView shareImg) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.llContent = llContent;
    this.reward = reward;
    this.shareImg = shareImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view =
        inflater.inflate(
            com.example.rensaro.R.layout.dialog_share, parent, false);
    // inflate was called with attachToRoot false, so this line is the only attach. A true flag
    // with a null parent throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // image_close is checked first; if it is missing, reward and share_img are never searched.
      id = com.example.rensaro.R.id.image_close;
      ImageView imageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {break missingId;}

      // The root layout itself is the ll_content view
      ConstraintLayout llContent = (ConstraintLayout) rootView;

      id = com.example.rensaro.R.id.reward;
      ImageView reward = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reward == null) {break missingId;}

      id = com.example.rensaro.R.id.share_img;
      ImageView shareImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {break missingId;}

      // llContent and the first argument are the same view, so getRoot() == llContent holds for
      // every instance.
      return new DialogShareBinding((ConstraintLayout) rootView, imageClose, llContent, reward, shareImg);
    }
    // id still holds the last failed lookup, for example share_img when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
