/*
 * Binds the views of the dialog_focus_more layout to typed fields, so callers need no findViewById
 * calls of their own. A caller gets an instance from an inflate method, which builds the tree and
 * hands it to bind, or by calling bind on an existing tree. bind resolves the six TextView
 * children by ID in a fixed order and throws on the first one that is absent. The root FrameLayout
 * is stored both as rootView and as llContent, so those two fields hold the same view.
 */
package com.example.rensaro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.rensaro.R;

public final class DialogFocusMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final TextView tvCircleOfFriends;

  @NonNull
  public final TextView tvLinkShare;

  @NonNull
  public final TextView tvMoreShare;

  @NonNull
  public final TextView tvQqShare;

  @NonNull
  public final TextView tvSpaceShare;

  @NonNull
  public final TextView tvWxShare;

  /**
   * Only bind calls this, and only after every required child has been found, so no argument
   * reaching here is null.
   */
  private DialogFocusMoreBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout llContent,
      @NonNull TextView tvCircleOfFriends, @NonNull TextView tvLinkShare,
      @NonNull TextView tvMoreShare, @NonNull TextView tvQqShare, @NonNull TextView tvSpaceShare,
      @NonNull TextView tvWxShare) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.tvCircleOfFriends = tvCircleOfFriends;
    this.tvLinkShare = tvLinkShare;
    this.tvMoreShare = tvMoreShare;
    this.tvQqShare = tvQqShare;
    this.tvSpaceShare = tvSpaceShare;
    this.tvWxShare = tvWxShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFocusMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFocusMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, and false keeps it
    // detached. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_focus_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFocusMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as llContent, so it needs no lookup and can never be reported
      // missing. A root that is not a FrameLayout fails here with a ClassCastException before any
      // child is searched.
      FrameLayout llContent = (FrameLayout) rootView;

      id = R.id.tv_circle_of_friends;
      TextView tvCircleOfFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOfFriends == null) {
        break missingId;
      }

      id = R.id.tv_link_share;
      TextView tvLinkShare = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkShare == null) {
        break missingId;
      }

      id = R.id.tv_more_share;
      TextView tvMoreShare = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreShare == null) {
        break missingId;
      }

      id = R.id.tv_qq_share;
      TextView tvQqShare = ViewBindings.findChildViewById(rootView, id);
      if (tvQqShare == null) {
        break missingId;
      }

      id = R.id.tv_space_share;
      TextView tvSpaceShare = ViewBindings.findChildViewById(rootView, id);
      if (tvSpaceShare == null) {
        break missingId;
      }

      id = R.id.tv_wx_share;
      TextView tvWxShare = ViewBindings.findChildViewById(rootView, id);
      if (tvWxShare == null) {
        break missingId;
      }

      return new DialogFocusMoreBinding((FrameLayout) rootView, llContent, tvCircleOfFriends,
          tvLinkShare, tvMoreShare, tvQqShare, tvSpaceShare, tvWxShare);
    }
    // id still holds the ID tried last, the one that returned null. For example, if tv_more_share
    // is absent, tv_circle_of_friends and tv_link_share pass, and the message names tv_more_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
