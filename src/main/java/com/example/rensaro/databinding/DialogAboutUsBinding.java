/*
 * Binds the dialog_about_us layout. inflate builds the view tree and passes its root to bind,
 * which looks up eight child views by id in a fixed order and stores them, with the
 * ConstraintLayout root, in a new instance. Each lookup is required, so every public field is
 * non-null once an instance exists. The first id not found ends bind with a NullPointerException
 * naming it.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline draws nothing; other views in the layout can be positioned
   * against it, and its position can be changed through this field.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageAboutUsBg;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final FontTextView textAgreementLeft;

  @NonNull
  public final FontTextView textAgreementRight;

  @NonNull
  public final TextView textChannl;

  @NonNull
  public final TextView textVisotion;

  /**
   * Private; bind is the only caller and passes only views it has null-checked.
   */
  private DialogAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView imageAboutUsBg, @NonNull ImageView imageFinish,
      @NonNull ImageView imageView12, @NonNull FontTextView textAgreementLeft,
      @NonNull FontTextView textAgreementRight, @NonNull TextView textChannl,
      @NonNull TextView textVisotion) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageAboutUsBg = imageAboutUsBg;
    this.imageFinish = imageFinish;
    this.imageView12 = imageView12;
    this.textAgreementLeft = textAgreementLeft;
    this.textAgreementRight = textAgreementRight;
    this.textChannl = textChannl;
    this.textVisotion = textVisotion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root manually, so bind receives the inflated root
    // itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutUsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id holding the first missing view's id
    // for the throw after the block.
    missingId: {
      id = R.id.guideline;
      // The Guideline is looked up like any other child view and is required like the rest.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_about_us_bg;
      ImageView imageAboutUsBg = ViewBindings.findChildViewById(rootView, id);
      if (imageAboutUsBg == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.text_agreement_left;
      FontTextView textAgreementLeft = ViewBindings.findChildViewById(rootView, id);
      if (textAgreementLeft == null) {
        break missingId;
      }

      id = R.id.text_agreement_right;
      FontTextView textAgreementRight = ViewBindings.findChildViewById(rootView, id);
      if (textAgreementRight == null) {
        break missingId;
      }

      id = R.id.text_channl;
      // text_channl and text_visotion are plain TextViews, unlike the FontTextView agreement texts
      // above.
      TextView textChannl = ViewBindings.findChildViewById(rootView, id);
      if (textChannl == null) {
        break missingId;
      }

      id = R.id.text_visotion;
      TextView textVisotion = ViewBindings.findChildViewById(rootView, id);
      if (textVisotion == null) {
        break missingId;
      }

      // All eight lookups succeeded; the cast needs the layout root to be a ConstraintLayout, else
      // ClassCastException.
      return new DialogAboutUsBinding((ConstraintLayout) rootView, guideline, imageAboutUsBg,
          imageFinish, imageView12, textAgreementLeft, textAgreementRight, textChannl,
          textVisotion);
    }
    // getResourceName maps the numeric id left by the failed lookup to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
