/*
 * Binds the dialog_my_settings layout, a ConstraintLayout root holding seven images, a
 * RecyclerView, four FontTextViews and an optional TextView. inflate creates the views and passes
 * the root to bind, which resolves twelve required children in order and throws on the first that
 * is absent. The thirteenth child, text_user_id, is looked up without that check, so a layout
 * without it still binds and that field is simply null. Callers reach every child through the
 * public fields and the root through getRoot.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogMySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCatHead;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final ImageView imageMoodState;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView mySettingsBg1;

  @NonNull
  public final RecyclerView recyclerMySettings;

  @NonNull
  public final FontTextView textCatBreed;

  @NonNull
  public final FontTextView textCatColorAge;

  @NonNull
  public final FontTextView textMood;

  @NonNull
  public final FontTextView textName;

  /**
   * Unlike the other fields this may be null, because bind stores whatever the lookup returns;
   * check it before use.
   */
  @Nullable
  public final TextView textUserId;

  private DialogMySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCatHead, @NonNull ImageView imageFinish,
      @NonNull ImageView imageMoodState, @NonNull ImageView imageView10,
      @NonNull ImageView imageView11, @NonNull ImageView imageView6,
      @NonNull ImageView mySettingsBg1, @NonNull RecyclerView recyclerMySettings,
      @NonNull FontTextView textCatBreed, @NonNull FontTextView textCatColorAge,
      @NonNull FontTextView textMood, @NonNull FontTextView textName,
      @Nullable TextView textUserId) {
    this.rootView = rootView;
    this.imageCatHead = imageCatHead;
    this.imageFinish = imageFinish;
    this.imageMoodState = imageMoodState;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView6 = imageView6;
    this.mySettingsBg1 = mySettingsBg1;
    this.recyclerMySettings = recyclerMySettings;
    this.textCatBreed = textCatBreed;
    this.textCatColorAge = textCatColorAge;
    this.textMood = textMood;
    this.textName = textName;
    this.textUserId = textUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own ConstraintLayout, which the cast in
    // bind needs. Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_my_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMySettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twelve required lookups, each preceded by setting id; the first null breaks out with id
    // naming that view. For example, a missing text_mood stops the chain before text_name, and the
    // message names text_mood.
    missingId: {
      id = R.id.image_cat_head;
      ImageView imageCatHead = ViewBindings.findChildViewById(rootView, id);
      if (imageCatHead == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.image_mood_state;
      ImageView imageMoodState = ViewBindings.findChildViewById(rootView, id);
      if (imageMoodState == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.my_settings_bg_1;
      ImageView mySettingsBg1 = ViewBindings.findChildViewById(rootView, id);
      if (mySettingsBg1 == null) {
        break missingId;
      }

      id = R.id.recycler_my_settings;
      RecyclerView recyclerMySettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMySettings == null) {
        break missingId;
      }

      id = R.id.text_cat_breed;
      FontTextView textCatBreed = ViewBindings.findChildViewById(rootView, id);
      if (textCatBreed == null) {
        break missingId;
      }

      id = R.id.text_cat_color_age;
      FontTextView textCatColorAge = ViewBindings.findChildViewById(rootView, id);
      if (textCatColorAge == null) {
        break missingId;
      }

      id = R.id.text_mood;
      FontTextView textMood = ViewBindings.findChildViewById(rootView, id);
      if (textMood == null) {
        break missingId;
      }

      id = R.id.text_name;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Optional lookup outside the id/break pattern: a missing view gives null here and never
      // reaches the exception path.
      TextView textUserId = ViewBindings.findChildViewById(rootView, R.id.text_user_id);

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogMySettingsBinding((ConstraintLayout) rootView, imageCatHead, imageFinish,
          imageMoodState, imageView10, imageView11, imageView6, mySettingsBg1, recyclerMySettings,
          textCatBreed, textCatColorAge, textMood, textName, textUserId);
    }
    // getResourceName turns the stored int ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
