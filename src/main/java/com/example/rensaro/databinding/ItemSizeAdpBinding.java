/*
 * Binds the item_size_adp layout, whose LinearLayout root holds two required views: a FontTextView
 * and an ImageView. inflate creates the tree and hands it to bind. bind finds both ids or throws
 * naming the first one that is missing.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class ItemSizeAdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontTextView fontextSize;

  @NonNull
  public final ImageView imageFalse;

  private ItemSizeAdpBinding(@NonNull LinearLayout rootView, @NonNull FontTextView fontextSize,
      @NonNull ImageView imageFalse) {
    this.rootView = rootView;
    this.fontextSize = fontextSize;
    this.imageFalse = imageFalse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeAdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeAdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the new root and not the parent.
    View root = inflater.inflate(R.layout.item_size_adp, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeAdpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fontext_size;
      FontTextView fontextSize = ViewBindings.findChildViewById(rootView, id);
      if (fontextSize == null) {
        break missingId;
      }

      id = R.id.image_false;
      ImageView imageFalse = ViewBindings.findChildViewById(rootView, id);
      if (imageFalse == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and both children must have been found before this line
      // is reached.
      return new ItemSizeAdpBinding((LinearLayout) rootView, fontextSize, imageFalse);
    }
    // Example: with fontext_size present but image_false absent, id still holds R.id.image_false,
    // and the message ends with its resource name, such as com.example.rensaro:id/image_false.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
