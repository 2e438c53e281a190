/*
 * Binds the dialog_newcomer_gift_package layout to a holder with a FontTextView, a plain View, an
 * ImageView, a LinearLayout and a RecyclerView. inflate creates the tree and bind resolves the
 * five children in order, throwing a NullPointerException that names the first one missing. The
 * root is kept as a plain View, so bind accepts any root type without a cast.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogNewcomerGiftPackageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FontTextView fontTextView;

  /**
   * Typed as View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View imageBindingUp;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final LinearLayout newGiftLayout;

  @NonNull
  public final RecyclerView recyclerViewReward;

  private DialogNewcomerGiftPackageBinding(@NonNull View rootView,
      @NonNull FontTextView fontTextView, @NonNull View imageBindingUp,
      @NonNull ImageView imageFinish, @NonNull LinearLayout newGiftLayout,
      @NonNull RecyclerView recyclerViewReward) {
    this.rootView = rootView;
    this.fontTextView = fontTextView;
    this.imageBindingUp = imageBindingUp;
    this.imageFinish = imageFinish;
    this.newGiftLayout = newGiftLayout;
    this.recyclerViewReward = recyclerViewReward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewcomerGiftPackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewcomerGiftPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is always the inflated layout's own top view. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_newcomer_gift_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewcomerGiftPackageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that on a break it names the missing view. With
    // new_gift_layout absent, recycler_view_reward is not searched and the message names
    // new_gift_layout.
    missingId: {
      id = R.id.fontTextView;
      FontTextView fontTextView = ViewBindings.findChildViewById(rootView, id);
      if (fontTextView == null) {
        break missingId;
      }

      id = R.id.image_binding_up;
      View imageBindingUp = ViewBindings.findChildViewById(rootView, id);
      if (imageBindingUp == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.new_gift_layout;
      LinearLayout newGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (newGiftLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view_reward;
      RecyclerView recyclerViewReward = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReward == null) {
        break missingId;
      }

      // rootView is passed as is, with no cast, matching the View-typed field.
      return new DialogNewcomerGiftPackageBinding(rootView, fontTextView, imageBindingUp,
          imageFinish, newGiftLayout, recyclerViewReward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
