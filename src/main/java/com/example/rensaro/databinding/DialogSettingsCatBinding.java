/*
 * Binds the views of the dialog_settings_cat layout to typed fields, so callers reach its nineteen
 * child views without repeated lookups. Callers either inflate the layout through one of the
 * inflate overloads, which both end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required id under the root in a fixed order. At the first id it cannot find,
 * it stops and throws with that id's resource name. Only when all nineteen are present does it
 * call the private constructor, so a binding instance holds final references and never searches
 * the tree again.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSettingsCatBinding implements ViewBinding {
  /**
   * The eighteen Button fields and textCatUserId are filled only by bind. Each one receives the
   * child whose id matches the field name in snake case; for example, buttonCleanliness40 comes
   * from button_cleanliness_40.
   */
  @NonNull public final Button buttonAd;
  @NonNull public final Button buttonCleanliness;
  @NonNull public final Button buttonCleanliness40;
  @NonNull public final Button buttonFood0;
  @NonNull public final Button buttonFood1;
  @NonNull public final Button buttonFood11;
  @NonNull public final Button buttonGoHome;
  @NonNull public final Button buttonLijia;
  @NonNull public final Button buttonMood0;
  @NonNull public final Button buttonPopBubble;
  @NonNull public final Button buttonPopo;
  @NonNull public final Button buttonSleep;
  @NonNull public final Button buttonWater0;
  @NonNull public final Button buttonWater1;
  @NonNull public final Button buttonWater11;
  @NonNull public final Button buttonXuanfu;
  @NonNull public final Button buttonXuqiu;
  @NonNull public final Button buttonYaoqing;
  @NonNull public final TextView textCatUserId;
  /**
   * The outermost view of the layout is not found by id. It is the view passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull private final ConstraintLayout rootView;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked each
   * argument for null.
   */
  private DialogSettingsCatBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonAd,
      @NonNull Button buttonCleanliness,
      @NonNull Button buttonCleanliness40,
      @NonNull Button buttonFood0,
      @NonNull Button buttonFood1,
      @NonNull Button buttonFood11,
      @NonNull Button buttonGoHome,
      @NonNull Button buttonLijia,
      @NonNull Button buttonMood0,
      @NonNull Button buttonPopBubble,
      @NonNull Button buttonPopo,
      @NonNull Button buttonSleep,
      @NonNull Button buttonWater0,
      @NonNull Button buttonWater1,
      @NonNull Button buttonWater11,
      @NonNull Button buttonXuanfu,
      @NonNull Button buttonXuqiu,
      @NonNull Button buttonYaoqing,
      @NonNull TextView textCatUserId) {
    this.rootView = rootView;
    this.buttonAd = buttonAd;
    this.buttonCleanliness = buttonCleanliness;
    this.buttonCleanliness40 = buttonCleanliness40;
    this.buttonFood0 = buttonFood0;
    this.buttonFood1 = buttonFood1;
    this.buttonFood11 = buttonFood11;
    this.buttonGoHome = buttonGoHome;
    this.buttonLijia = buttonLijia;
    this.buttonMood0 = buttonMood0;
    this.buttonPopBubble = buttonPopBubble;
    this.buttonPopo = buttonPopo;
    this.buttonSleep = buttonSleep;
    this.buttonWater0 = buttonWater0;
    this.buttonWater1 = buttonWater1;
    this.buttonWater11 = buttonWater11;
    this.buttonXuanfu = buttonXuanfu;
    this.buttonXuqiu = buttonXuqiu;
    this.buttonYaoqing = buttonYaoqing;
    this.textCatUserId = textCatUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere.
   */
  @NonNull
  public static DialogSettingsCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to inflate with attachToRoot false, so it only supplies LayoutParams for
   * the root. Attaching happens by hand below, and only when attachToParent is true. If
   * attachToParent is true while parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static DialogSettingsCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view =
        inflater.inflate(
            com.example.rensaro.R.layout.dialog_settings_cat, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * The labelled block works as a jump. Each failed lookup breaks out with id still holding the
   * failing id, so the code after the block can name it.
   */
  @NonNull
  public static DialogSettingsCatBinding bind(@NonNull View rootView) {
    // id is declared outside the block so its last value survives the break.
    int id;
    missingId:
    {
      // Lookups run in field order and stop at the first miss. If button_ad is found but
      // button_cleanliness is not, id ends as button_cleanliness and the later views are never
      // searched.
      id = com.example.rensaro.R.id.button_ad;
      // findChildViewById searches the root's children, not the root itself. If a view with this
      // id exists but is of another class, the cast throws ClassCastException instead of a
      // missing-id report.
      Button buttonAd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAd == null) {break missingId;}

      id = com.example.rensaro.R.id.button_cleanliness;
      Button buttonCleanliness = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCleanliness == null) {break missingId;}

      id = com.example.rensaro.R.id.button_cleanliness_40;
      Button buttonCleanliness40 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCleanliness40 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_food_0;
      Button buttonFood0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFood0 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_food_1;
      Button buttonFood1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFood1 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_food_11;
      Button buttonFood11 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonFood11 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_go_home;
      Button buttonGoHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonGoHome == null) {break missingId;}

      id = com.example.rensaro.R.id.button_lijia;
      Button buttonLijia = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonLijia == null) {break missingId;}

      id = com.example.rensaro.R.id.button_mood_0;
      Button buttonMood0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonMood0 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_pop_bubble;
      Button buttonPopBubble = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPopBubble == null) {break missingId;}

      id = com.example.rensaro.R.id.button_popo;
      Button buttonPopo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonPopo == null) {break missingId;}

      id = com.example.rensaro.R.id.button_sleep;
      Button buttonSleep = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSleep == null) {break missingId;}

      id = com.example.rensaro.R.id.button_water_0;
      Button buttonWater0 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonWater0 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_water_1;
      Button buttonWater1 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonWater1 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_water_11;
      Button buttonWater11 = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonWater11 == null) {break missingId;}

      id = com.example.rensaro.R.id.button_xuanfu;
      Button buttonXuanfu = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonXuanfu == null) {break missingId;}

      id = com.example.rensaro.R.id.button_xuqiu;
      Button buttonXuqiu = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonXuqiu == null) {break missingId;}

      id = com.example.rensaro.R.id.button_yaoqing;
      Button buttonYaoqing = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonYaoqing == null) {break missingId;}

      // This is the only TextView, and it is looked up last, so a missing text_cat_user_id is
      // reported only after all eighteen buttons were found.
      id = com.example.rensaro.R.id.text_cat_user_id;
      TextView textCatUserId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCatUserId == null) {break missingId;}

      // This line is reached only when every lookup succeeded. The root cast assumes the layout's
      // outer view is a ConstraintLayout.
      return new DialogSettingsCatBinding((ConstraintLayout) rootView, buttonAd, buttonCleanliness, buttonCleanliness40,
          buttonFood0, buttonFood1, buttonFood11, buttonGoHome, buttonLijia, buttonMood0, buttonPopBubble, buttonPopo,
          buttonSleep, buttonWater0, buttonWater1, buttonWater11, buttonXuanfu, buttonXuqiu, buttonYaoqing,
          textCatUserId);
    }
    // getResourceName returns the full package:type/entry name, so the message identifies the
    // exact id that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a plain NullPointerException for any layout that lacks one of the required
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
