/*
 * Binds the views of the worksumm layout to typed fields: four text views, three nested linear
 * layouts and the root layout. Either inflate method inflates that layout and passes the result to
 * bind. Bind looks up each child by id in declaration order and throws on the first one missing,
 * so a successful result never holds a null field. Unlike the worklist binding, each exposed view
 * comes from its own id lookup and none is the root.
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

public final class WorksummBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brnkText;

  @NonNull
  public final LinearLayout cashLay;

  @NonNull
  public final TextView cashText;

  @NonNull
  public final TextView lineText;

  @NonNull
  public final LinearLayout recvLay;

  @NonNull
  public final TextView recvText;

  @NonNull
  public final LinearLayout subjLay;

  private WorksummBinding(@NonNull LinearLayout rootView, @NonNull TextView brnkText,
      @NonNull LinearLayout cashLay, @NonNull TextView cashText, @NonNull TextView lineText,
      @NonNull LinearLayout recvLay, @NonNull TextView recvText, @NonNull LinearLayout subjLay) {
    this.rootView = rootView;
    this.brnkText = brnkText;
    this.cashLay = cashLay;
    this.cashText = cashText;
    this.lineText = lineText;
    this.recvLay = recvLay;
    this.recvText = recvText;
    this.subjLay = subjLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksummBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksummBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which is
    // the view bind must search, so attaching is done by hand afterward.
    View root = inflater.inflate(R.layout.worksumm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksummBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A null from any lookup breaks to the error path with id still set to the failing id; if
    // brnkText and cashLay resolve but cashText does not, the exception names cashText.
    missingId: {
      id = R.id.brnkText;
      TextView brnkText = ViewBindings.findChildViewById(rootView, id);
      if (brnkText == null) {
        break missingId;
      }

      id = R.id.cashLay;
      // The declared LinearLayout type fixes the cast on this generic lookup, so a view of another
      // class under this id raises ClassCastException instead of taking the break.
      LinearLayout cashLay = ViewBindings.findChildViewById(rootView, id);
      if (cashLay == null) {
        break missingId;
      }

      id = R.id.cashText;
      TextView cashText = ViewBindings.findChildViewById(rootView, id);
      if (cashText == null) {
        break missingId;
      }

      id = R.id.lineText;
      TextView lineText = ViewBindings.findChildViewById(rootView, id);
      if (lineText == null) {
        break missingId;
      }

      id = R.id.recvLay;
      LinearLayout recvLay = ViewBindings.findChildViewById(rootView, id);
      if (recvLay == null) {
        break missingId;
      }

      id = R.id.recvText;
      TextView recvText = ViewBindings.findChildViewById(rootView, id);
      if (recvText == null) {
        break missingId;
      }

      id = R.id.subjLay;
      LinearLayout subjLay = ViewBindings.findChildViewById(rootView, id);
      if (subjLay == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, so any other root type
      // throws here even after every child was found.
      return new WorksummBinding((LinearLayout) rootView, brnkText, cashLay, cashText, lineText,
          recvLay, recvText, subjLay);
    }
    // Converts the numeric id back to its resource name so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
