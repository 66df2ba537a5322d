/*
 * Binds the LinearLayout root inflated from R.layout.alarmview to typed references for each of its
 * required child views. inflate builds the view tree and hands it to bind. bind looks up every
 * child by id in a fixed order. It either returns a binding with every reference set or throws,
 * naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding never changes which views it points at.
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

public final class AlarmviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once bind returns, because bind stops before construction
   * if any lookup fails.
   */
  @NonNull
  public final LinearLayout fbshpLayout;

  @NonNull
  public final TextView fromBshp;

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
  public final TextView toShop;

  @NonNull
  public final TextView toTele;

  @NonNull
  public final TextView toTitle;

  @NonNull
  public final LinearLayout totelLayout;

  @NonNull
  public final LinearLayout ttelLayout;

  /**
   * Only bind calls this, after every lookup has succeeded. The arguments are positional, so
   * adding a view means keeping bind's constructor call in the same order as these parameters.
   */
  private AlarmviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout fbshpLayout,
      @NonNull TextView fromBshp, @NonNull TextView fromShop, @NonNull TextView fromTele,
      @NonNull TextView fromTitle, @NonNull LinearLayout ftelLayout, @NonNull TextView keyText,
      @NonNull TextView keyTitle, @NonNull ImageView notyImage, @NonNull TextView pricText,
      @NonNull TextView pricTitle, @NonNull TextView storText, @NonNull TextView storTitle,
      @NonNull ImageView titleImage, @NonNull TextView toBshp, @NonNull TextView toShop,
      @NonNull TextView toTele, @NonNull TextView toTitle, @NonNull LinearLayout totelLayout,
      @NonNull LinearLayout ttelLayout) {
    this.rootView = rootView;
    this.fbshpLayout = fbshpLayout;
    this.fromBshp = fromBshp;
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
    this.toShop = toShop;
    this.toTele = toTele;
    this.toTitle = toTitle;
    this.totelLayout = totelLayout;
    this.ttelLayout = ttelLayout;
  }

  /**
   * Returns the same view that was passed to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the parent only supplies layout params.
    // Attaching is done just below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.alarmview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the missing id if a required child is absent. Throws
   * ClassCastException if rootView is not a LinearLayout or if a found view is not of the declared
   * widget type.
   */
  @NonNull
  public static AlarmviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // error path, with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup, so it always names the view being searched for when the
      // block is left.
      id = R.id.fbshpLayout;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself, and returns null when nothing matches.
      LinearLayout fbshpLayout = ViewBindings.findChildViewById(rootView, id);
      if (fbshpLayout == null) {
        break missingId;
      }

      id = R.id.fromBshp;
      TextView fromBshp = ViewBindings.findChildViewById(rootView, id);
      if (fromBshp == null) {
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

      id = R.id.toBshp;
      TextView toBshp = ViewBindings.findChildViewById(rootView, id);
      if (toBshp == null) {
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

      id = R.id.totelLayout;
      LinearLayout totelLayout = ViewBindings.findChildViewById(rootView, id);
      if (totelLayout == null) {
        break missingId;
      }

      id = R.id.ttelLayout;
      LinearLayout ttelLayout = ViewBindings.findChildViewById(rootView, id);
      if (ttelLayout == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The root is cast to LinearLayout here.
      return new AlarmviewBinding((LinearLayout) rootView, fbshpLayout, fromBshp, fromShop,
          fromTele, fromTitle, ftelLayout, keyText, keyTitle, notyImage, pricText, pricTitle,
          storText, storTitle, titleImage, toBshp, toShop, toTele, toTitle, totelLayout,
          ttelLayout);
    }
    // The numeric id is turned into its resource name so the message says which view the layout
    // lacks. Lookups stop at the first absence, so only one id is reported even if several are
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
