/*
 * Binds the adp_image_layout layout, a LinearLayout root holding an image and a FontTextView
 * title, to typed fields. inflate builds the tree, optionally under a parent, and bind checks both
 * children before constructing the binding.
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

public final class AdpImageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageTab;

  @NonNull
  public final FontTextView textTitle;

  /**
   * Only bind calls this, once image_tab and text_title are both found.
   */
  private AdpImageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageTab,
      @NonNull FontTextView textTitle) {
    this.rootView = rootView;
    this.imageTab = imageTab;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params fitted to that parent while leaving
    // attachment to the caller or to addView below.
    View root = inflater.inflate(R.layout.adp_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpImageLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.image_tab;
      ImageView imageTab = ViewBindings.findChildViewById(rootView, id);
      if (imageTab == null) {
        break missingId;
      }

      id = R.id.text_title;
      // A view under text_title that is not a FontTextView throws ClassCastException at this
      // assignment.
      FontTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new AdpImageLayoutBinding((LinearLayout) rootView, imageTab, textTitle);
    }
    // With image_tab present and text_title absent, id is R.id.text_title, so the message names
    // the title view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
