/*
 * Binds the activity_spread layout, a FrameLayout root holding two images and an inner
 * FrameLayout, to typed fields. inflate builds the tree and passes it to bind, which looks up the
 * three children and reuses the root for layoutBg. The root is therefore reachable both through
 * getRoot and through layoutBg.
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

public final class ActivitySpreadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView appropriate;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout flLayout;

  /**
   * Same object as rootView: bind passes the root for both constructor arguments.
   */
  @NonNull
  public final FrameLayout layoutBg;

  private ActivitySpreadBinding(@NonNull FrameLayout rootView, @NonNull ImageView appropriate,
      @NonNull ImageView bgImg, @NonNull FrameLayout flLayout, @NonNull FrameLayout layoutBg) {
    this.rootView = rootView;
    this.appropriate = appropriate;
    this.bgImg = bgImg;
    this.flLayout = flLayout;
    this.layoutBg = layoutBg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the new layout, which bind expects; the optional
    // addView attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_spread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpreadBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.appropriate;
      ImageView appropriate = ViewBindings.findChildViewById(rootView, id);
      if (appropriate == null) {
        break missingId;
      }

      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.fl_layout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      // The root itself is layout_bg and is not searched for, since findChildViewById looks only
      // below it; this view therefore can never be reported as missing.
      FrameLayout layoutBg = (FrameLayout) rootView;

      return new ActivitySpreadBinding((FrameLayout) rootView, appropriate, bgImg, flLayout,
          layoutBg);
    }
    // Example: with appropriate and bgImg found but fl_layout absent, id is R.id.fl_layout and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
