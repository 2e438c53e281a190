/*
 * Binds the dialog_ab_debug layout, a LinearLayout root holding three Buttons. inflate builds the
 * view tree and passes its root to bind, which finds changeNew, changeTest and close by id and
 * wraps them with the root. A missing button ends bind with a NullPointerException naming its id,
 * and a root that is not a LinearLayout fails the cast.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

public final class DialogAbDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button changeNew;

  @NonNull
  public final Button changeTest;

  @NonNull
  public final Button close;

  private DialogAbDebugBinding(@NonNull LinearLayout rootView, @NonNull Button changeNew,
      @NonNull Button changeTest, @NonNull Button close) {
    this.rootView = rootView;
    this.changeNew = changeNew;
    this.changeTest = changeTest;
    this.close = close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root manually, so bind gets the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ab_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbDebugBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves the missing button's id for the message
    // below.
    missingId: {
      id = R.id.changeNew;
      Button changeNew = ViewBindings.findChildViewById(rootView, id);
      if (changeNew == null) {
        break missingId;
      }

      id = R.id.changeTest;
      Button changeTest = ViewBindings.findChildViewById(rootView, id);
      if (changeTest == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only when all three buttons were found; the cast needs a LinearLayout root.
      return new DialogAbDebugBinding((LinearLayout) rootView, changeNew, changeTest, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
