/*
 * Binds a FrameLayout-rooted tree inflated from R.layout.layout_yellow_treasure_chest. It looks up
 * the same four ids as the green chest binding, but against its own layout resource. The inflate
 * overloads feed the inflated root into bind, which checks the ids in order and throws for the
 * first one absent. getRoot returns the root that bind received.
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

import com.airbnb.lottie.LottieAnimationView;
import com.example.rensaro.R;

public final class LayoutYellowTreasureChestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flTranslate;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final LottieAnimationView imageTranslate;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  private LayoutYellowTreasureChestBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flTranslate, @NonNull ImageView imageBg,
      @NonNull LottieAnimationView imageTranslate,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.flTranslate = flTranslate;
    this.imageBg = imageBg;
    this.imageTranslate = imageTranslate;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutYellowTreasureChestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYellowTreasureChestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams that suit that parent,
    // and it keeps the returned view as the root rather than the parent.
    View root = inflater.inflate(R.layout.layout_yellow_treasure_chest, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true reaches this addView call, so callers must
      // pass a parent whenever they ask for attachment.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYellowTreasureChestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_translate;
      FrameLayout flTranslate = ViewBindings.findChildViewById(rootView, id);
      if (flTranslate == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_translate;
      LottieAnimationView imageTranslate = ViewBindings.findChildViewById(rootView, id);
      if (imageTranslate == null) {
        break missingId;
      }

      id = R.id.lottie_animation_view;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException even though
      // every child lookup succeeded.
      return new LayoutYellowTreasureChestBinding((FrameLayout) rootView, flTranslate, imageBg,
          imageTranslate, lottieAnimationView);
    }
    // id holds the first id whose lookup came back null. For example, if fl_translate, image_bg
    // and image_translate are all found, the message ends with lottie_animation_view's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
