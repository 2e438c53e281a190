/*
 * Wraps a FrameLayout-rooted view tree that holds seventeen required descendants and exposes each
 * one as a final field. The descendants range from plain Views and a ConstraintLayout Barrier to
 * images, texts and containers. Both inflate overloads inflate
 * R.layout.layout_native_ad_item_find_gromore and hand the root to bind. bind resolves the ids one
 * at a time in declaration order and constructs the binding only when every lookup succeeds;
 * otherwise it throws for the first id that is missing. An instance holds nothing besides these
 * view references, and getRoot returns the root that bind was given.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

public final class LayoutNativeAdItemFindGromoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View adBg;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomLayoutBg;

  @NonNull
  public final TextView btnCta;

  @NonNull
  public final RelativeLayout channelAdChoice;

  @NonNull
  public final RelativeLayout channelAdLogo;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgPoster;

  /**
   * Declared as a TextView, so whatever the layout places under iv_dislike must be a TextView or a
   * subclass of it.
   */
  @NonNull
  public final TextView ivDislike;

  @NonNull
  public final FrameLayout ivListitemVideo;

  @NonNull
  public final LinearLayout native3imgAdContainer;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TextView textTitle;

  private LayoutNativeAdItemFindGromoreBinding(@NonNull FrameLayout rootView,
      @NonNull View adBg, @NonNull Barrier barrier, @NonNull View bottomLayoutBg,
      @NonNull TextView btnCta, @NonNull RelativeLayout channelAdChoice,
      @NonNull RelativeLayout channelAdLogo, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView imgLogo, @NonNull ImageView imgPoster,
      @NonNull TextView ivDislike, @NonNull FrameLayout ivListitemVideo,
      @NonNull LinearLayout native3imgAdContainer, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView textDesc, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.adBg = adBg;
    this.barrier = barrier;
    this.bottomLayoutBg = bottomLayoutBg;
    this.btnCta = btnCta;
    this.channelAdChoice = channelAdChoice;
    this.channelAdLogo = channelAdLogo;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgLogo = imgLogo;
    this.imgPoster = imgPoster;
    this.ivDislike = ivDislike;
    this.ivListitemVideo = ivListitemVideo;
    this.native3imgAdContainer = native3imgAdContainer;
    this.nativeAdImage = nativeAdImage;
    this.textDesc = textDesc;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdItemFindGromoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater does not turn the root's layout_* attributes into
    // LayoutParams, so the caller must supply them when adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdItemFindGromoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root get LayoutParams suited to that parent,
    // while inflate still returns the root itself. That root is what bind needs.
    View root = inflater.inflate(R.layout.layout_native_ad_item_find_gromore, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it with no
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdItemFindGromoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_bg;
      // Each result is cast to the type of its local variable. A view of the wrong class under one
      // of these ids therefore fails with ClassCastException rather than with the missing-view
      // exception at the end.
      View adBg = ViewBindings.findChildViewById(rootView, id);
      if (adBg == null) {
        break missingId;
      }

      id = R.id.barrier;
      // The Barrier is only a ConstraintLayout helper, yet it is required here like any other
      // child. Removing it from the layout makes bind throw.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottomLayoutBg;
      View bottomLayoutBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayoutBg == null) {
        break missingId;
      }

      id = R.id.btn_cta;
      TextView btnCta = ViewBindings.findChildViewById(rootView, id);
      if (btnCta == null) {
        break missingId;
      }

      id = R.id.channel_ad_choice;
      RelativeLayout channelAdChoice = ViewBindings.findChildViewById(rootView, id);
      if (channelAdChoice == null) {
        break missingId;
      }

      id = R.id.channel_ad_logo;
      RelativeLayout channelAdLogo = ViewBindings.findChildViewById(rootView, id);
      if (channelAdLogo == null) {
        break missingId;
      }

      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_poster;
      ImageView imgPoster = ViewBindings.findChildViewById(rootView, id);
      if (imgPoster == null) {
        break missingId;
      }

      id = R.id.iv_dislike;
      TextView ivDislike = ViewBindings.findChildViewById(rootView, id);
      if (ivDislike == null) {
        break missingId;
      }

      id = R.id.iv_listitem_video;
      FrameLayout ivListitemVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivListitemVideo == null) {
        break missingId;
      }

      id = R.id.native_3img_ad_container;
      LinearLayout native3imgAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (native3imgAdContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_image;
      FrameLayout nativeAdImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdImage == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout, or this cast throws ClassCastException after all
      // seventeen lookups have already succeeded.
      return new LayoutNativeAdItemFindGromoreBinding((FrameLayout) rootView, adBg, barrier,
          bottomLayoutBg, btnCta, channelAdChoice, channelAdLogo, img1, img2, img3, imgLogo,
          imgPoster, ivDislike, ivListitemVideo, native3imgAdContainer, nativeAdImage, textDesc,
          textTitle);
    }
    // This line is only reached by a break, so id names the first failing lookup. For example, if
    // the first sixteen lookups succeed and only text_title is null, id still equals
    // R.id.text_title and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
