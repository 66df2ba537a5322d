/*
 * Wraps the ConstraintLayout root of R.layout.content_tref_cont, with no child views exposed.
 * inflate creates the tree and hands it to bind, which only validates and casts the root.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.treef.R;

public final class ContentTrefContBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentTrefContBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTrefContBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTrefContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done below and throws if the parent is
    // null while attachToParent is true.
    View root = inflater.inflate(R.layout.content_tref_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTrefContBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly, with the argument name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new ContentTrefContBinding((ConstraintLayout) rootView);
  }
}
