/*
 * Binds the dialog_become_due layout, whose root is a FrameLayout, to two required child views,
 * font_text_sure and image_cat. inflate builds the tree and passes it to bind, which returns the
 * holder or throws a NullPointerException naming the first absent id.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogBecomeDueBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FontTextView fontTextSure;

  @NonNull
  public final ImageView imageCat;

  private DialogBecomeDueBinding(@NonNull FrameLayout rootView, @NonNull FontTextView fontTextSure,
      @NonNull ImageView imageCat) {
    this.rootView = rootView;
    this.fontTextSure = fontTextSure;
    this.imageCat = imageCat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBecomeDueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBecomeDueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the root is added to parent
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_become_due, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBecomeDueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // font_text_sure is checked before image_cat, so when both are absent the message names
    // font_text_sure.
    missingId: {
      id = R.id.font_text_sure;
      FontTextView fontTextSure = ViewBindings.findChildViewById(rootView, id);
      if (fontTextSure == null) {
        break missingId;
      }

      id = R.id.image_cat;
      ImageView imageCat = ViewBindings.findChildViewById(rootView, id);
      if (imageCat == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or this cast fails.
      return new DialogBecomeDueBinding((FrameLayout) rootView, fontTextSure, imageCat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
