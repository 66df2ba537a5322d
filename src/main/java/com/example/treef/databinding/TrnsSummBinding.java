/*
 * Keeps typed references to the trns_summ layout's root and seven required children. inflate
 * creates the tree from R.layout.trns_summ and routes it through bind. bind checks each ID in turn
 * and either builds the binding or throws for the first view it cannot find. Callers read the
 * public final fields, fixed at construction, to update the layout's views.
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

/**
 * Created only through bind, so every field is guaranteed non-null for the life of the instance.
 */
public final class TrnsSummBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brnkText;

  @NonNull
  public final TextView nameValue;

  @NonNull
  public final LinearLayout recvLay;

  @NonNull
  public final TextView recvValue;

  @NonNull
  public final LinearLayout sendLay;

  @NonNull
  public final TextView sendValue;

  @NonNull
  public final LinearLayout shopLay;

  /**
   * bind is the sole caller and passes the views in this parameter order. Several adjacent
   * parameters are TextViews, so a reordering would compile but mix up fields.
   */
  private TrnsSummBinding(@NonNull LinearLayout rootView, @NonNull TextView brnkText,
      @NonNull TextView nameValue, @NonNull LinearLayout recvLay, @NonNull TextView recvValue,
      @NonNull LinearLayout sendLay, @NonNull TextView sendValue, @NonNull LinearLayout shopLay) {
    this.rootView = rootView;
    this.brnkText = brnkText;
    this.nameValue = nameValue;
    this.recvLay = recvLay;
    this.recvValue = recvValue;
    this.sendLay = sendLay;
    this.sendValue = sendValue;
    this.shopLay = shopLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrnsSummBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller decides where to add
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrnsSummBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not parent, is returned and bound. parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.trns_summ, parent, false);
    // Attaching needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrnsSummBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, which is the one reported if that lookup fails.
    int id;
    // Each null lookup breaks to the error below. For example, a tree lacking recvValue stops
    // there, and sendLay, sendValue and shopLay are never searched.
    missingId: {
      id = R.id.brnkText;
      // Looks among the views below rootView, not rootView itself; null means no such ID exists
      // there.
      TextView brnkText = ViewBindings.findChildViewById(rootView, id);
      if (brnkText == null) {
        break missingId;
      }

      id = R.id.nameValue;
      TextView nameValue = ViewBindings.findChildViewById(rootView, id);
      if (nameValue == null) {
        break missingId;
      }

      id = R.id.recvLay;
      LinearLayout recvLay = ViewBindings.findChildViewById(rootView, id);
      if (recvLay == null) {
        break missingId;
      }

      id = R.id.recvValue;
      TextView recvValue = ViewBindings.findChildViewById(rootView, id);
      if (recvValue == null) {
        break missingId;
      }

      id = R.id.sendLay;
      LinearLayout sendLay = ViewBindings.findChildViewById(rootView, id);
      if (sendLay == null) {
        break missingId;
      }

      id = R.id.sendValue;
      TextView sendValue = ViewBindings.findChildViewById(rootView, id);
      if (sendValue == null) {
        break missingId;
      }

      id = R.id.shopLay;
      LinearLayout shopLay = ViewBindings.findChildViewById(rootView, id);
      if (shopLay == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A root of another class throws
      // ClassCastException even when all seven children were found.
      return new TrnsSummBinding((LinearLayout) rootView, brnkText, nameValue, recvLay, recvValue,
          sendLay, sendValue, shopLay);
    }
    // Resolves the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Stops binding with a message naming the missing view instead of returning a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
