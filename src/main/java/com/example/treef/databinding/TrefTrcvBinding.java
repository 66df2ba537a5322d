/*
 * Binds the tref_trcv layout, whose root is a CoordinatorLayout holding a FloatingActionButton and
 * a Toolbar. The inflate overloads create that root and pass it to bind, which finds both views by
 * id and throws, naming the first one it could not find, if either is absent.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Unlike the LinearLayout-rooted bindings, this one keeps its root as a CoordinatorLayout. getRoot
 * returns that type.
 */
public final class TrefTrcvBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolbar;

  private TrefTrcvBinding(@NonNull CoordinatorLayout rootView, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefTrcvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefTrcvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that inflate returns the CoordinatorLayout itself, which the
    // cast in bind depends on.
    View root = inflater.inflate(R.layout.tref_trcv, parent, false);
    // A true flag with a null parent fails at addView, so attachment needs a supplied container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefTrcvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fab;
      // The view must be a FloatingActionButton or a subclass of it, or the inferred cast throws
      // ClassCastException.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout fails if the layout's top element is of another type.
      return new TrefTrcvBinding((CoordinatorLayout) rootView, fab, toolbar);
    }
    // If both views are missing, the message names only fab, because it is looked up before
    // toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
