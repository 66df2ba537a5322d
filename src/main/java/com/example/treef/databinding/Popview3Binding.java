/*
 * Binds the popview3 layout to six typed child views under a LinearLayout root: the LinearLayouts
 * popBtn and popBtnL, the ImageView popImg and the Buttons popCancel, popNo and popYes. Both
 * inflate overloads create the view tree and hand it to bind. bind checks each id in order and
 * builds the instance through the private constructor only when all six lookups succeed. The first
 * missing view makes bind throw NullPointerException naming that view's id.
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

public final class Popview3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popBtn;

  @NonNull
  public final LinearLayout popBtnL;

  @NonNull
  public final Button popCancel;

  @NonNull
  public final ImageView popImg;

  @NonNull
  public final Button popNo;

  @NonNull
  public final Button popYes;

  /**
   * Private, so bind is the only caller. popCancel, popNo and popYes are all Buttons, so their
   * argument order at the call site is not checked by the compiler.
   */
  private Popview3Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout popBtn,
      @NonNull LinearLayout popBtnL, @NonNull Button popCancel, @NonNull ImageView popImg,
      @NonNull Button popNo, @NonNull Button popYes) {
    this.rootView = rootView;
    this.popBtn = popBtn;
    this.popBtnL = popBtnL;
    this.popCancel = popCancel;
    this.popImg = popImg;
    this.popNo = popNo;
    this.popYes = popYes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Popview3Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Popview3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popview3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Popview3Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      id = R.id.popBtn;
      // findChildViewById returns null when nothing matches. The assignment casts the result, so a
      // view of another class with this id throws ClassCastException.
      LinearLayout popBtn = ViewBindings.findChildViewById(rootView, id);
      if (popBtn == null) {
        break missingId;
      }

      id = R.id.popBtnL;
      LinearLayout popBtnL = ViewBindings.findChildViewById(rootView, id);
      if (popBtnL == null) {
        break missingId;
      }

      id = R.id.popCancel;
      // popCancel is looked up before popImg, following alphabetical field order, not the Button
      // grouping.
      Button popCancel = ViewBindings.findChildViewById(rootView, id);
      if (popCancel == null) {
        break missingId;
      }

      id = R.id.popImg;
      ImageView popImg = ViewBindings.findChildViewById(rootView, id);
      if (popImg == null) {
        break missingId;
      }

      id = R.id.popNo;
      Button popNo = ViewBindings.findChildViewById(rootView, id);
      if (popNo == null) {
        break missingId;
      }

      id = R.id.popYes;
      Button popYes = ViewBindings.findChildViewById(rootView, id);
      if (popYes == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new Popview3Binding((LinearLayout) rootView, popBtn, popBtnL, popCancel, popImg, popNo,
          popYes);
    }
    // id holds the first failed lookup. If popCancel and popYes are both missing, only
    // R.id.popCancel is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
