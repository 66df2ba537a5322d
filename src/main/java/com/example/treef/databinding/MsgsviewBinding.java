/*
 * Binds the msgsview layout to five typed child views: two ImageViews and three TextViews under a
 * LinearLayout root. Both inflate overloads create the view tree and pass it to bind. bind looks
 * up each child in a fixed order and builds the binding through the private constructor only when
 * all five are present. Any missing child makes bind throw NullPointerException naming that view's
 * id, so callers never get a binding with a null field.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class MsgsviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView msgsImage;

  @NonNull
  public final ImageView msgsNoty;

  @NonNull
  public final TextView msgsSend;

  @NonNull
  public final TextView msgsText;

  @NonNull
  public final TextView msgsTitle;

  /**
   * Private, so bind is the only caller, and it passes views it has already checked are non-null.
   */
  private MsgsviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView msgsImage,
      @NonNull ImageView msgsNoty, @NonNull TextView msgsSend, @NonNull TextView msgsText,
      @NonNull TextView msgsTitle) {
    this.rootView = rootView;
    this.msgsImage = msgsImage;
    this.msgsNoty = msgsNoty;
    this.msgsSend = msgsSend;
    this.msgsText = msgsText;
    this.msgsTitle = msgsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgsviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come only from the layout itself, and nothing
    // attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgsviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.msgsview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgsviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // findChildViewById returns null when no matching view is found. Assigning to ImageView
      // casts the result, so a view of another class with this id throws ClassCastException.
      id = R.id.msgsImage;
      ImageView msgsImage = ViewBindings.findChildViewById(rootView, id);
      if (msgsImage == null) {
        break missingId;
      }

      id = R.id.msgsNoty;
      ImageView msgsNoty = ViewBindings.findChildViewById(rootView, id);
      if (msgsNoty == null) {
        break missingId;
      }

      id = R.id.msgsSend;
      TextView msgsSend = ViewBindings.findChildViewById(rootView, id);
      if (msgsSend == null) {
        break missingId;
      }

      id = R.id.msgsText;
      TextView msgsText = ViewBindings.findChildViewById(rootView, id);
      if (msgsText == null) {
        break missingId;
      }

      id = R.id.msgsTitle;
      TextView msgsTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgsTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new MsgsviewBinding((LinearLayout) rootView, msgsImage, msgsNoty, msgsSend, msgsText,
          msgsTitle);
    }
    // id is the first lookup that failed; later ids are never checked. With msgsNoty and msgsText
    // both missing, only R.id.msgsNoty is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
