/*
 * Binds the tref_summ layout, whose LinearLayout root holds three TextViews, a LinearLayout and a
 * ListView that are looked up by id once and kept in public final fields. The inflate overloads
 * create the root view and pass it to bind. bind returns a complete binding or throws with the
 * name of the first view it could not find.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

/**
 * There is no public constructor. bind is the only way to obtain an instance, and it builds one
 * only when all five views are present.
 */
public final class TrefSummBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cashTitle;

  @NonNull
  public final TextView diviTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView strtTitle;

  @NonNull
  public final ListView summList;

  private TrefSummBinding(@NonNull LinearLayout rootView, @NonNull TextView cashTitle,
      @NonNull TextView diviTitle, @NonNull LinearLayout listLayout, @NonNull TextView strtTitle,
      @NonNull ListView summList) {
    this.rootView = rootView;
    this.cashTitle = cashTitle;
    this.diviTitle = diviTitle;
    this.listLayout = listLayout;
    this.strtTitle = strtTitle;
    this.summList = summList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefSummBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the returned root is not attached and has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefSummBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off so that the inflater returns the layout root. When asked, the
    // explicit addView below attaches it to the parent.
    View root = inflater.inflate(R.layout.tref_summ, parent, false);
    // Requesting attachment with a null parent fails at addView, so the flag must be paired with a
    // real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefSummBinding bind(@NonNull View rootView) {
    // Always holds the id most recently searched for, so when the search stops early it names the
    // missing view.
    int id;
    missingId: {
      id = R.id.cashTitle;
      // The generic lookup infers TextView from the variable. A view of an unrelated class under
      // this id throws ClassCastException.
      TextView cashTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashTitle == null) {
        break missingId;
      }

      id = R.id.diviTitle;
      TextView diviTitle = ViewBindings.findChildViewById(rootView, id);
      if (diviTitle == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.strtTitle;
      TextView strtTitle = ViewBindings.findChildViewById(rootView, id);
      if (strtTitle == null) {
        break missingId;
      }

      id = R.id.summList;
      ListView summList = ViewBindings.findChildViewById(rootView, id);
      // summList is checked last, so its absence is reported only when the four earlier views were
      // found.
      if (summList == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws after the lookups have
      // succeeded.
      return new TrefSummBinding((LinearLayout) rootView, cashTitle, diviTitle, listLayout,
          strtTitle, summList);
    }
    // Converts the stored id to its package:id/entry name for the message. For example, a layout
    // missing both diviTitle and strtTitle reports only diviTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
