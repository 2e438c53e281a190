/*
 * Wraps the item_cat_is_mood layout, whose root ImageView is the only bound view. No children are
 * looked up. inflate creates the view, and bind only checks it and casts it.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.rensaro.R;

public final class ItemCatIsMoodBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemCatIsMoodBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCatIsMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCatIsMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cat_is_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCatIsMoodBinding bind(@NonNull View rootView) {
    // With no child lookups, this null check is the only validation. A non-null root that is not
    // an ImageView fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemCatIsMoodBinding((ImageView) rootView);
  }
}
