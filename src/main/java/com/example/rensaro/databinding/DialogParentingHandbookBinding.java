/*
 * Holds direct references to the views of the dialog_parenting_handbook layout, so callers can use
 * them without looking each one up. Both inflate methods inflate the layout and hand the root to
 * bind; callers that already have an inflated root can call bind directly. bind looks up the
 * children by ID in a fixed order. It stops at the first required view it cannot find, while the
 * two nullable views may be absent. Every field is final and set once by the private constructor,
 * so a new view tree needs a new binding rather than an update to this one.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogParentingHandbookBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root it receives to FrameLayout,
   * so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View constraintLayoutOne;

  @NonNull
  public final View constraintLayoutTwo;

  /**
   * May be null, because bind stores whatever the lookup returns for this ID without checking it;
   * callers must test it before use.
   */
  @Nullable
  public final ImageView imageBookBg;

  @NonNull
  public final ImageView imageBookPage;

  @NonNull
  public final ImageView imageBottom;

  @NonNull
  public final ImageView imageCat;

  @NonNull
  public final ImageView imageSuspension;

  @NonNull
  public final ImageView imageTop;

  @NonNull
  public final ImageView imageTopZhuomian;

  /**
   * Like imageBookBg, this may be null because bind does not require it, so every use needs a null
   * check.
   */
  @Nullable
  public final ImageView imageView21;

  @NonNull
  public final ImageView imageWidgetFinish;

  @NonNull
  public final LinearLayout imageXuanfu;

  @NonNull
  public final FontTextView label;

  @NonNull
  public final LinearLayout llZujian;

  @NonNull
  public final FontTextView permission;

  @NonNull
  public final RadioButton radioButtonCenter;

  @NonNull
  public final RadioButton radioButtonLeft;

  @NonNull
  public final RadioButton radioButtonLeft1;

  @NonNull
  public final RadioButton radioButtonRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerSize;

  @NonNull
  public final FontTextView textNextPage;

  @NonNull
  public final FontTextView textViewBottom;

  @NonNull
  public final FontTextView textViewTop;

  @NonNull
  public final ImageView viewFinish;

  @NonNull
  public final View viewLeftUp;

  @NonNull
  public final View viewRightNext;

  private DialogParentingHandbookBinding(@NonNull FrameLayout rootView,
      @NonNull View constraintLayoutOne, @NonNull View constraintLayoutTwo,
      @Nullable ImageView imageBookBg, @NonNull ImageView imageBookPage,
      @NonNull ImageView imageBottom, @NonNull ImageView imageCat,
      @NonNull ImageView imageSuspension, @NonNull ImageView imageTop,
      @NonNull ImageView imageTopZhuomian, @Nullable ImageView imageView21,
      @NonNull ImageView imageWidgetFinish, @NonNull LinearLayout imageXuanfu,
      @NonNull FontTextView label, @NonNull LinearLayout llZujian, @NonNull FontTextView permission,
      @NonNull RadioButton radioButtonCenter, @NonNull RadioButton radioButtonLeft,
      @NonNull RadioButton radioButtonLeft1, @NonNull RadioButton radioButtonRight,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerSize,
      @NonNull FontTextView textNextPage, @NonNull FontTextView textViewBottom,
      @NonNull FontTextView textViewTop, @NonNull ImageView viewFinish, @NonNull View viewLeftUp,
      @NonNull View viewRightNext) {
    this.rootView = rootView;
    this.constraintLayoutOne = constraintLayoutOne;
    this.constraintLayoutTwo = constraintLayoutTwo;
    this.imageBookBg = imageBookBg;
    this.imageBookPage = imageBookPage;
    this.imageBottom = imageBottom;
    this.imageCat = imageCat;
    this.imageSuspension = imageSuspension;
    this.imageTop = imageTop;
    this.imageTopZhuomian = imageTopZhuomian;
    this.imageView21 = imageView21;
    this.imageWidgetFinish = imageWidgetFinish;
    this.imageXuanfu = imageXuanfu;
    this.label = label;
    this.llZujian = llZujian;
    this.permission = permission;
    this.radioButtonCenter = radioButtonCenter;
    this.radioButtonLeft = radioButtonLeft;
    this.radioButtonLeft1 = radioButtonLeft1;
    this.radioButtonRight = radioButtonRight;
    this.radioGroup = radioGroup;
    this.recyclerSize = recyclerSize;
    this.textNextPage = textNextPage;
    this.textViewBottom = textViewBottom;
    this.textViewTop = textViewTop;
    this.viewFinish = viewFinish;
    this.viewLeftUp = viewLeftUp;
    this.viewRightNext = viewRightNext;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogParentingHandbookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater creates no layout parameters for the root, so layout_
    // attributes on the root element take effect only once the returned view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogParentingHandbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because inflating with true would return the parent
    // instead of the layout root. The parent is still passed so the root gets layout parameters
    // that match the parent's type.
    View root = inflater.inflate(R.layout.dialog_parenting_handbook, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogParentingHandbookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before the lookup. When a required view is missing, the
    // break therefore leaves id holding exactly that view's ID for the error message after the
    // block.
    missingId: {
      id = R.id.constraint_layout_one;
      View constraintLayoutOne = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutOne == null) {
        break missingId;
      }

      id = R.id.constraint_layout_two;
      View constraintLayoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutTwo == null) {
        break missingId;
      }

      // No null check follows, so a missing image_book_bg does not stop binding and the field ends
      // up null.
      id = R.id.image_book_bg;
      ImageView imageBookBg = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_book_page;
      ImageView imageBookPage = ViewBindings.findChildViewById(rootView, id);
      if (imageBookPage == null) {
        break missingId;
      }

      id = R.id.image_bottom;
      ImageView imageBottom = ViewBindings.findChildViewById(rootView, id);
      if (imageBottom == null) {
        break missingId;
      }

      id = R.id.image_cat;
      ImageView imageCat = ViewBindings.findChildViewById(rootView, id);
      if (imageCat == null) {
        break missingId;
      }

      id = R.id.image_suspension;
      ImageView imageSuspension = ViewBindings.findChildViewById(rootView, id);
      if (imageSuspension == null) {
        break missingId;
      }

      id = R.id.image_top;
      ImageView imageTop = ViewBindings.findChildViewById(rootView, id);
      if (imageTop == null) {
        break missingId;
      }

      id = R.id.image_top_zhuomian;
      ImageView imageTopZhuomian = ViewBindings.findChildViewById(rootView, id);
      if (imageTopZhuomian == null) {
        break missingId;
      }

      // Optional like image_book_bg: the result goes to the constructor even when it is null.
      id = R.id.imageView21;
      ImageView imageView21 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.image_widget_finish;
      ImageView imageWidgetFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageWidgetFinish == null) {
        break missingId;
      }

      id = R.id.image_xuanfu;
      LinearLayout imageXuanfu = ViewBindings.findChildViewById(rootView, id);
      if (imageXuanfu == null) {
        break missingId;
      }

      id = R.id.label;
      FontTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.ll_zujian;
      LinearLayout llZujian = ViewBindings.findChildViewById(rootView, id);
      if (llZujian == null) {
        break missingId;
      }

      id = R.id.permission;
      FontTextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.radio_button_center;
      RadioButton radioButtonCenter = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonCenter == null) {
        break missingId;
      }

      id = R.id.radio_button_left;
      RadioButton radioButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLeft == null) {
        break missingId;
      }

      id = R.id.radio_button_left_1;
      RadioButton radioButtonLeft1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLeft1 == null) {
        break missingId;
      }

      id = R.id.radio_button_right;
      RadioButton radioButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonRight == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_size;
      RecyclerView recyclerSize = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSize == null) {
        break missingId;
      }

      id = R.id.text_next_page;
      FontTextView textNextPage = ViewBindings.findChildViewById(rootView, id);
      if (textNextPage == null) {
        break missingId;
      }

      id = R.id.text_view_bottom;
      FontTextView textViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (textViewBottom == null) {
        break missingId;
      }

      id = R.id.text_view_top;
      FontTextView textViewTop = ViewBindings.findChildViewById(rootView, id);
      if (textViewTop == null) {
        break missingId;
      }

      id = R.id.view_finish;
      ImageView viewFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewFinish == null) {
        break missingId;
      }

      id = R.id.view_left_up;
      View viewLeftUp = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftUp == null) {
        break missingId;
      }

      id = R.id.view_right_next;
      View viewRightNext = ViewBindings.findChildViewById(rootView, id);
      if (viewRightNext == null) {
        break missingId;
      }

      // Reached only when every required lookup succeeded. The cast throws ClassCastException if
      // rootView is not a FrameLayout, which is a different failure from a missing child.
      return new DialogParentingHandbookBinding((FrameLayout) rootView, constraintLayoutOne,
          constraintLayoutTwo, imageBookBg, imageBookPage, imageBottom, imageCat, imageSuspension,
          imageTop, imageTopZhuomian, imageView21, imageWidgetFinish, imageXuanfu, label, llZujian,
          permission, radioButtonCenter, radioButtonLeft, radioButtonLeft1, radioButtonRight,
          radioGroup, recyclerSize, textNextPage, textViewBottom, textViewTop, viewFinish,
          viewLeftUp, viewRightNext);
    }
    // Example: if image_cat is absent, the lookups up to image_bottom succeed, the break leaves id
    // equal to R.id.image_cat, and the message ends with the full resource name for that ID. Only
    // the first missing view in lookup order is reported, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
