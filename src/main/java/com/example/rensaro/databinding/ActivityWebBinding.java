/*
 * Binds the activity_web layout, a ConstraintLayout root, to typed fields for ten children. These
 * are four images, a nested dialog ConstraintLayout, a CardView express container, two reward
 * FontTextViews, a StrokeTextView sum and a RelativeLayout web view container. inflate creates the
 * tree and hands it to bind, which searches for each child in a fixed order and stops at the first
 * one absent.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;
import com.example.rensaro.view.StrokeTextView;

public final class ActivityWebBinding implements ViewBinding {
  /**
   * Unlike some sibling bindings, this root is not also exposed under another field; dialogLayout
   * is a separate ConstraintLayout found below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgView;

  @NonNull
  public final ImageView closeImg;

  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final CardView expressContainer;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgFg;

  @NonNull
  public final FontTextView rewardDouble;

  @NonNull
  public final FontTextView rewardOne;

  @NonNull
  public final StrokeTextView textSum;

  @NonNull
  public final RelativeLayout webViewContainer;

  /**
   * Private, so instances exist only after bind has found all ten children.
   */
  private ActivityWebBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgView,
      @NonNull ImageView closeImg, @NonNull ConstraintLayout dialogLayout,
      @NonNull CardView expressContainer, @NonNull ImageView imgBg, @NonNull ImageView imgFg,
      @NonNull FontTextView rewardDouble, @NonNull FontTextView rewardOne,
      @NonNull StrokeTextView textSum, @NonNull RelativeLayout webViewContainer) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.closeImg = closeImg;
    this.dialogLayout = dialogLayout;
    this.expressContainer = expressContainer;
    this.imgBg = imgBg;
    this.imgFg = imgFg;
    this.rewardDouble = rewardDouble;
    this.rewardOne = rewardOne;
    this.textSum = textSum;
    this.webViewContainer = webViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root rather than parent; parent, if given, only sizes its
    // layout params until addView attaches it.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Lookup order decides which ID is reported when several are missing: if close_img and
      // text_sum are both absent, the search stops at closeImg and the message names only that ID.
      id = R.id.bgView;
      ImageView bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.closeImg;
      ImageView closeImg = ViewBindings.findChildViewById(rootView, id);
      if (closeImg == null) {
        break missingId;
      }

      id = R.id.dialogLayout;
      ConstraintLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      id = R.id.express_container;
      CardView expressContainer = ViewBindings.findChildViewById(rootView, id);
      if (expressContainer == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_fg;
      ImageView imgFg = ViewBindings.findChildViewById(rootView, id);
      if (imgFg == null) {
        break missingId;
      }

      id = R.id.reward_double;
      // The inferred type makes a non-FontTextView under reward_double throw ClassCastException at
      // this assignment, not the missing-ID error.
      FontTextView rewardDouble = ViewBindings.findChildViewById(rootView, id);
      if (rewardDouble == null) {
        break missingId;
      }

      id = R.id.reward_one;
      FontTextView rewardOne = ViewBindings.findChildViewById(rootView, id);
      if (rewardOne == null) {
        break missingId;
      }

      id = R.id.text_sum;
      StrokeTextView textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.webViewContainer;
      RelativeLayout webViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (webViewContainer == null) {
        break missingId;
      }

      return new ActivityWebBinding((ConstraintLayout) rootView, bgView, closeImg, dialogLayout,
          expressContainer, imgBg, imgFg, rewardDouble, rewardOne, textSum, webViewContainer);
    }
    // id is the last ID tried; after nine successful lookups a missing webViewContainer yields
    // R.id.webViewContainer here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
