/*
 * Binds the dialog_item_inventory layout, a ConstraintLayout holding one ImageView and one
 * TextView, to two fields. inflate builds the tree. bind finds image_inventory, then text_number,
 * and throws with the resource name of the first one that is missing.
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

public final class DialogItemInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageInventory;

  /**
   * The binding only exposes this view; setting its text is left to the caller.
   */
  @NonNull
  public final TextView textNumber;

  private DialogItemInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageInventory, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.imageInventory = imageInventory;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogItemInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogItemInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it. True adds it once through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_item_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogItemInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in order; a null from either one jumps to the throw, with id naming it.
    missingId: {
      id = R.id.image_inventory;
      ImageView imageInventory = ViewBindings.findChildViewById(rootView, id);
      if (imageInventory == null) {
        break missingId;
      }

      id = R.id.text_number;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both children are found, so a root of
      // another type throws a ClassCastException here.
      return new DialogItemInventoryBinding((ConstraintLayout) rootView, imageInventory,
          textNumber);
    }
    // If text_number is missing, image_inventory has already passed, and the message names
    // text_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
