/*
 * Binds the views of the worklist layout to typed fields, so callers reach its seven text views
 * and its root layout without repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * resolves every child by id in a fixed order and fails on the first one that is absent. The
 * resulting object holds only final references, so it reflects the view tree as it stood when bind
 * ran.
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

public final class WorklistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView fromShop;

  @NonNull
  public final TextView fromTitle;

  /**
   * Same object as the root view, not a separate child, so it is never looked up by id.
   */
  @NonNull
  public final LinearLayout mainLay;

  @NonNull
  public final TextView statText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView toShop;

  @NonNull
  public final TextView toTitle;

  private WorklistBinding(@NonNull LinearLayout rootView, @NonNull TextView dateText,
      @NonNull TextView fromShop, @NonNull TextView fromTitle, @NonNull LinearLayout mainLay,
      @NonNull TextView statText, @NonNull TextView timeText, @NonNull TextView toShop,
      @NonNull TextView toTitle) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.fromShop = fromShop;
    this.fromTitle = fromTitle;
    this.mainLay = mainLay;
    this.statText = statText;
    this.timeText = timeText;
    this.toShop = toShop;
    this.toTitle = toTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorklistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false here and done by hand below, because inflating with attach true
    // returns the parent instead of the layout's own root, and bind must search the inflated root.
    View root = inflater.inflate(R.layout.worklist, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorklistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below, with id still holding
    // the id that was not found; if dateText resolves but fromShop does not, the message names the
    // fromShop resource.
    missingId: {
      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.fromShop;
      TextView fromShop = ViewBindings.findChildViewById(rootView, id);
      if (fromShop == null) {
        break missingId;
      }

      id = R.id.fromTitle;
      TextView fromTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromTitle == null) {
        break missingId;
      }

      // The root itself serves as mainLay, so it needs no null check, but a root that is not a
      // LinearLayout fails here with a ClassCastException.
      LinearLayout mainLay = (LinearLayout) rootView;

      id = R.id.statText;
      TextView statText = ViewBindings.findChildViewById(rootView, id);
      if (statText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.toShop;
      TextView toShop = ViewBindings.findChildViewById(rootView, id);
      if (toShop == null) {
        break missingId;
      }

      id = R.id.toTitle;
      TextView toTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      return new WorklistBinding((LinearLayout) rootView, dateText, fromShop, fromTitle, mainLay,
          statText, timeText, toShop, toTitle);
    }
    // Reached only through a break, so id always holds the id of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
