/*
 * Binds the dialog_inventory layout, rooted at a ConstraintLayout, to fields for its images, title
 * texts, a RecyclerView and the text_data_null view. inflate builds the tree and passes it to
 * bind, which looks up fourteen required IDs in order and throws, naming the first one missing.
 * One more view, textTitleName2, is looked up without a check and may be null, so the binding
 * accepts layouts with or without it. Callers read the fields directly; the shown code neither
 * fills the list nor changes visibility.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

/**
 * 库存弹窗
 */
public final class DialogInventoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout child, separate from rootView; bind finds it by ID and never matches
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutOne;

  /**
   * Typed LinearLayout despite its name, the same as the field of that name in
   * DialogGoOutToClaimRewardsBinding.
   */
  @NonNull
  public final LinearLayout constraintLayoutTwo;

  @NonNull
  public final ImageView imageClone;

  @NonNull
  public final ImageView imageColorLine;

  @NonNull
  public final ImageView imageColorLine2;

  @NonNull
  public final ImageView imageInventory;

  @NonNull
  public final ImageView imageTitle;

  @NonNull
  public final ImageView imageView18;

  /**
   * The binding sets no adapter or layout manager on this list, so the caller must supply both
   * before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held as View, while DialogGoOutToClaimRewardsBinding types the same ID as TextView. The two
   * belong to separate layouts, so the types need not agree.
   */
  @NonNull
  public final View textCloneBox;

  @NonNull
  public final FontTextView textColor;

  @NonNull
  public final TextView textDataNull;

  @NonNull
  public final View textSure;

  @NonNull
  public final FontTextView textTitleName;

  /**
   * Callers must null-check this before use, because bind stores whatever its lookup returns.
   */
  @Nullable
  public final FontTextView textTitleName2;

  /**
   * Parameters arrive in the order bind passes them; textTitleName2 is the only one that may be
   * null.
   */
  private DialogInventoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutOne, @NonNull LinearLayout constraintLayoutTwo,
      @NonNull ImageView imageClone, @NonNull ImageView imageColorLine,
      @NonNull ImageView imageColorLine2, @NonNull ImageView imageInventory,
      @NonNull ImageView imageTitle, @NonNull ImageView imageView18,
      @NonNull RecyclerView recyclerView, @NonNull View textCloneBox,
      @NonNull FontTextView textColor, @NonNull TextView textDataNull, @NonNull View textSure,
      @NonNull FontTextView textTitleName, @Nullable FontTextView textTitleName2) {
    this.rootView = rootView;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.imageClone = imageClone;
    this.imageColorLine = imageColorLine;
    this.imageColorLine2 = imageColorLine2;
    this.imageInventory = imageInventory;
    this.imageTitle = imageTitle;
    this.imageView18 = imageView18;
    this.recyclerView = recyclerView;
    this.textCloneBox = textCloneBox;
    this.textColor = textColor;
    this.textDataNull = textDataNull;
    this.textSure = textSure;
    this.textTitleName = textTitleName;
    this.textTitleName2 = textTitleName2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent but is attached only by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_inventory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Any null among the fourteen required lookups breaks out to the throw after this block, with
    // id set to the ID that failed.
    missingId: {
      id = R.id.constraint_layout_one;
      ConstraintLayout constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraint_layout_two;
      LinearLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      id = R.id.image_clone;
      ImageView imageClone = ViewBindings.findChildViewById(rootView, id);
      if (imageClone == null) {
        break missingId;
      }

      id = R.id.image_color_line;
      ImageView imageColorLine = ViewBindings.findChildViewById(rootView, id);
      if (imageColorLine == null) {
        break missingId;
      }

      id = R.id.image_color_line_2;
      ImageView imageColorLine2 = ViewBindings.findChildViewById(rootView, id);
      if (imageColorLine2 == null) {
        break missingId;
      }

      id = R.id.image_inventory;
      ImageView imageInventory = ViewBindings.findChildViewById(rootView, id);
      if (imageInventory == null) {
        break missingId;
      }

      id = R.id.image_title;
      ImageView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_clone_box;
      View textCloneBox = ViewBindings.findChildViewById(rootView, id);
      if (textCloneBox == null) {
        break missingId;
      }

      id = R.id.text_color;
      FontTextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      id = R.id.text_data_null;
      TextView textDataNull = ViewBindings.findChildViewById(rootView, id);
      if (textDataNull == null) {
        break missingId;
      }

      id = R.id.text_sure;
      View textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, no path in the block can reach the
      // throw.
      id = R.id.text_title_name;
      FontTextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      // Optional view: only present in some layout variants
      FontTextView textTitleName2 = ViewBindings.findChildViewById(rootView,
          R.id.text_title_name_2);

      // textTitleName2 is passed even when null. Its lookup neither sets id nor breaks, so its
      // absence never appears in the exception message.
      return new DialogInventoryBinding((ConstraintLayout) rootView, constraintLayoutOne,
          constraintLayoutTwo, imageClone, imageColorLine, imageColorLine2, imageInventory,
          imageTitle, imageView18, recyclerView, textCloneBox, textColor, textDataNull, textSure,
          textTitleName, textTitleName2);
    }
    // For example, if image_title is absent, the first six lookups pass and the message names
    // image_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
