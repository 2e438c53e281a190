/*
 * Wraps the card_cat_view layout. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind looks up five child views by id and stores them, with the FrameLayout
 * root, in a new instance that callers read through the public fields and getRoot. A missing child
 * stops bind with a NullPointerException that names the absent id.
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

public final class CardCatViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageSun;

  @NonNull
  public final FontTextView textBreed;

  @NonNull
  public final FontTextView textBriefIntroduction;

  @NonNull
  public final FontTextView textColor;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private CardCatViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBg,
      @NonNull ImageView imageSun, @NonNull FontTextView textBreed,
      @NonNull FontTextView textBriefIntroduction, @NonNull FontTextView textColor) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageSun = imageSun;
    this.textBreed = textBreed;
    this.textBriefIntroduction = textBriefIntroduction;
    this.textColor = textColor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCatViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root by hand below, so the returned root is always
    // the inflated view, while a given parent still supplies its layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_cat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCatViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so when a break leaves this block, id still holds
    // the first missing view's id, in the order image_bg, image_sun, text_breed,
    // text_brief_introduction, text_color.
    missingId: {
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_sun;
      ImageView imageSun = ViewBindings.findChildViewById(rootView, id);
      if (imageSun == null) {
        break missingId;
      }

      id = R.id.text_breed;
      FontTextView textBreed = ViewBindings.findChildViewById(rootView, id);
      if (textBreed == null) {
        break missingId;
      }

      id = R.id.text_brief_introduction;
      FontTextView textBriefIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (textBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.text_color;
      FontTextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new CardCatViewBinding((FrameLayout) rootView, imageBg, imageSun, textBreed,
          textBriefIntroduction, textColor);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
