/*
 * Binds dialog_update: three plain Views, an ImageView and five FontTextViews, plus the root
 * ConstraintLayout. The root is exposed both by getRoot and as clContainer. inflate builds the
 * tree and passes it to bind. bind looks up nine child ids in order and throws with the resource
 * name of the first one missing. A binding therefore exists only when the layout holds every
 * required view.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.view.FontTextView;

public final class DialogUpdateBinding implements ViewBinding {
  /**
   * bgView, bgView2 and line are typed as View, so the binding guarantees their presence but not
   * any widget class.
   */
  @NonNull public final View bgView;
  @NonNull public final View bgView2;
  /**
   * clContainer is the same object as rootView. It is not looked up, because findChildViewById
   * searches only below the root and cannot match the root's own id.
   */
  @NonNull public final ConstraintLayout clContainer;
  @NonNull public final ImageView imageFinish;
  @NonNull public final View line;
  @NonNull public final FontTextView textContent;
  @NonNull public final FontTextView textLater;
  @NonNull public final FontTextView textSubTitle;
  @NonNull public final FontTextView textTitle;
  @NonNull public final FontTextView textUpdate;
  @NonNull private final ConstraintLayout rootView;

  /**
   * Ten views follow rootView: nine children plus clContainer. Several parameters share the View
   * or FontTextView type, so the order here must match the call in bind.
   */
  private DialogUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView, @NonNull View bgView2,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView imageFinish, @NonNull View line,
      @NonNull FontTextView textContent, @NonNull FontTextView textLater, @NonNull FontTextView textSubTitle,
      @NonNull FontTextView textTitle, @NonNull FontTextView textUpdate) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.bgView2 = bgView2;
    this.clContainer = clContainer;
    this.imageFinish = imageFinish;
    this.line = line;
    this.textContent = textContent;
    this.textLater = textLater;
    this.textSubTitle = textSubTitle;
    this.textTitle = textTitle;
    this.textUpdate = textUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so it can supply layout params for the root; attaching is left to
    // the next lines.
    View view = inflater.inflate(com.example.rensaro.R.layout.dialog_update, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      id = com.example.rensaro.R.id.bgView;
      // View-typed lookups need no cast, so these three fail only by being absent, never by
      // ClassCastException.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {break missingId;}

      id = com.example.rensaro.R.id.bgView2;
      View bgView2 = ViewBindings.findChildViewById(rootView, id);
      if (bgView2 == null) {break missingId;}

      // The root layout itself is the cl_container view
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // id is set again here. The clContainer step before it does no lookup and cannot fail, so a
      // failure here still reports image_finish.
      id = com.example.rensaro.R.id.image_finish;
      ImageView imageFinish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {break missingId;}

      id = com.example.rensaro.R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {break missingId;}

      // If text_title were the only missing id, the four text views before it would be found and
      // the message would name text_title.
      id = com.example.rensaro.R.id.text_content;
      FontTextView textContent = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textContent == null) {break missingId;}

      id = com.example.rensaro.R.id.text_later;
      FontTextView textLater = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textLater == null) {break missingId;}

      id = com.example.rensaro.R.id.text_sub_title;
      FontTextView textSubTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textSubTitle == null) {break missingId;}

      id = com.example.rensaro.R.id.text_title;
      FontTextView textTitle = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {break missingId;}

      id = com.example.rensaro.R.id.text_update;
      FontTextView textUpdate = (FontTextView) ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {break missingId;}

      // clContainer and the root argument are the same object, so getRoot() == clContainer holds
      // for every instance.
      return new DialogUpdateBinding((ConstraintLayout) rootView, bgView, bgView2, clContainer, imageFinish, line,
          textContent, textLater, textSubTitle, textTitle, textUpdate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
