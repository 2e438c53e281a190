/*
 * Binds the book screen layout, a FrameLayout root holding one required BookPageView, to typed
 * fields. inflate builds the layout and passes the root to bind. bind throws with the view's
 * resource name when the page view is absent.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;
import com.example.rensaro.view.BookPageView;

public final class ActivityBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BookPageView bookPageView;

  private ActivityBookBinding(@NonNull FrameLayout rootView, @NonNull BookPageView bookPageView) {
    this.rootView = rootView;
    this.bookPageView = bookPageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookBinding bind(@NonNull View rootView) {
    int id;
    // book_page_view is the only required child, so it is the only id the error message can name.
    missingId: {
      id = R.id.book_page_view;
      BookPageView bookPageView = ViewBindings.findChildViewById(rootView, id);
      if (bookPageView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ActivityBookBinding((FrameLayout) rootView, bookPageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
