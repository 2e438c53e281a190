/*
 * Binds the dialog_language layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds the background image, the finish image and the RecyclerView under that
 * root. The resulting holder is immutable, so callers use getRoot and the fields instead of
 * repeating view lookups.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageAccountSecurityBg;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageAccountSecurityBg, @NonNull ImageView imageFinish,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.imageAccountSecurityBg = imageAccountSecurityBg;
    this.imageFinish = imageFinish;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view; the parent only lends
    // layout params. Attaching happens next and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first absent view. If
    // image_finish is missing, the message names it and recycler_view is never searched.
    missingId: {
      id = R.id.image_account_security_bg;
      ImageView imageAccountSecurityBg = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountSecurityBg == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogLanguageBinding((ConstraintLayout) rootView, imageAccountSecurityBg,
          imageFinish, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
