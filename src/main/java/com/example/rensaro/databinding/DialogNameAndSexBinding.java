/*
 * Binds the dialog_name_and_sex layout, whose root is a LinearLayout, to an EditText, three
 * ImageViews, three FontTextViews (one named imageSure) and a nested LinearLayout. inflate creates
 * the views and bind finds each of the eight children among the root's descendants, throwing on
 * the first missing one. A returned holder therefore always has every field filled. getRoot
 * returns the top-level LinearLayout, a different object from the linearLayout field.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogNameAndSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final ImageView imageFemale;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final ImageView imageMale;

  @NonNull
  public final FontTextView imageSure;

  /**
   * A LinearLayout found below the root by ID, separate from rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FontTextView textLeftName;

  @NonNull
  public final FontTextView textLeftSex;

  /**
   * Only bind calls this, with the eight views it found plus the root.
   */
  private DialogNameAndSexBinding(@NonNull LinearLayout rootView, @NonNull EditText editName,
      @NonNull ImageView imageFemale, @NonNull ImageView imageFinish, @NonNull ImageView imageMale,
      @NonNull FontTextView imageSure, @NonNull LinearLayout linearLayout,
      @NonNull FontTextView textLeftName, @NonNull FontTextView textLeftSex) {
    this.rootView = rootView;
    this.editName = editName;
    this.imageFemale = imageFemale;
    this.imageFinish = imageFinish;
    this.imageMale = imageMale;
    this.imageSure = imageSure;
    this.linearLayout = linearLayout;
    this.textLeftName = textLeftName;
    this.textLeftSex = textLeftSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNameAndSexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNameAndSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; root is always the layout's own
    // LinearLayout. Attaching happens next only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_name_and_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNameAndSexBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go edit_name, image_female, image_finish, image_male, imageSure, linearLayout,
    // text_left_name, text_left_sex. A break leaves id at the first missing one; if image_male is
    // absent, the message names image_male and later views are not searched.
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.image_female;
      ImageView imageFemale = ViewBindings.findChildViewById(rootView, id);
      if (imageFemale == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.image_male;
      ImageView imageMale = ViewBindings.findChildViewById(rootView, id);
      if (imageMale == null) {
        break missingId;
      }

      id = R.id.imageSure;
      FontTextView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_left_name;
      FontTextView textLeftName = ViewBindings.findChildViewById(rootView, id);
      if (textLeftName == null) {
        break missingId;
      }

      id = R.id.text_left_sex;
      FontTextView textLeftSex = ViewBindings.findChildViewById(rootView, id);
      if (textLeftSex == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new DialogNameAndSexBinding((LinearLayout) rootView, editName, imageFemale, imageFinish,
          imageMale, imageSure, linearLayout, textLeftName, textLeftSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
