/*
 * Binds the activity_feedback layout to typed fields for its phone and problem inputs, app bar,
 * finish image, content and kefu containers and confirm text. inflate builds the view tree and
 * hands it to bind, or a caller can pass bind a tree it already holds. bind either fills every
 * field or throws, so a returned binding never holds a null view.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; bind also stores this same object in llContent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editProblem;

  @NonNull
  public final FrameLayout flAppbar;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final TextView textSure;

  /**
   * Private, so every instance comes from bind, which passes a non-null value for each argument.
   */
  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText editPhone,
      @NonNull EditText editProblem, @NonNull FrameLayout flAppbar, @NonNull ImageView imageFinish,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llKefu, @NonNull TextView textSure) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editProblem = editProblem;
    this.flAppbar = flAppbar;
    this.imageFinish = imageFinish;
    this.llContent = llContent;
    this.llKefu = llKefu;
    this.textSure = textSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root rather than the parent, while a
    // non-null parent still supplies layout params; attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_problem;
      EditText editProblem = ViewBindings.findChildViewById(rootView, id);
      if (editProblem == null) {
        break missingId;
      }

      id = R.id.fl_appbar;
      FrameLayout flAppbar = ViewBindings.findChildViewById(rootView, id);
      if (flAppbar == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      // The root itself serves as ll_content, because findChildViewById searches only below the
      // view it is given; a root that is not a LinearLayout throws ClassCastException here rather
      // than the missing-ID error.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.text_sure;
      TextView textSure = ViewBindings.findChildViewById(rootView, id);
      if (textSure == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, editPhone, editProblem, flAppbar,
          imageFinish, llContent, llKefu, textSure);
    }
    // id holds the last ID set before the break: if edit_phone is found but edit_problem is not,
    // the message names edit_problem, in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
