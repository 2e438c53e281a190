/*
 * Binds the dialog_positive layout, whose root must be a ConstraintLayout, to five required child
 * views. inflate inflates the layout and hands the root to bind, which looks up the content,
 * imageView16, layout, text_feedback and text_positive IDs in that order. Any missing one aborts
 * with a NullPointerException naming it, so a constructed binding never holds a null field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogPositiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView content;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textFeedback;

  @NonNull
  public final TextView textPositive;

  private DialogPositiveBinding(@NonNull ConstraintLayout rootView, @NonNull FontTextView content,
      @NonNull ImageView imageView16, @NonNull ConstraintLayout layout,
      @NonNull TextView textFeedback, @NonNull TextView textPositive) {
    this.rootView = rootView;
    this.content = content;
    this.imageView16 = imageView16;
    this.layout = layout;
    this.textFeedback = textFeedback;
    this.textPositive = textPositive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPositiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPositiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView returns the layout root rather than the parent, while
    // the parent still shapes the root's layout parameters. A null parent combined with
    // attachToParent true throws when addView is called.
    View root = inflater.inflate(R.layout.dialog_positive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPositiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so breaking out leaves it on the first ID that could not be
    // found.
    missingId: {
      id = R.id.content;
      FontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.layout;
      // Found among the views below rootView, so this is a nested ConstraintLayout separate from
      // the one returned by getRoot.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.text_feedback;
      TextView textFeedback = ViewBindings.findChildViewById(rootView, id);
      if (textFeedback == null) {
        break missingId;
      }

      id = R.id.text_positive;
      TextView textPositive = ViewBindings.findChildViewById(rootView, id);
      if (textPositive == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogPositiveBinding((ConstraintLayout) rootView, content, imageView16, layout,
          textFeedback, textPositive);
    }
    // Turns the numeric ID into its full resource name so the exception identifies the view. For
    // example, a missing text_feedback is reported by its resource name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
