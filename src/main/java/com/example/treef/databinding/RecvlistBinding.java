/*
 * Wraps one inflated recvlist layout in an object whose final fields expose its LinearLayout root
 * and five TextViews. Callers get an instance by inflating through either inflate overload or by
 * handing an existing view tree to bind. Every path ends in bind, which looks up each child by id
 * and builds the instance only when all of them are found.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class RecvlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fromText;

  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView noText;

  @NonNull
  public final TextView pricText;

  @NonNull
  public final TextView statText;

  @NonNull
  public final TextView toText;

  private RecvlistBinding(@NonNull LinearLayout rootView, @NonNull TextView fromText,
      @NonNull LinearLayout mainLay, @NonNull TextView noText, @NonNull TextView pricText,
      @NonNull TextView statText, @NonNull TextView toText) {
    this.rootView = rootView;
    this.fromText = fromText;
    this.mainLay = mainLay;
    this.noText = noText;
    this.pricText = pricText;
    this.statText = statText;
    this.toText = toText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecvlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecvlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent while leaving insertion to the addView below. That branch dereferences parent, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.recvlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecvlistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the id of the first view
      // not found. For example, if fromText is found but noText is absent, id holds R.id.noText
      // for the message.
      id = R.id.fromText;
      TextView fromText = ViewBindings.findChildViewById(rootView, id);
      if (fromText == null) {
        break missingId;
      }

      // mainLay is the root itself, taken by cast rather than by lookup, so mainLay and getRoot()
      // return the same object; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout mainLay = (LinearLayout) rootView;

      id = R.id.noText;
      TextView noText = ViewBindings.findChildViewById(rootView, id);
      if (noText == null) {
        break missingId;
      }

      id = R.id.pricText;
      TextView pricText = ViewBindings.findChildViewById(rootView, id);
      if (pricText == null) {
        break missingId;
      }

      id = R.id.statText;
      TextView statText = ViewBindings.findChildViewById(rootView, id);
      if (statText == null) {
        break missingId;
      }

      id = R.id.toText;
      TextView toText = ViewBindings.findChildViewById(rootView, id);
      if (toText == null) {
        break missingId;
      }

      return new RecvlistBinding((LinearLayout) rootView, fromText, mainLay, noText, pricText,
          statText, toText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
