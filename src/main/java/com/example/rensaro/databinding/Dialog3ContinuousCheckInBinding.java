/*
 * Binds the dialog3_continuous_check_in layout. inflate builds the view tree and passes its root
 * to bind, which looks up seventeen child views by id in a fixed order and stores them, with the
 * FrameLayout root, in a new instance. Every lookup is required, so each public field is non-null
 * once an instance exists. The first id not found ends bind with a NullPointerException naming it.
 * Unlike Dialog2ContinuousCheckInBinding, font_text_view, image_bg and image_dingyue_button are
 * mandatory here, and image_qiandao must be a FrameLayout.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class Dialog3ContinuousCheckInBinding implements ViewBinding {
  /**
   * The layout's root, checked by bind's cast and returned unchanged by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bottomTitle;

  @NonNull
  public final FontTextView fontTextView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageCat;

  @NonNull
  public final FontTextView imageClaimRewardsSure;

  @NonNull
  public final ImageView imageDayBg;

  @NonNull
  public final FontTextView imageDingyueButton;

  @NonNull
  public final ImageView imageIconDialog2Clone;

  /**
   * Declared as FrameLayout, so bind's assignment of the lookup result fails with
   * ClassCastException if the view under image_qiandao is another class.
   */
  @NonNull
  public final FrameLayout imageQiandao;

  @NonNull
  public final FontTextView imageReceivedBottom;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final FrameLayout imageTwoAdRight;

  @NonNull
  public final LinearLayout llBottomTwo;

  @NonNull
  public final LottieAnimationView lottieTop;

  @NonNull
  public final RecyclerView recyclerDialog;

  @NonNull
  public final RecyclerView recyclerTask;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Private; only bind constructs instances, after every argument has passed its null check.
   */
  private Dialog3ContinuousCheckInBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bottomTitle, @NonNull FontTextView fontTextView, @NonNull ImageView imageBg,
      @NonNull ImageView imageCat, @NonNull FontTextView imageClaimRewardsSure,
      @NonNull ImageView imageDayBg, @NonNull FontTextView imageDingyueButton,
      @NonNull ImageView imageIconDialog2Clone, @NonNull FrameLayout imageQiandao,
      @NonNull FontTextView imageReceivedBottom, @NonNull ImageView imageState,
      @NonNull FrameLayout imageTwoAdRight, @NonNull LinearLayout llBottomTwo,
      @NonNull LottieAnimationView lottieTop, @NonNull RecyclerView recyclerDialog,
      @NonNull RecyclerView recyclerTask, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomTitle = bottomTitle;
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
    this.lottieTop = lottieTop;
    this.recyclerDialog = recyclerDialog;
    this.recyclerTask = recyclerTask;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Dialog3ContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Dialog3ContinuousCheckInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root manually, so bind always gets the inflated
    // root; with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog3_continuous_check_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Dialog3ContinuousCheckInBinding bind(@NonNull View rootView) {
    int id;
    // Every step assigns id before its lookup and breaks out on null, so id always names the first
    // missing view when the throw after the block runs.
    missingId: {
      id = R.id.bottom_title;
      ImageView bottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomTitle == null) {
        break missingId;
      }

      id = R.id.font_text_view;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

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
      FontTextView imageDingyueButton = ViewBindings.findChildViewById(rootView, id);
      if (imageDingyueButton == null) {
        break missingId;
      }

      id = R.id.image_icon_dialog2_clone;
      ImageView imageIconDialog2Clone = ViewBindings.findChildViewById(rootView, id);
      if (imageIconDialog2Clone == null) {
        break missingId;
      }

      id = R.id.image_qiandao;
      // The assignment to a FrameLayout local checks the found view's class as well as its
      // presence.
      FrameLayout imageQiandao = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.recycler_task;
      RecyclerView recyclerTask = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTask == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Last of the seventeen lookups; getting past it means the return below runs.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException.
      return new Dialog3ContinuousCheckInBinding((FrameLayout) rootView, bottomTitle, fontTextView,
          imageBg, imageCat, imageClaimRewardsSure, imageDayBg, imageDingyueButton,
          imageIconDialog2Clone, imageQiandao, imageReceivedBottom, imageState, imageTwoAdRight,
          llBottomTwo, lottieTop, recyclerDialog, recyclerTask, scrollView);
    }
    // Converts the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
