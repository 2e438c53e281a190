/*
 * Binds the activity_login layout, whose root is a ConstraintLayout, to fields for a LoginButton,
 * the FrameLayout around it, three images, a FontTextView and the qq_wx row. inflate creates the
 * tree and forwards it to bind. bind resolves seven children in a fixed order and builds the
 * binding only when all are present. A tree inflated elsewhere can be wrapped by calling bind
 * directly.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;
import com.facebook.login.widget.LoginButton;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Same object as constraintLayoutCenter; both come from the single cast of the root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutCenter;

  @NonNull
  public final FrameLayout facebookLayout;

  @NonNull
  public final ImageView imageAgreeWit;

  @NonNull
  public final FrameLayout imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llQqWx;

  /**
   * LoginButton is resolved by ID with its type inferred from the assignment, so a view of another
   * class under login_button fails with ClassCastException, not with the missing-ID error.
   */
  @NonNull
  public final LoginButton loginButton;

  @NonNull
  public final FontTextView textView;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutCenter, @NonNull FrameLayout facebookLayout,
      @NonNull ImageView imageAgreeWit, @NonNull FrameLayout imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull LinearLayout llQqWx,
      @NonNull LoginButton loginButton, @NonNull FontTextView textView) {
    this.rootView = rootView;
    this.constraintLayoutCenter = constraintLayoutCenter;
    this.facebookLayout = facebookLayout;
    this.imageAgreeWit = imageAgreeWit;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.llQqWx = llQqWx;
    this.loginButton = loginButton;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the new root instead of parent, which bind needs; parent, when
    // given, only contributes layout params until addView below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // Taken before any ID is assigned because the root stands for constraint_layout_center and
      // findChildViewById never matches the view it searches from; a non-ConstraintLayout root
      // fails here with ClassCastException.
      ConstraintLayout constraintLayoutCenter = (ConstraintLayout) rootView;

      id = R.id.facebookLayout;
      FrameLayout facebookLayout = ViewBindings.findChildViewById(rootView, id);
      if (facebookLayout == null) {
        break missingId;
      }

      id = R.id.image_agree_wit;
      ImageView imageAgreeWit = ViewBindings.findChildViewById(rootView, id);
      if (imageAgreeWit == null) {
        break missingId;
      }

      id = R.id.imageView;
      FrameLayout imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.ll_qq_wx;
      LinearLayout llQqWx = ViewBindings.findChildViewById(rootView, id);
      if (llQqWx == null) {
        break missingId;
      }

      id = R.id.login_button;
      LoginButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.textView;
      FontTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, constraintLayoutCenter,
          facebookLayout, imageAgreeWit, imageView, imageView2, imageView3, llQqWx, loginButton,
          textView);
    }
    // Example: if facebookLayout is found but image_agree_wit is absent, id is
    // R.id.image_agree_wit when the break skips the constructor, so the exception names that ID
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
