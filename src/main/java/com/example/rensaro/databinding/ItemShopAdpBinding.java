/*
 * Binds the item_shop_adp layout into a LinearLayout root and twelve public fields. inflate
 * creates the tree and passes it to bind. bind looks up eleven child ids in order and stops at the
 * first absent one. The twelfth field, llContent, is not looked up: it is the root itself, so the
 * root appears twice in the binding. The finished holder refers only to the tree it was built
 * from.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class ItemShopAdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so any widget type carrying the iamge_gray id passes the lookup without
   * a cast failure.
   */
  @NonNull
  public final View iamgeGray;

  @NonNull
  public final FontTextView imageAd;

  @NonNull
  public final ImageView imageShop;

  @NonNull
  public final ImageView imageTablecloth3;

  /**
   * Refers to the same object as the root view, not to a separate child. Changes made through
   * llContent therefore affect the whole item.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView textBatheSmall;

  @NonNull
  public final FontTextView textCoin;

  @NonNull
  public final FontTextView textCount;

  @NonNull
  public final TextView textFoodSmall;

  @NonNull
  public final TextView textMoodSmall;

  @NonNull
  public final FontTextView textTime;

  @NonNull
  public final TextView textWaterSmall;

  private ItemShopAdpBinding(@NonNull LinearLayout rootView, @NonNull View iamgeGray,
      @NonNull FontTextView imageAd, @NonNull ImageView imageShop,
      @NonNull ImageView imageTablecloth3, @NonNull LinearLayout llContent,
      @NonNull TextView textBatheSmall, @NonNull FontTextView textCoin,
      @NonNull FontTextView textCount, @NonNull TextView textFoodSmall,
      @NonNull TextView textMoodSmall, @NonNull FontTextView textTime,
      @NonNull TextView textWaterSmall) {
    this.rootView = rootView;
    this.iamgeGray = iamgeGray;
    this.imageAd = imageAd;
    this.imageShop = imageShop;
    this.imageTablecloth3 = imageTablecloth3;
    this.llContent = llContent;
    this.textBatheSmall = textBatheSmall;
    this.textCoin = textCoin;
    this.textCount = textCount;
    this.textFoodSmall = textFoodSmall;
    this.textMoodSmall = textMoodSmall;
    this.textTime = textTime;
    this.textWaterSmall = textWaterSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShopAdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopAdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below, so the inflater always returns the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_shop_adp, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopAdpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The eleven lookups run in declaration order. Only the first id found missing is reported,
      // even if several are absent.
      id = R.id.iamge_gray;
      View iamgeGray = ViewBindings.findChildViewById(rootView, id);
      if (iamgeGray == null) {
        break missingId;
      }

      id = R.id.image_ad;
      FontTextView imageAd = ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.image_shop;
      ImageView imageShop = ViewBindings.findChildViewById(rootView, id);
      if (imageShop == null) {
        break missingId;
      }

      id = R.id.image_tablecloth_3;
      ImageView imageTablecloth3 = ViewBindings.findChildViewById(rootView, id);
      if (imageTablecloth3 == null) {
        break missingId;
      }

      // Assigned from the root directly, because ViewBindings.findChildViewById searches only the
      // root's children and would not match the root's own id. This cast also requires the root to
      // be a LinearLayout, and it fails here before the remaining seven child lookups run.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.text_bathe_small;
      TextView textBatheSmall = ViewBindings.findChildViewById(rootView, id);
      if (textBatheSmall == null) {
        break missingId;
      }

      id = R.id.text_coin;
      FontTextView textCoin = ViewBindings.findChildViewById(rootView, id);
      if (textCoin == null) {
        break missingId;
      }

      id = R.id.text_count;
      FontTextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.text_food_small;
      TextView textFoodSmall = ViewBindings.findChildViewById(rootView, id);
      if (textFoodSmall == null) {
        break missingId;
      }

      id = R.id.text_mood_small;
      TextView textMoodSmall = ViewBindings.findChildViewById(rootView, id);
      if (textMoodSmall == null) {
        break missingId;
      }

      id = R.id.text_time;
      FontTextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_water_small;
      TextView textWaterSmall = ViewBindings.findChildViewById(rootView, id);
      if (textWaterSmall == null) {
        break missingId;
      }

      // rootView is passed both as the root and again, through llContent, as the llContent field,
      // so getRoot and llContent return the same view.
      return new ItemShopAdpBinding((LinearLayout) rootView, iamgeGray, imageAd, imageShop,
          imageTablecloth3, llContent, textBatheSmall, textCoin, textCount, textFoodSmall,
          textMoodSmall, textTime, textWaterSmall);
    }
    // Example: if text_time is missing, the preceding lookups succeed, and id holds R.id.text_time
    // when the block is left. The message then names it by its full resource name, such as
    // com.example.rensaro:id/text_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
