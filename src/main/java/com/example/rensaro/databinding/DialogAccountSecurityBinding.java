/*
 * Binds the dialog_account_security layout to typed fields: inflate builds the view tree and hands
 * it to bind, which looks up ten required child views by id and either builds the holder or throws
 * an exception naming the first missing id. The root is held as a ConstraintLayout and returned by
 * getRoot, so callers display getRoot and reach the child views through the public final fields.
 * The fields are set once in the private constructor, so a holder always refers to the views of
 * the tree it was built from.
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

public final class DialogAccountSecurityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iamgeBindinQq;

  @NonNull
  public final ImageView iamgeBindinWx;

  @NonNull
  public final ImageView imageAccountSecurityBg;

  @NonNull
  public final ImageView imageBindiWx;

  @NonNull
  public final ImageView imageFinish;

  @NonNull
  public final ImageView imageQq;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final FontTextView textQq;

  @NonNull
  public final FontTextView textView2;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private DialogAccountSecurityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iamgeBindinQq, @NonNull ImageView iamgeBindinWx,
      @NonNull ImageView imageAccountSecurityBg, @NonNull ImageView imageBindiWx,
      @NonNull ImageView imageFinish, @NonNull ImageView imageQq, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull FontTextView textQq, @NonNull FontTextView textView2) {
    this.rootView = rootView;
    this.iamgeBindinQq = iamgeBindinQq;
    this.iamgeBindinWx = iamgeBindinWx;
    this.imageAccountSecurityBg = imageAccountSecurityBg;
    this.imageBindiWx = imageBindiWx;
    this.imageFinish = imageFinish;
    this.imageQq = imageQq;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.textQq = textQq;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout params are not resolved against a
    // container; use the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with attach
    // false so inflate returns the layout root itself rather than the parent; attaching is then
    // done by hand below. attachToParent true requires a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.dialog_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountSecurityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores the id before its lookup, so when a lookup returns null and the block is
    // left, id still names that view. The lookups run in a fixed order, so if image_qq and text_qq
    // are both absent, the error names image_qq because it is checked first.
    missingId: {
      id = R.id.iamge_bindin_qq;
      ImageView iamgeBindinQq = ViewBindings.findChildViewById(rootView, id);
      if (iamgeBindinQq == null) {
        break missingId;
      }

      id = R.id.iamge_bindin_wx;
      ImageView iamgeBindinWx = ViewBindings.findChildViewById(rootView, id);
      if (iamgeBindinWx == null) {
        break missingId;
      }

      id = R.id.image_account_security_bg;
      ImageView imageAccountSecurityBg = ViewBindings.findChildViewById(rootView, id);
      if (imageAccountSecurityBg == null) {
        break missingId;
      }

      id = R.id.image_bindi_wx;
      ImageView imageBindiWx = ViewBindings.findChildViewById(rootView, id);
      if (imageBindiWx == null) {
        break missingId;
      }

      id = R.id.image_finish;
      ImageView imageFinish = ViewBindings.findChildViewById(rootView, id);
      if (imageFinish == null) {
        break missingId;
      }

      id = R.id.image_qq;
      ImageView imageQq = ViewBindings.findChildViewById(rootView, id);
      if (imageQq == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.text_qq;
      FontTextView textQq = ViewBindings.findChildViewById(rootView, id);
      if (textQq == null) {
        break missingId;
      }

      id = R.id.textView2;
      FontTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, after all lookups have succeeded.
      return new DialogAccountSecurityBinding((ConstraintLayout) rootView, iamgeBindinQq,
          iamgeBindinWx, imageAccountSecurityBg, imageBindiWx, imageFinish, imageQq, imageView8,
          imageView9, textQq, textView2);
    }
    // Reached only through a break; getResourceName turns the integer id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
