/*
 * Binds the dialog2_continuous_check_in layout. inflate builds the view tree and passes its root
 * to bind, which looks up fifteen child views by id in a fixed order and keeps them, with the
 * FrameLayout root, in a new instance. Three lookups (font_text_view, image_bg,
 * image_dingyue_button) may come back null and land in @Nullable fields that callers must check
 * before use. The other twelve must be found, or bind throws a NullPointerException naming the
 * first absent id.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class Dialog2ContinuousCheckInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the inflated layout has no font_text_view; bind stores whatever the lookup returned.
   */
  @Nullable
  public final FontTextView fontTextView;

  @Nullable
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageCat;

  @NonNull
  public final FontTextView imageClaimRewardsSure;

  @NonNull
  public final ImageView imageDayBg;

  /**
   * Like fontTextView and imageBg, this may be null, so use it only after a null check.
   */
  @Nullable
  public final FontTextView imageDingyueButton;

  @NonNull
  public final ImageView imageIconDialog2Clone;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View imageQiandao;

  @NonNull
  public final FontTextView imageReceivedBottom;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final FrameLayout imageTwoAdRight;

  @NonNull
  public final LinearLayout llBottomTwo;

  @NonNull
  public final FrameLayout llCenter;

  @NonNull
  public final LottieAnimationView lottieTop;

  @NonNull
  public final RecyclerView recyclerDialog;

  private Dialog2ContinuousCheckInBinding(@NonNull FrameLayout rootView,
      @Nullable FontTextView fontTextView, @Nullable ImageView imageBg, @NonNull ImageView imageCat,
      @NonNull FontTextView imageClaimRewardsSure, @NonNull ImageView imageDayBg,
      @Nullable FontTextView imageDingyueButton, @NonNull ImageView imageIconDialog2Clone,
      @NonNull View imageQiandao, @NonNull FontTextView imageReceivedBottom,
      @NonNull ImageView imageState, @NonNull FrameLayout imageTwoAdRight,
      @NonNull LinearLayout llBottomTwo, @NonNull FrameLayout llCenter,
      @NonNull LottieAnimationView lottieTop, @NonNull RecyclerView recyclerDialog) {
    this.rootView = rootView;
    this.fontTextView = fontTextView;
    this.imageBg = imageBg;
    this.imageCat = imageCat;
    this.imageClaimRewardsSure = imageClaimRewardsSure;
    this.imageDayBg = imageDayBg;
    this.imageDingyueButton = imageDingyueButton;
    this.imageIconDialog2Clone = imageIconDialog2Clone;
    this.imageQiandao = imageQiandao;
    this.imageReceivedBottom = imageReceivedBottom;
    this.imageState = imageState;
    this.imageTwoAdRight = imageTwoAdRight;
    this.llBottomTwo = llBottomTwo;
    this.llCenter = llCenter;
    this.lottieTop = lottieTop;
    this.recyclerDialog = recyclerDialog;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog2ContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout params are not built from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog2ContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root manually below, so bind always receives the
    // inflated root itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog2_continuous_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog2ContinuousCheckInBinding bind(@NonNull View rootView) {
    int id;
    // The block exits by break only on a required view; id is set before each lookup so the throw
    // after the block reports exactly the view that failed.
    missingId: {
      // Optional views: absent in some layout variants, so no null check.
      id = R.id.font_text_view;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);

      // From here on, a null result breaks out of the block.
      id = R.id.image_cat;
      ImageView imageCat = ViewBindings.findChildViewById(rootView, id);
      if (imageCat == null) {
        break missingId;
      }

      id = R.id.image_claim_rewards_sure;
      FontTextView imageClaimRewardsSure = ViewBindings.findChildViewById(rootView, id);
      if (imageClaimRewardsSure == null) {
        break missingId;
      }

      id = R.id.image_day_bg;
      ImageView imageDayBg = ViewBindings.findChildViewById(rootView, id);
      if (imageDayBg == null) {
        break missingId;
      }

      id = R.id.image_dingyue_button;
      // No break here, and the next line overwrites id, so an absent image_dingyue_button is never
      // reported.
      FontTextView imageDingyueButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_icon_dialog2_clone;
      ImageView imageIconDialog2Clone = ViewBindings.findChildViewById(rootView, id);
      if (imageIconDialog2Clone == null) {
        break missingId;
      }

      id = R.id.image_qiandao;
      // Looked up as View, so any view class with this id passes, unlike the typed lookups around
      // it.
      View imageQiandao = ViewBindings.findChildViewById(rootView, id);
      if (imageQiandao == null) {
        break missingId;
      }

      id = R.id.image_received_bottom;
      FontTextView imageReceivedBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageReceivedBottom == null) {
        break missingId;
      }

      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.image_two_ad_right;
      FrameLayout imageTwoAdRight = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoAdRight == null) {
        break missingId;
      }

      id = R.id.ll_bottom_two;
      LinearLayout llBottomTwo = ViewBindings.findChildViewById(rootView, id);
      if (llBottomTwo == null) {
        break missingId;
      }

      id = R.id.ll_center;
      FrameLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.lottie_top;
      LottieAnimationView lottieTop = ViewBindings.findChildViewById(rootView, id);
      if (lottieTop == null) {
        break missingId;
      }

      id = R.id.recycler_dialog;
      RecyclerView recyclerDialog = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDialog == null) {
        break missingId;
      }

      // Reached only when all twelve required lookups succeeded; the cast needs a FrameLayout
      // root, else ClassCastException.
      return new Dialog2ContinuousCheckInBinding((FrameLayout) rootView, fontTextView, imageBg,
          imageCat, imageClaimRewardsSure, imageDayBg, imageDingyueButton, imageIconDialog2Clone,
          imageQiandao, imageReceivedBottom, imageState, imageTwoAdRight, llBottomTwo, llCenter,
          lottieTop, recyclerDialog);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
