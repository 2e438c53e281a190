/*
 * Binds dialog_sound_effect_settings: three Switch widgets, two ImageViews and three FontTextViews
 * under a ConstraintLayout root. Despite their image prefix, imageBgSoundEffects,
 * imageOperateSoundEffects and imageVibrate are declared as Switch, so they expose checked state
 * rather than a drawable. inflate builds the view tree and hands it to bind. bind looks up the
 * eight ids in declaration order. It either returns a binding holding all of them or throws naming
 * the first one it could not find.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.view.FontTextView;

public final class DialogSoundEffectSettingsBinding implements ViewBinding {
  @NonNull public final Switch imageBgSoundEffects;
  @NonNull public final ImageView imageFinish;
  @NonNull public final Switch imageOperateSoundEffects;
  /**
   * imageFinish and imageSoundEffectBg are the only ImageView fields here.
   */
  @NonNull public final ImageView imageSoundEffectBg;
  @NonNull public final Switch imageVibrate;
  @NonNull public final FontTextView textOperatingSoundEffects;
  @NonNull public final FontTextView textSoundEffects;
  @NonNull public final FontTextView textVibrate;
  /**
   * This is the view bind received, cast to ConstraintLayout, and it is returned by getRoot.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * Argument order must match the call in bind. The Switch parameters sit at positions one, three
   * and five among the ImageViews, and the three FontTextViews share a type. Swapping two
   * same-typed arguments would still compile but bind the wrong views.
   */
  private DialogSoundEffectSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Switch imageBgSoundEffects,
      @NonNull ImageView imageFinish,
      @NonNull Switch imageOperateSoundEffects,
      @NonNull ImageView imageSoundEffectBg,
      @NonNull Switch imageVibrate,
      @NonNull FontTextView textOperatingSoundEffects,
      @NonNull FontTextView textSoundEffects,
      @NonNull FontTextView textVibrate) {
    this.rootView = rootView;
    this.imageBgSoundEffects = imageBgSoundEffects;
    this.imageFinish = imageFinish;
    this.imageOperateSoundEffects = imageOperateSoundEffects;
    this.imageSoundEffectBg = imageSoundEffectBg;
    this.imageVibrate = imageVibrate;
    this.textOperatingSoundEffects = textOperatingSoundEffects;
    this.textSoundEffects = textSoundEffects;
    this.textVibrate = textVibrate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoundEffectSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoundEffectSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the next check.
    View view =
        inflater.inflate(
            com.example.rensaro.R.layout.dialog_sound_effect_settings, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogSoundEffectSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // This id is checked first. A layout lacking image_bg_sound_effects throws before any other
      // view is searched.
      id = com.example.rensaro.R.id.image_bg_sound_effects;
      // The cast throws ClassCastException if this id belongs to a widget that is not an
      // android.widget.Switch.
      Switch imageBgSoundEffects = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (imageBgSoundEffects == null) {break missingId;}

      id = com.example.rensaro.R.id.image_finish;
      ImageView imageFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {break missingId;}

      id = com.example.rensaro.R.id.image_operate_sound_effects;
      Switch imageOperateSoundEffects = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (imageOperateSoundEffects == null) {break missingId;}

      id = com.example.rensaro.R.id.image_sound_effect_bg;
      ImageView imageSoundEffectBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSoundEffectBg == null) {break missingId;}

      id = com.example.rensaro.R.id.image_vibrate;
      Switch imageVibrate = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (imageVibrate == null) {break missingId;}

      // The text fields are looked up after the switches and images, so a missing
      // text_operating_sound_effects is reported only once those five were found.
      id = com.example.rensaro.R.id.text_operating_sound_effects;
      FontTextView textOperatingSoundEffects = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textOperatingSoundEffects == null) {break missingId;}

      id = com.example.rensaro.R.id.text_sound_effects;
      FontTextView textSoundEffects = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSoundEffects == null) {break missingId;}

      id = com.example.rensaro.R.id.text_vibrate;
      FontTextView textVibrate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textVibrate == null) {break missingId;}

      // This call is reached only after all eight lookups returned non-null views.
      return new DialogSoundEffectSettingsBinding((ConstraintLayout) rootView, imageBgSoundEffects, imageFinish,
          imageOperateSoundEffects, imageSoundEffectBg, imageVibrate, textOperatingSoundEffects, textSoundEffects,
          textVibrate);
    }
    // For example, if only text_vibrate is absent, id still holds it when the loop of checks
    // stops, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
