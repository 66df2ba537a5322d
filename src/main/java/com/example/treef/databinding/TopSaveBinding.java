/*
 * Binds the top_save layout, a LinearLayout root with five ImageViews, to an object exposing each
 * view as a final field. Both inflate overloads funnel into bind. bind finds every child by id in
 * a fixed order and throws if any is absent, so a returned instance always has all five views set.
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

public final class TopSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView savebtn1;

  @NonNull
  public final ImageView savebtn2;

  @NonNull
  public final ImageView saveclose;

  @NonNull
  public final ImageView savehelp;

  @NonNull
  public final ImageView worktitle;

  private TopSaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView savebtn1,
      @NonNull ImageView savebtn2, @NonNull ImageView saveclose, @NonNull ImageView savehelp,
      @NonNull ImageView worktitle) {
    this.rootView = rootView;
    this.savebtn1 = savebtn1;
    this.savebtn2 = savebtn2;
    this.saveclose = saveclose;
    this.savehelp = savehelp;
    this.worktitle = worktitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params. It
    // is added to parent only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.top_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopSaveBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared failure exit. Each null result breaks out with id still
    // naming the view that failed, and only a complete set of views reaches the constructor.
    missingId: {
      id = R.id.savebtn1;
      ImageView savebtn1 = ViewBindings.findChildViewById(rootView, id);
      if (savebtn1 == null) {
        break missingId;
      }

      id = R.id.savebtn2;
      ImageView savebtn2 = ViewBindings.findChildViewById(rootView, id);
      if (savebtn2 == null) {
        break missingId;
      }

      id = R.id.saveclose;
      ImageView saveclose = ViewBindings.findChildViewById(rootView, id);
      if (saveclose == null) {
        break missingId;
      }

      id = R.id.savehelp;
      ImageView savehelp = ViewBindings.findChildViewById(rootView, id);
      if (savehelp == null) {
        break missingId;
      }

      id = R.id.worktitle;
      ImageView worktitle = ViewBindings.findChildViewById(rootView, id);
      if (worktitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new TopSaveBinding((LinearLayout) rootView, savebtn1, savebtn2, saveclose, savehelp,
          worktitle);
    }
    // Turns the numeric id into its resource name. For example, an absent worktitle yields a
    // message ending in the resource name of R.id.worktitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
