/*
 * Binds one item_dialog2_adp view tree into six required views under a FrameLayout root: three
 * ImageViews, two FontTextViews and one StrokeTextView2. inflate builds the tree and hands it to
 * bind. bind resolves each id in turn and either returns a complete binding or throws, so it never
 * yields a partly filled object. Every field is final and refers only to the tree passed in.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;
import com.example.rensaro.view.StrokeTextView2;

public final class ItemDialog2AdpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imageInventoryOne;

  @NonNull
  public final ImageView imageStateOne;

  @NonNull
  public final FontTextView textDay;

  @NonNull
  public final FontTextView textDayNo;

  @NonNull
  public final StrokeTextView2 textSumOne;

  private ItemDialog2AdpBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageBg,
      @NonNull ImageView imageInventoryOne, @NonNull ImageView imageStateOne,
      @NonNull FontTextView textDay, @NonNull FontTextView textDayNo,
      @NonNull StrokeTextView2 textSumOne) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.imageInventoryOne = imageInventoryOne;
    this.imageStateOne = imageStateOne;
    this.textDay = textDay;
    this.textDayNo = textDayNo;
    this.textSumOne = textSumOne;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialog2AdpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the item is returned unattached with no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialog2AdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item root itself. Attaching happens
    // afterwards only if the caller asked for it.
    View root = inflater.inflate(R.layout.item_dialog2_adp, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it without a
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialog2AdpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // image_bg is checked first. A layout missing both it and text_day reports image_bg, because
      // the block is left at the first failure.
      id = R.id.image_bg;
      ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.image_inventory_one;
      ImageView imageInventoryOne = ViewBindings.findChildViewById(rootView, id);
      if (imageInventoryOne == null) {
        break missingId;
      }

      id = R.id.image_state_one;
      ImageView imageStateOne = ViewBindings.findChildViewById(rootView, id);
      if (imageStateOne == null) {
        break missingId;
      }

      id = R.id.text_day;
      FontTextView textDay = ViewBindings.findChildViewById(rootView, id);
      if (textDay == null) {
        break missingId;
      }

      id = R.id.text_day_no;
      FontTextView textDayNo = ViewBindings.findChildViewById(rootView, id);
      if (textDayNo == null) {
        break missingId;
      }

      id = R.id.text_sum_one;
      StrokeTextView2 textSumOne = ViewBindings.findChildViewById(rootView, id);
      if (textSumOne == null) {
        break missingId;
      }

      // Only reached once all six views are found. The cast requires the item root to be a
      // FrameLayout.
      return new ItemDialog2AdpBinding((FrameLayout) rootView, imageBg, imageInventoryOne,
          imageStateOne, textDay, textDayNo, textSumOne);
    }
    // Example: if text_sum_one is the only id missing, the first five lookups pass. The message
    // then names R.id.text_sum_one by its resource name, such as
    // com.example.rensaro:id/text_sum_one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
