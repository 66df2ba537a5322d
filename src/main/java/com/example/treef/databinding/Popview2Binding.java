/*
 * Binds the popview2 layout to five typed child views under a LinearLayout root: the LinearLayouts
 * popBtn and popBtnL, the ImageView popImg and the Buttons popNo and popYes. Both inflate
 * overloads create the view tree and end in bind. bind looks up each id in order and builds the
 * instance through the private constructor only when all five are found. A missing child makes
 * bind throw, so every public field of a returned binding is non-null.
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

public final class Popview2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popBtn;

  @NonNull
  public final LinearLayout popBtnL;

  @NonNull
  public final ImageView popImg;

  @NonNull
  public final Button popNo;

  @NonNull
  public final Button popYes;

  /**
   * Private, so bind is the only caller. popNo and popYes are both Buttons, so swapping them at
   * the call site would still compile.
   */
  private Popview2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout popBtn,
      @NonNull LinearLayout popBtnL, @NonNull ImageView popImg, @NonNull Button popNo,
      @NonNull Button popYes) {
    this.rootView = rootView;
    this.popBtn = popBtn;
    this.popBtnL = popBtnL;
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
  public static Popview2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Popview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.popview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Popview2Binding bind(@NonNull View rootView) {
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

      id = R.id.popImg;
      ImageView popImg = ViewBindings.findChildViewById(rootView, id);
      if (popImg == null) {
        break missingId;
      }

      id = R.id.popNo;
      // popNo is searched before popYes. When both are absent, the error names R.id.popNo.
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
      return new Popview2Binding((LinearLayout) rootView, popBtn, popBtnL, popImg, popNo, popYes);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
