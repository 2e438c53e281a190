/*
 * Binds the dialog_congratulations_on_obtaining layout, rooted in a FrameLayout, to its child
 * views, including three LottieAnimationViews, a RecyclerView and two included sub-layouts. bind
 * looks the views up in a fixed order; every one except image_gongxi_huode must exist, or it
 * throws a NullPointerException naming the first missing id. Each included view is wrapped in its
 * own binding by calling that binding's bind, so its children are reached through
 * includeGreenTreasureChest and includeYellowTreasureChest rather than directly.
 * image_gongxi_huode may be absent, so callers must null-check imageGongxiHuode before use.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.rensaro.R;

public final class DialogCongratulationsOnObtainingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCat;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView imageAccept;

  @NonNull
  public final TextView imageAccept2;

  @NonNull
  public final LottieAnimationView imageCat;

  @NonNull
  public final LottieAnimationView imageCat2;

  @Nullable
  public final ImageView imageGongxiHuode;

  @NonNull
  public final ImageView imageView14;

  /**
   * Holds the included layout's own binding rather than its root view, so that layout's children
   * are reached as fields of this binding.
   */
  @NonNull
  public final LayoutGreenTreasureChestBinding includeGreenTreasureChest;

  @NonNull
  public final LayoutYellowTreasureChestBinding includeYellowTreasureChest;

  @NonNull
  public final LottieAnimationView lottieLihua;

  @NonNull
  public final RecyclerView recyclerViewPrize;

  private DialogCongratulationsOnObtainingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout constraintCat, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView imageAccept, @NonNull TextView imageAccept2,
      @NonNull LottieAnimationView imageCat, @NonNull LottieAnimationView imageCat2,
      @Nullable ImageView imageGongxiHuode, @NonNull ImageView imageView14,
      @NonNull LayoutGreenTreasureChestBinding includeGreenTreasureChest,
      @NonNull LayoutYellowTreasureChestBinding includeYellowTreasureChest,
      @NonNull LottieAnimationView lottieLihua, @NonNull RecyclerView recyclerViewPrize) {
    this.rootView = rootView;
    this.constraintCat = constraintCat;
    this.constraintLayout = constraintLayout;
    this.imageAccept = imageAccept;
    this.imageAccept2 = imageAccept2;
    this.imageCat = imageCat;
    this.imageCat2 = imageCat2;
    this.imageGongxiHuode = imageGongxiHuode;
    this.imageView14 = imageView14;
    this.includeGreenTreasureChest = includeGreenTreasureChest;
    this.includeYellowTreasureChest = includeYellowTreasureChest;
    this.lottieLihua = lottieLihua;
    this.recyclerViewPrize = recyclerViewPrize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationsOnObtainingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationsOnObtainingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root; attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_congratulations_on_obtaining, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsOnObtainingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required child view.
    int id;
    // id tracks only required views. The optional lookup below leaves id unchanged, so a missing
    // image_gongxi_huode can never be the one reported.
    missingId: {
      id = R.id.constraint_cat;
      ConstraintLayout constraintCat = ViewBindings.findChildViewById(rootView, id);
      if (constraintCat == null) {
        break missingId;
      }

      id = R.id.constraint_layout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.image_accept;
      TextView imageAccept = ViewBindings.findChildViewById(rootView, id);
      if (imageAccept == null) {
        break missingId;
      }

      id = R.id.image_accept_2;
      TextView imageAccept2 = ViewBindings.findChildViewById(rootView, id);
      if (imageAccept2 == null) {
        break missingId;
      }

      id = R.id.image_cat;
      LottieAnimationView imageCat = ViewBindings.findChildViewById(rootView, id);
      if (imageCat == null) {
        break missingId;
      }

      id = R.id.image_cat_2;
      LottieAnimationView imageCat2 = ViewBindings.findChildViewById(rootView, id);
      if (imageCat2 == null) {
        break missingId;
      }

      // No id assignment and no null check: if the view is absent, the field becomes null instead
      // of an exception being thrown.
      ImageView imageGongxiHuode = ViewBindings.findChildViewById(rootView, R.id.image_gongxi_huode);

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.include_green_treasure_chest;
      // Found as a plain View, then handed to the included layout's binding rather than used
      // directly.
      View includeGreenTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (includeGreenTreasureChest == null) {
        break missingId;
      }
      // Called only after the null check above, so it never receives null.
      LayoutGreenTreasureChestBinding binding_includeGreenTreasureChest = LayoutGreenTreasureChestBinding.bind(includeGreenTreasureChest);

      id = R.id.include_yellow_treasure_chest;
      View includeYellowTreasureChest = ViewBindings.findChildViewById(rootView, id);
      if (includeYellowTreasureChest == null) {
        break missingId;
      }
      // The yellow include is wrapped the same way as the green one, and is also checked for null
      // first.
      LayoutYellowTreasureChestBinding binding_includeYellowTreasureChest = LayoutYellowTreasureChestBinding.bind(includeYellowTreasureChest);

      id = R.id.lottie_lihua;
      LottieAnimationView lottieLihua = ViewBindings.findChildViewById(rootView, id);
      if (lottieLihua == null) {
        break missingId;
      }

      id = R.id.recycler_view_prize;
      RecyclerView recyclerViewPrize = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrize == null) {
        break missingId;
      }

      // Passes the included bindings, not the raw views, along with the possibly null
      // imageGongxiHuode; rootView must be a FrameLayout for the cast.
      return new DialogCongratulationsOnObtainingBinding((FrameLayout) rootView, constraintCat,
          constraintLayout, imageAccept, imageAccept2, imageCat, imageCat2, imageGongxiHuode,
          imageView14, binding_includeGreenTreasureChest, binding_includeYellowTreasureChest,
          lottieLihua, recyclerViewPrize);
    }
    // Reached only when a required lookup breaks out, with id holding that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
