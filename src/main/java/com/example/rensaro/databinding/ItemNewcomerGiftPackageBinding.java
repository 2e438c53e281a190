/*
 * Binds the item_newcomer_gift_package layout, whose ConstraintLayout root holds three required
 * views: one ImageView, one StrokeTextView2 and one FontTextView. inflate creates the tree and
 * passes it to bind. bind resolves the three ids in order and builds the binding only if all are
 * present. Otherwise it throws naming the first one that is missing.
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
import com.example.rensaro.view.StrokeTextView2;

public final class ItemNewcomerGiftPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageReward;

  @NonNull
  public final StrokeTextView2 textSum;

  @NonNull
  public final FontTextView titleName;

  private ItemNewcomerGiftPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageReward, @NonNull StrokeTextView2 textSum,
      @NonNull FontTextView titleName) {
    this.rootView = rootView;
    this.imageReward = imageReward;
    this.textSum = textSum;
    this.titleName = titleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewcomerGiftPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps its layout's own parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewcomerGiftPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Attachment is done manually
    // next.
    View root = inflater.inflate(R.layout.item_newcomer_gift_package, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewcomerGiftPackageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_reward;
      ImageView imageReward = ViewBindings.findChildViewById(rootView, id);
      if (imageReward == null) {
        break missingId;
      }

      id = R.id.text_sum;
      StrokeTextView2 textSum = ViewBindings.findChildViewById(rootView, id);
      if (textSum == null) {
        break missingId;
      }

      id = R.id.title_name;
      FontTextView titleName = ViewBindings.findChildViewById(rootView, id);
      if (titleName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. All three children have been
      // confirmed present by this point.
      return new ItemNewcomerGiftPackageBinding((ConstraintLayout) rootView, imageReward, textSum,
          titleName);
    }
    // Example: if title_name is absent, id holds R.id.title_name and the exception text ends with
    // its resource name, such as com.example.rensaro:id/title_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
