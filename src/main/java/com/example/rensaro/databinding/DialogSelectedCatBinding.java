/*
 * Binds the dialog_selected_cat layout, whose root must be a LinearLayout, to four required views:
 * two cat images, a text view and a title image. inflate inflates the layout and always goes
 * through bind, which looks up the IDs in declaration order and throws on the first one it cannot
 * find. As a result, a returned binding has no null fields.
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

public final class DialogSelectedCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catPink;

  @NonNull
  public final ImageView catYellow;

  @NonNull
  public final FontTextView imageSure;

  @NonNull
  public final ImageView title;

  private DialogSelectedCatBinding(@NonNull LinearLayout rootView, @NonNull ImageView catPink,
      @NonNull ImageView catYellow, @NonNull FontTextView imageSure, @NonNull ImageView title) {
    this.rootView = rootView;
    this.catPink = catPink;
    this.catYellow = catYellow;
    this.imageSure = imageSure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedCatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand only on request, so the returned root is
    // always the dialog's own LinearLayout. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selected_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedCatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to that lookup's ID. A break therefore leaves id naming the
    // missing view, and the code after the block turns it into the message.
    missingId: {
      id = R.id.cat_pink;
      ImageView catPink = ViewBindings.findChildViewById(rootView, id);
      if (catPink == null) {
        break missingId;
      }

      id = R.id.cat_yellow;
      ImageView catYellow = ViewBindings.findChildViewById(rootView, id);
      if (catYellow == null) {
        break missingId;
      }

      id = R.id.imageSure;
      FontTextView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.title;
      // Bound as an ImageView even though its ID is title, so the layout must declare an image
      // view under that ID.
      ImageView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view. The cast fails with ClassCastException if
      // the root is not a LinearLayout.
      return new DialogSelectedCatBinding((LinearLayout) rootView, catPink, catYellow, imageSure,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cat_yellow is absent, cat_pink is found, the break leaves id at
    // R.id.cat_yellow, and this line throws with that resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
