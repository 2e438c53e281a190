/*
 * Binds the adopt screen layout to typed view fields. The inflate overloads inflate the layout and
 * then pass the root to bind. bind looks up each required child by id and stops at the first one
 * it cannot find, throwing with that view's resource name. The three placeholder and line views
 * are optional and may be null. The root itself serves as both rootView and layoutBg.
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

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;
import com.stx.xhb.androidx.XBanner;

public final class ActivityAdoptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg2;

  @NonNull
  public final ImageView imageCatBg;

  @NonNull
  public final ImageView imageGif;

  @NonNull
  public final ImageView imageOverburden;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final FontTextView imageView5;

  /**
   * The same object as the root view; bind does not look it up as a child.
   */
  @NonNull
  public final ConstraintLayout layoutBg;

  @NonNull
  public final ConstraintLayout layoutContainer;

  /**
   * May be null because bind accepts the layout without these views. The same holds for
   * placeholder2 and viewLine.
   */
  @Nullable
  public final View placeholder;

  @Nullable
  public final View placeholder2;

  @Nullable
  public final View viewLine;

  @NonNull
  public final XBanner xBanner;

  private ActivityAdoptBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageBg2,
      @NonNull ImageView imageCatBg, @NonNull ImageView imageGif,
      @NonNull ImageView imageOverburden, @NonNull ImageView imageView20,
      @NonNull FontTextView imageView5, @NonNull ConstraintLayout layoutBg,
      @NonNull ConstraintLayout layoutContainer, @Nullable View placeholder,
      @Nullable View placeholder2, @Nullable View viewLine, @NonNull XBanner xBanner) {
    this.rootView = rootView;
    this.imageBg2 = imageBg2;
    this.imageCatBg = imageCatBg;
    this.imageGif = imageGif;
    this.imageOverburden = imageOverburden;
    this.imageView20 = imageView20;
    this.imageView5 = imageView5;
    this.layoutBg = layoutBg;
    this.layoutContainer = layoutContainer;
    this.placeholder = placeholder;
    this.placeholder2 = placeholder2;
    this.viewLine = viewLine;
    this.xBanner = xBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdoptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdoptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off and then adds the view by hand. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_adopt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdoptBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup stores its id before searching. Breaking out of this block leaves id
    // naming the first view that was not found.
    missingId: {
      id = R.id.image_bg_2;
      ImageView imageBg2 = ViewBindings.findChildViewById(rootView, id);
      if (imageBg2 == null) {
        break missingId;
      }

      id = R.id.image_cat_bg;
      ImageView imageCatBg = ViewBindings.findChildViewById(rootView, id);
      if (imageCatBg == null) {
        break missingId;
      }

      id = R.id.image_gif;
      ImageView imageGif = ViewBindings.findChildViewById(rootView, id);
      if (imageGif == null) {
        break missingId;
      }

      id = R.id.image_overburden;
      ImageView imageOverburden = ViewBindings.findChildViewById(rootView, id);
      if (imageOverburden == null) {
        break missingId;
      }

      id = R.id.imageView20;
      ImageView imageView20 = ViewBindings.findChildViewById(rootView, id);
      if (imageView20 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      FontTextView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // Casts the root directly; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout layoutBg = (ConstraintLayout) rootView;

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // These lookups neither update id nor break, so a missing view here leaves the field null
      // and does not fail binding.
      View placeholder = ViewBindings.findChildViewById(rootView, R.id.placeholder);
      View placeholder2 = ViewBindings.findChildViewById(rootView, R.id.placeholder2);
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.view_line);

      id = R.id.xBanner;
      XBanner xBanner = ViewBindings.findChildViewById(rootView, id);
      if (xBanner == null) {
        break missingId;
      }

      return new ActivityAdoptBinding((ConstraintLayout) rootView, imageBg2, imageCatBg, imageGif,
          imageOverburden, imageView20, imageView5, layoutBg, layoutContainer, placeholder,
          placeholder2, viewLine, xBanner);
    }
    // For example, if only xBanner is missing, id still holds R.id.xBanner, and the message ends
    // with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
