/*
 * Binds the dialog_login_failure layout: a ConstraintLayout root with two FontTextViews and one
 * ImageView. inflate builds the tree and bind resolves the three children in a fixed order. bind
 * stops at the first missing one with a NullPointerException that names it, so every holder
 * returned has all its fields set.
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

public final class DialogLoginFailureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView fontTextViewLogout;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final FontTextView textAccountLoginFailure;

  /**
   * Only reachable from bind, which passes the root together with the three views it found.
   */
  private DialogLoginFailureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView fontTextViewLogout, @NonNull ImageView imageView7,
      @NonNull FontTextView textAccountLoginFailure) {
    this.rootView = rootView;
    this.fontTextViewLogout = fontTextViewLogout;
    this.imageView7 = imageView7;
    this.textAccountLoginFailure = textAccountLoginFailure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view whatever the
    // parent is; the optional addView below then attaches it.
    View root = inflater.inflate(R.layout.dialog_login_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFailureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order font_text_view_logout, imageView7, text_account_login_failure. If
    // the first two exist and the third does not, id is left at text_account_login_failure and the
    // exception reports that name.
    missingId: {
      id = R.id.font_text_view_logout;
      FontTextView fontTextViewLogout = ViewBindings.findChildViewById(rootView, id);
      if (fontTextViewLogout == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.text_account_login_failure;
      FontTextView textAccountLoginFailure = ViewBindings.findChildViewById(rootView, id);
      if (textAccountLoginFailure == null) {
        break missingId;
      }

      return new DialogLoginFailureBinding((ConstraintLayout) rootView, fontTextViewLogout,
          imageView7, textAccountLoginFailure);
    }
    // Reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
