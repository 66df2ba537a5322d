/*
 * Binds the orderview layout to twenty typed child views under a LinearLayout root: fourteen
 * TextViews, four LinearLayouts and two ImageViews. Both inflate overloads create the view tree
 * and end in bind. bind looks up the ids in constructor argument order, breaking out at the first
 * one it cannot find. Only when all twenty lookups succeed does the private constructor store
 * them, so every public field of a returned binding is non-null. Otherwise bind throws
 * NullPointerException naming the first absent view.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class OrderviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view the caller places on screen; every field below is found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields and constructor parameters are in alphabetical order by name, the same order bind
   * searches in.
   */
  @NonNull
  public final TextView fromBshp;

  @NonNull
  public final LinearLayout fromLay;

  @NonNull
  public final TextView fromShop;

  @NonNull
  public final TextView fromTele;

  @NonNull
  public final TextView fromTitle;

  @NonNull
  public final LinearLayout ftelLayout;

  @NonNull
  public final TextView keyText;

  @NonNull
  public final TextView keyTitle;

  @NonNull
  public final ImageView notyImage;

  @NonNull
  public final TextView pricText;

  @NonNull
  public final TextView pricTitle;

  @NonNull
  public final TextView storText;

  @NonNull
  public final TextView storTitle;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView toBshp;

  @NonNull
  public final LinearLayout toLayout;

  @NonNull
  public final TextView toShop;

  @NonNull
  public final TextView toTele;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final LinearLayout ttelLayout;

  /**
   * Private with twenty positional parameters of mixed types. Adding or removing a view means
   * editing this signature, the field list and the call in bind together, or arguments land in the
   * wrong field.
   */
  private OrderviewBinding(@NonNull LinearLayout rootView, @NonNull TextView fromBshp,
      @NonNull LinearLayout fromLay, @NonNull TextView fromShop, @NonNull TextView fromTele,
      @NonNull TextView fromTitle, @NonNull LinearLayout ftelLayout, @NonNull TextView keyText,
      @NonNull TextView keyTitle, @NonNull ImageView notyImage, @NonNull TextView pricText,
      @NonNull TextView pricTitle, @NonNull TextView storText, @NonNull TextView storTitle,
      @NonNull ImageView titleImage, @NonNull TextView toBshp, @NonNull LinearLayout toLayout,
      @NonNull TextView toShop, @NonNull TextView toTele, @NonNull TextView toTitle,
      @NonNull LinearLayout ttelLayout) {
    this.rootView = rootView;
    this.fromBshp = fromBshp;
    this.fromLay = fromLay;
    this.fromShop = fromShop;
    this.fromTele = fromTele;
    this.fromTitle = fromTitle;
    this.ftelLayout = ftelLayout;
    this.keyText = keyText;
    this.keyTitle = keyTitle;
    this.notyImage = notyImage;
    this.pricText = pricText;
    this.pricTitle = pricTitle;
    this.storText = storText;
    this.storTitle = storTitle;
    this.titleImage = titleImage;
    this.toBshp = toBshp;
    this.toLayout = toLayout;
    this.toShop = toShop;
    this.toTele = toTele;
    this.toTitle = toTitle;
    this.ttelLayout = ttelLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.orderview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // findChildViewById returns null when nothing matches this id. The assignment casts the
      // result to the declared type, so a view of another class with this id throws
      // ClassCastException rather than taking the null path.
      id = R.id.fromBshp;
      TextView fromBshp = ViewBindings.findChildViewById(rootView, id);
      if (fromBshp == null) {
        break missingId;
      }

      id = R.id.fromLay;
      // Unlike its neighbours, this field is named fromLay, not fromLayout. Renaming the id in the
      // layout renames both the field and the constructor parameter.
      LinearLayout fromLay = ViewBindings.findChildViewById(rootView, id);
      if (fromLay == null) {
        break missingId;
      }

      id = R.id.fromShop;
      TextView fromShop = ViewBindings.findChildViewById(rootView, id);
      if (fromShop == null) {
        break missingId;
      }

      id = R.id.fromTele;
      TextView fromTele = ViewBindings.findChildViewById(rootView, id);
      if (fromTele == null) {
        break missingId;
      }

      id = R.id.fromTitle;
      TextView fromTitle = ViewBindings.findChildViewById(rootView, id);
      if (fromTitle == null) {
        break missingId;
      }

      // ftelLayout and ttelLayout are separate ids with separate lookups; bind checks them
      // independently.
      id = R.id.ftelLayout;
      LinearLayout ftelLayout = ViewBindings.findChildViewById(rootView, id);
      if (ftelLayout == null) {
        break missingId;
      }

      id = R.id.keyText;
      TextView keyText = ViewBindings.findChildViewById(rootView, id);
      if (keyText == null) {
        break missingId;
      }

      id = R.id.keyTitle;
      TextView keyTitle = ViewBindings.findChildViewById(rootView, id);
      if (keyTitle == null) {
        break missingId;
      }

      // One of two ImageView lookups; the other is titleImage. Both go through the same null check
      // as the TextViews.
      id = R.id.notyImage;
      ImageView notyImage = ViewBindings.findChildViewById(rootView, id);
      if (notyImage == null) {
        break missingId;
      }

      id = R.id.pricText;
      TextView pricText = ViewBindings.findChildViewById(rootView, id);
      if (pricText == null) {
        break missingId;
      }

      id = R.id.pricTitle;
      TextView pricTitle = ViewBindings.findChildViewById(rootView, id);
      if (pricTitle == null) {
        break missingId;
      }

      id = R.id.storText;
      TextView storText = ViewBindings.findChildViewById(rootView, id);
      if (storText == null) {
        break missingId;
      }

      id = R.id.storTitle;
      TextView storTitle = ViewBindings.findChildViewById(rootView, id);
      if (storTitle == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The to-prefixed lookups mirror the from-prefixed ones above but run after keyText through
      // titleImage. A missing toShop is reported only if every earlier id was found.
      id = R.id.toBshp;
      TextView toBshp = ViewBindings.findChildViewById(rootView, id);
      if (toBshp == null) {
        break missingId;
      }

      id = R.id.toLayout;
      LinearLayout toLayout = ViewBindings.findChildViewById(rootView, id);
      if (toLayout == null) {
        break missingId;
      }

      id = R.id.toShop;
      TextView toShop = ViewBindings.findChildViewById(rootView, id);
      if (toShop == null) {
        break missingId;
      }

      id = R.id.toTele;
      TextView toTele = ViewBindings.findChildViewById(rootView, id);
      if (toTele == null) {
        break missingId;
      }

      id = R.id.toTitle;
      TextView toTitle = ViewBindings.findChildViewById(rootView, id);
      if (toTitle == null) {
        break missingId;
      }

      // Last lookup. Passing it is the only path to the constructor below.
      id = R.id.ttelLayout;
      LinearLayout ttelLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttelLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several adjacent
      // parameters share a type, so a swap still compiles and silently binds the wrong view.
      return new OrderviewBinding((LinearLayout) rootView, fromBshp, fromLay, fromShop, fromTele,
          fromTitle, ftelLayout, keyText, keyTitle, notyImage, pricText, pricTitle, storText,
          storTitle, titleImage, toBshp, toLayout, toShop, toTele, toTitle, ttelLayout);
    }
    // id holds the first failed lookup. If fromShop and toShop are both missing, only
    // R.id.fromShop is named, because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown rather than returning null, so callers need no null check on
    // the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
