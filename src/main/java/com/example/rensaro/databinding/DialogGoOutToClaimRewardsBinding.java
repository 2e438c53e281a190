/*
 * Gives typed access to the nine named children of the dialog_go_out_to_claim_rewards layout,
 * whose root is a FrameLayout. The inflate methods create that tree and pass it to bind, which
 * looks up every child in turn, so a caller can use any field as soon as it has an instance. A
 * layout that lacks any of the nine IDs makes bind throw rather than return a partial binding.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogGoOutToClaimRewardsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed LinearLayout despite its name. The assignment in bind throws a ClassCastException if the
   * view with this ID is of another class.
   */
  @NonNull
  public final LinearLayout constraintLayoutTwo;

  @NonNull
  public final ImageView imageColorLine;

  @NonNull
  public final ImageView imageColorLine2;

  @NonNull
  public final ImageView imageInventory;

  @NonNull
  public final TextView textCloneBox;

  @NonNull
  public final FontTextView textColor;

  /**
   * Held only as View, so the caller must cast it before using any TextView methods.
   */
  @NonNull
  public final View textSure;

  @NonNull
  public final FontTextView textTitleName;

  @NonNull
  public final View viewGone;

  private DialogGoOutToClaimRewardsBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout constraintLayoutTwo, @NonNull ImageView imageColorLine,
      @NonNull ImageView imageColorLine2, @NonNull ImageView imageInventory,
      @NonNull TextView textCloneBox, @NonNull FontTextView textColor, @NonNull View textSure,
      @NonNull FontTextView textTitleName, @NonNull View viewGone) {
    this.rootView = rootView;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.imageColorLine = imageColorLine;
    this.imageColorLine2 = imageColorLine2;
    this.imageInventory = imageInventory;
    this.textCloneBox = textCloneBox;
    this.textColor = textColor;
    this.textSure = textSure;
    this.textTitleName = textTitleName;
    this.viewGone = viewGone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoOutToClaimRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoOutToClaimRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only to get its layout params. Attaching is left to the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_go_out_to_claim_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoOutToClaimRewardsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so when a search returns null, the break leaves id
    // naming the missing view. Required views are checked in declaration order, and only the first
    // gap is reported.
    missingId: {
      id = R.id.constraint_layout_two;
      LinearLayout constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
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

      id = R.id.text_clone_box;
      TextView textCloneBox = ViewBindings.findChildViewById(rootView, id);
      if (textCloneBox == null) {
        break missingId;
      }

      id = R.id.text_color;
      FontTextView textColor = ViewBindings.findChildViewById(rootView, id);
      if (textColor == null) {
        break missingId;
      }

      // Only View is required, so this ID may belong to any kind of widget in the layout.
      id = R.id.text_sure;
      View textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      id = R.id.text_title_name;
      FontTextView textTitleName = ViewBindings.findChildViewById(rootView, id);
      if (textTitleName == null) {
        break missingId;
      }

      id = R.id.view_gone;
      View viewGone = ViewBindings.findChildViewById(rootView, id);
      if (viewGone == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all nine lookups have passed. A root of
      // another type therefore fails with a ClassCastException, not with the missing-view error.
      return new DialogGoOutToClaimRewardsBinding((FrameLayout) rootView, constraintLayoutTwo,
          imageColorLine, imageColorLine2, imageInventory, textCloneBox, textColor, textSure,
          textTitleName, viewGone);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message shows
    // which entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
