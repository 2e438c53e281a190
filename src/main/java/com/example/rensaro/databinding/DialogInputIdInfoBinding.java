/*
 * Binds the dialog_input_id_info layout, whose root is a LinearLayout, so getRoot returns that
 * type. The binding exposes two EditText fields, three FontTextView fields and an inner
 * LinearLayout, all resolved once by bind. inflate creates the tree. bind then checks the six IDs
 * in a fixed order and throws with the name of the first one that is absent.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.FontTextView;

public final class DialogInputIdInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editId;

  @NonNull
  public final EditText editName;

  /**
   * Named like an image but typed FontTextView. The lookup throws a ClassCastException if the view
   * with this ID is of another class.
   */
  @NonNull
  public final FontTextView imageSure;

  /**
   * A child found by the ID linearLayout. It is a separate view from the root LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final FontTextView textLeftName;

  @NonNull
  public final FontTextView textLeftSex;

  private DialogInputIdInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText editId,
      @NonNull EditText editName, @NonNull FontTextView imageSure,
      @NonNull LinearLayout linearLayout, @NonNull FontTextView textLeftName,
      @NonNull FontTextView textLeftSex) {
    this.rootView = rootView;
    this.editId = editId;
    this.editName = editName;
    this.imageSure = imageSure;
    this.linearLayout = linearLayout;
    this.textLeftName = textLeftName;
    this.textLeftSex = textLeftSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputIdInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputIdInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_input_id_info, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputIdInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before searching, so the break from any null check carries
    // the failing ID to the throw.
    missingId: {
      id = R.id.edit_id;
      EditText editId = ViewBindings.findChildViewById(rootView, id);
      if (editId == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.imageSure;
      FontTextView imageSure = ViewBindings.findChildViewById(rootView, id);
      if (imageSure == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.text_left_name;
      FontTextView textLeftName = ViewBindings.findChildViewById(rootView, id);
      if (textLeftName == null) {
        break missingId;
      }

      id = R.id.text_left_sex;
      FontTextView textLeftSex = ViewBindings.findChildViewById(rootView, id);
      if (textLeftSex == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's return type; a root of another class throws a
      // ClassCastException here.
      return new DialogInputIdInfoBinding((LinearLayout) rootView, editId, editName, imageSure,
          linearLayout, textLeftName, textLeftSex);
    }
    // Reached only through a break, so id is always one of the six required IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
