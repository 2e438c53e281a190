/*
 * Binds the dialog_language_item layout, a LinearLayout holding a language image and a
 * FontTextView name. inflate turns the layout into views and bind resolves the two children,
 * throwing if either is absent, so one holder gives direct access to an item's views.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogLanguageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageLanguage;

  @NonNull
  public final FontTextView textLanguageName;

  /**
   * Only bind calls this, after checking both children, so neither field is ever null.
   */
  private DialogLanguageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageLanguage, @NonNull FontTextView textLanguageName) {
    this.rootView = rootView;
    this.imageLanguage = imageLanguage;
    this.textLanguageName = textLanguageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without a container's layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a miss the break skips the constructor, and id still holds the failed lookup's ID.
    // getResourceName turns that ID into the readable name shown in the NullPointerException.
    missingId: {
      id = R.id.image_language;
      ImageView imageLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguage == null) {
        break missingId;
      }

      id = R.id.text_language_name;
      FontTextView textLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new DialogLanguageItemBinding((LinearLayout) rootView, imageLanguage, textLanguageName
          );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
