/*
 * Binds the trefsign layout's root LinearLayout and its two required children, notyImage and
 * signLay. Both inflate overloads inflate R.layout.trefsign and hand the root to bind, which looks
 * up each child and throws, naming the ID, if either is absent.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class TrefsignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView notyImage;

  @NonNull
  public final LinearLayout signLay;

  /**
   * Called only by bind after both lookups succeed, so neither child is null.
   */
  private TrefsignBinding(@NonNull LinearLayout rootView, @NonNull ImageView notyImage,
      @NonNull LinearLayout signLay) {
    this.rootView = rootView;
    this.notyImage = notyImage;
    this.signLay = signLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefsignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefsignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root, not parent, reaches bind. parent still
    // supplies layout params when given.
    View root = inflater.inflate(R.layout.trefsign, parent, false);
    // parent must not be null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefsignBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to that view's ID. Example: if notyImage is missing,
    // signLay is never searched.
    missingId: {
      id = R.id.notyImage;
      ImageView notyImage = ViewBindings.findChildViewById(rootView, id);
      if (notyImage == null) {
        break missingId;
      }

      id = R.id.signLay;
      LinearLayout signLay = ViewBindings.findChildViewById(rootView, id);
      if (signLay == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new TrefsignBinding((LinearLayout) rootView, notyImage, signLay);
    }
    // Names the missing ID in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
