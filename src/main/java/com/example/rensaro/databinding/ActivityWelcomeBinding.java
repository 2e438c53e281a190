/*
 * Binds the activity_welcome layout, a ConstraintLayout root holding a background image and a
 * splash container FrameLayout, to typed fields. inflate builds the tree and passes it to bind,
 * which finds the two children and reuses the root as layoutBg.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bgImg;

  /**
   * Same object as rootView; bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final FrameLayout mSplashContainer;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bgImg,
      @NonNull ConstraintLayout layoutBg, @NonNull FrameLayout mSplashContainer) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.layoutBg = layoutBg;
    this.mSplashContainer = mSplashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the new layout for bind; addView below attaches it when
    // requested.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      // layout_bg is the root itself, which findChildViewById cannot match, so it comes from a
      // cast and is never reported missing; a root of another class throws ClassCastException
      // here.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.mSplashContainer;
      FrameLayout mSplashContainer = ViewBindings.findChildViewById(rootView, id);
      if (mSplashContainer == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bgImg, layoutBg,
          mSplashContainer);
    }
    // If bgImg is found and mSplashContainer is not, id is R.id.mSplashContainer; if bgImg is
    // missing, the search stops there and mSplashContainer is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
