/*
 * Binds the popview1 layout to four typed child views under a LinearLayout root: the LinearLayouts
 * popBtn and popBtnL, the ImageView popImg and the Button popYes. Both inflate overloads create
 * the view tree and hand it to bind. bind checks each child in order and builds the instance
 * through the private constructor only when all four are present. Any missing child makes bind
 * throw NullPointerException naming that child's id.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class Popview1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popBtn;

  @NonNull
  public final LinearLayout popBtnL;

  @NonNull
  public final ImageView popImg;

  @NonNull
  public final Button popYes;

  /**
   * Private, so bind is the only caller, and it has already checked each view for null.
   */
  private Popview1Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout popBtn,
      @NonNull LinearLayout popBtnL, @NonNull ImageView popImg, @NonNull Button popYes) {
    this.rootView = rootView;
    this.popBtn = popBtn;
    this.popBtnL = popBtnL;
    this.popImg = popImg;
    this.popYes = popYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Popview1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Popview1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popview1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Popview1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.popBtn;
      // findChildViewById returns null when no view has this id. The assignment casts the result,
      // so a view of another class throws ClassCastException instead.
      LinearLayout popBtn = ViewBindings.findChildViewById(rootView, id);
      if (popBtn == null) {
        break missingId;
      }

      id = R.id.popBtnL;
      LinearLayout popBtnL = ViewBindings.findChildViewById(rootView, id);
      if (popBtnL == null) {
        break missingId;
      }

      id = R.id.popImg;
      ImageView popImg = ViewBindings.findChildViewById(rootView, id);
      if (popImg == null) {
        break missingId;
      }

      id = R.id.popYes;
      // popYes is the only Button lookup here, and it is checked last, after the two layouts and
      // the image.
      Button popYes = ViewBindings.findChildViewById(rootView, id);
      if (popYes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new Popview1Binding((LinearLayout) rootView, popBtn, popBtnL, popImg, popYes);
    }
    // id names the first lookup that failed. If popImg is missing, the message names R.id.popImg
    // and popYes is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
