/*
 * Binds the item_task_adp layout into a LinearLayout root with five required views: two
 * ImageViews, one TextView and two FontTextViews. inflate builds the tree and delegates to bind.
 * bind resolves each id in sequence and returns a binding only when all five are present.
 * Otherwise it throws for the earliest missing one. The binding's fields are final and point only
 * into that one tree.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class ItemTaskAdpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLeftView;

  @NonNull
  public final TextView textSpeciesSum;

  @NonNull
  public final FontTextView textTag;

  @NonNull
  public final FontTextView textTitle;

  private ItemTaskAdpBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull ImageView imageLeftView, @NonNull TextView textSpeciesSum,
      @NonNull FontTextView textTag, @NonNull FontTextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.imageLeftView = imageLeftView;
    this.textSpeciesSum = textSpeciesSum;
    this.textTag = textTag;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskAdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskAdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below, so the inflater returns the item root itself.
    View root = inflater.inflate(R.layout.item_task_adp, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskAdpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image_icon is checked first, so a layout missing both it and text_title reports only
      // image_icon.
      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_left_view;
      ImageView imageLeftView = ViewBindings.findChildViewById(rootView, id);
      if (imageLeftView == null) {
        break missingId;
      }

      id = R.id.text_species_sum;
      TextView textSpeciesSum = ViewBindings.findChildViewById(rootView, id);
      if (textSpeciesSum == null) {
        break missingId;
      }

      id = R.id.text_tag;
      FontTextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      id = R.id.text_title;
      FontTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the item root to be a LinearLayout. A mismatched root fails here only
      // after all five children were found.
      return new ItemTaskAdpBinding((LinearLayout) rootView, imageIcon, imageLeftView,
          textSpeciesSum, textTag, textTitle);
    }
    // Example: if only text_tag is missing, the lookups for image_icon, image_left_view and
    // text_species_sum succeed. The message then names R.id.text_tag by its resource name, such as
    // com.example.rensaro:id/text_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
