/*
 * Binds the dialog_cat_id_card layout, rooted in a ConstraintLayout, to eight required child
 * views: four ImageViews, three FontTextViews and the plain View viewLine. The one-argument
 * inflate delegates to the three-argument one, which inflates and hands the tree to bind. bind
 * finds each view by id in a fixed order and builds the holder only if all eight exist; otherwise
 * it throws, naming the first absent id. getRoot returns the root so the caller can show it.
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

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogCatIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEditDialog;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final FontTextView textAge;

  @NonNull
  public final FontTextView textName;

  @NonNull
  public final FontTextView textSex;

  /**
   * Typed as a plain View, so bind accepts any view class under the view_line id.
   */
  @NonNull
  public final View viewLine;

  private DialogCatIdCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEditDialog, @NonNull ImageView imageHead,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull FontTextView textAge, @NonNull FontTextView textName, @NonNull FontTextView textSex,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imageEditDialog = imageEditDialog;
    this.imageHead = imageHead;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.textAge = textAge;
    this.textName = textName;
    this.textSex = textSex;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCatIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent with no attaching: the root comes back detached, and the caller adds it wherever
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCatIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so the value passed to bind is always the
    // layout root, never parent.
    View root = inflater.inflate(R.layout.dialog_cat_id_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCatIdCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before every lookup, and breaking out leaves it on the view that was not
    // found. For example, if text_age is missing, the four ImageView lookups pass and id ends as
    // R.id.text_age.
    missingId: {
      id = R.id.image_edit_dialog;
      ImageView imageEditDialog = ViewBindings.findChildViewById(rootView, id);
      if (imageEditDialog == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHead = ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.text_age;
      FontTextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_name;
      FontTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_sex;
      FontTextView textSex = ViewBindings.findChildViewById(rootView, id);
      if (textSex == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new DialogCatIdCardBinding((ConstraintLayout) rootView, imageEditDialog, imageHead,
          imageView16, imageView17, textAge, textName, textSex, viewLine);
    }
    // The message carries the full resource name, so the log shows a readable name rather than the
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
