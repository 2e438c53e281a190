/*
 * Binds the dialog_notification layout, a ConstraintLayout root with a background View, two
 * FontTextViews and two ImageViews. inflate builds the tree and bind resolves the children by ID,
 * throwing on the first missing one. clContainer is not looked up: bind takes it from the root
 * itself, so clContainer and getRoot return the same ConstraintLayout.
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

public final class DialogNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgView;

  /**
   * Same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FontTextView content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final FontTextView textOpen;

  /**
   * Only bind calls this, passing the root twice, once as rootView and once as clContainer.
   */
  private DialogNotificationBinding(@NonNull ConstraintLayout rootView, @NonNull View bgView,
      @NonNull ConstraintLayout clContainer, @NonNull FontTextView content,
      @NonNull ImageView imageView, @NonNull ImageView imageView16, @NonNull FontTextView textOpen) {
    this.rootView = rootView;
    this.bgView = bgView;
    this.clContainer = clContainer;
    this.content = content;
    this.imageView = imageView;
    this.imageView16 = imageView16;
    this.textOpen = textOpen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, root is the layout's own ConstraintLayout, which bind relies on.
    // The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bgView;
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      // Cast from the root rather than found by ID, so it cannot be missing. The cast runs only
      // after bgView is found, so a missing bgView is reported before a wrong root type raises
      // ClassCastException.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.content;
      FontTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Lookups continue in the order content, imageView, imageView16, text_open; id is updated
      // first each time so the message names the one that failed.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.text_open;
      FontTextView textOpen = ViewBindings.findChildViewById(rootView, id);
      if (textOpen == null) {
        break missingId;
      }

      return new DialogNotificationBinding((ConstraintLayout) rootView, bgView, clContainer,
          content, imageView, imageView16, textOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
