/*
 * Binds the tref_cont layout, a LinearLayout root, to an object exposing 27 of its descendant
 * views as final fields: ImageViews, TextViews and nested LinearLayouts. Both inflate overloads
 * end in bind, which walks the ids in field-declaration order (bivrCheck through vupLayout) and
 * constructs the object only after every lookup succeeds. A single absent id aborts the whole bind
 * with an exception, so no partially populated instance is ever returned. Adding or removing a
 * view therefore means changing the field, the constructor parameter list and the bind sequence
 * together.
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

public final class TrefContBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot() with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bivrCheck;

  @NonNull
  public final LinearLayout bivrLayout;

  @NonNull
  public final TextView bivrSubj;

  @NonNull
  public final ImageView fdnImage;

  @NonNull
  public final LinearLayout fdnLayout;

  @NonNull
  public final LinearLayout fntLine;

  @NonNull
  public final TextView fontText;

  @NonNull
  public final ImageView fontsize;

  @NonNull
  public final LinearLayout fsizeLayout;

  @NonNull
  public final ImageView fupImage;

  @NonNull
  public final LinearLayout fupLayout;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final ImageView notyImage;

  @NonNull
  public final LinearLayout soundLayout;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final ImageView updtImage;

  @NonNull
  public final ImageView vdnImage;

  @NonNull
  public final LinearLayout vdnLayout;

  @NonNull
  public final ImageView viewCheck;

  @NonNull
  public final LinearLayout viewLay;

  @NonNull
  public final LinearLayout viewLayout;

  @NonNull
  public final TextView viewSubj;

  @NonNull
  public final LinearLayout volLine;

  @NonNull
  public final TextView volText;

  @NonNull
  public final ImageView vupImage;

  @NonNull
  public final LinearLayout vupLayout;

  /**
   * Parameters follow the same order as the bind lookups and the final constructor call. Many
   * share a type, so swapping two arguments of the same type would still compile but bind the
   * wrong view.
   */
  private TrefContBinding(@NonNull LinearLayout rootView, @NonNull ImageView bivrCheck,
      @NonNull LinearLayout bivrLayout, @NonNull TextView bivrSubj, @NonNull ImageView fdnImage,
      @NonNull LinearLayout fdnLayout, @NonNull LinearLayout fntLine, @NonNull TextView fontText,
      @NonNull ImageView fontsize, @NonNull LinearLayout fsizeLayout, @NonNull ImageView fupImage,
      @NonNull LinearLayout fupLayout, @NonNull LinearLayout lineLayout,
      @NonNull ImageView notyImage, @NonNull LinearLayout soundLayout, @NonNull ImageView speaker,
      @NonNull ImageView titleImage, @NonNull ImageView updtImage, @NonNull ImageView vdnImage,
      @NonNull LinearLayout vdnLayout, @NonNull ImageView viewCheck,
      @NonNull LinearLayout viewLay, @NonNull LinearLayout viewLayout, @NonNull TextView viewSubj,
      @NonNull LinearLayout volLine, @NonNull TextView volText, @NonNull ImageView vupImage,
      @NonNull LinearLayout vupLayout) {
    // Each argument is stored as given, and the fields are final, so the binding keeps referring
    // to the views found by the bind call that created it.
    this.rootView = rootView;
    this.bivrCheck = bivrCheck;
    this.bivrLayout = bivrLayout;
    this.bivrSubj = bivrSubj;
    this.fdnImage = fdnImage;
    this.fdnLayout = fdnLayout;
    this.fntLine = fntLine;
    this.fontText = fontText;
    this.fontsize = fontsize;
    this.fsizeLayout = fsizeLayout;
    this.fupImage = fupImage;
    this.fupLayout = fupLayout;
    this.lineLayout = lineLayout;
    this.notyImage = notyImage;
    this.soundLayout = soundLayout;
    this.speaker = speaker;
    this.titleImage = titleImage;
    this.updtImage = updtImage;
    this.vdnImage = vdnImage;
    this.vdnLayout = vdnLayout;
    this.viewCheck = viewCheck;
    this.viewLay = viewLay;
    this.viewLayout = viewLayout;
    this.viewSubj = viewSubj;
    this.volLine = volLine;
    this.volText = volText;
    this.vupImage = vupImage;
    this.vupLayout = vupLayout;
  }

  /**
   * Returns the covariant LinearLayout type, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefContBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefContBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, the root is added afterward
    // with parent.addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.tref_cont, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefContBinding bind(@NonNull View rootView) {
    // id holds the resource id of the lookup in progress. It is the only value carried out of the
    // labeled block, so the failure branch can name the view.
    int id;
    missingId: {
      // Each step sets id, looks the view up beneath rootView and breaks on null. The first absent
      // view in this order is the one reported, even if later views are also absent.
      id = R.id.bivrCheck;
      ImageView bivrCheck = ViewBindings.findChildViewById(rootView, id);
      if (bivrCheck == null) {
        break missingId;
      }

      id = R.id.bivrLayout;
      // findChildViewById is generic, so the declared type is enforced at this assignment: a view
      // with this id but of another class throws ClassCastException instead of breaking.
      LinearLayout bivrLayout = ViewBindings.findChildViewById(rootView, id);
      if (bivrLayout == null) {
        break missingId;
      }

      id = R.id.bivrSubj;
      TextView bivrSubj = ViewBindings.findChildViewById(rootView, id);
      if (bivrSubj == null) {
        break missingId;
      }

      id = R.id.fdnImage;
      ImageView fdnImage = ViewBindings.findChildViewById(rootView, id);
      if (fdnImage == null) {
        break missingId;
      }

      id = R.id.fdnLayout;
      LinearLayout fdnLayout = ViewBindings.findChildViewById(rootView, id);
      if (fdnLayout == null) {
        break missingId;
      }

      id = R.id.fntLine;
      LinearLayout fntLine = ViewBindings.findChildViewById(rootView, id);
      if (fntLine == null) {
        break missingId;
      }

      id = R.id.fontText;
      TextView fontText = ViewBindings.findChildViewById(rootView, id);
      if (fontText == null) {
        break missingId;
      }

      id = R.id.fontsize;
      ImageView fontsize = ViewBindings.findChildViewById(rootView, id);
      if (fontsize == null) {
        break missingId;
      }

      id = R.id.fsizeLayout;
      LinearLayout fsizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fsizeLayout == null) {
        break missingId;
      }

      id = R.id.fupImage;
      ImageView fupImage = ViewBindings.findChildViewById(rootView, id);
      if (fupImage == null) {
        break missingId;
      }

      id = R.id.fupLayout;
      LinearLayout fupLayout = ViewBindings.findChildViewById(rootView, id);
      if (fupLayout == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.notyImage;
      ImageView notyImage = ViewBindings.findChildViewById(rootView, id);
      if (notyImage == null) {
        break missingId;
      }

      id = R.id.soundLayout;
      LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
      if (soundLayout == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.titleImage;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.updtImage;
      ImageView updtImage = ViewBindings.findChildViewById(rootView, id);
      if (updtImage == null) {
        break missingId;
      }

      id = R.id.vdnImage;
      ImageView vdnImage = ViewBindings.findChildViewById(rootView, id);
      if (vdnImage == null) {
        break missingId;
      }

      id = R.id.vdnLayout;
      LinearLayout vdnLayout = ViewBindings.findChildViewById(rootView, id);
      if (vdnLayout == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      ImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewLay;
      LinearLayout viewLay = ViewBindings.findChildViewById(rootView, id);
      if (viewLay == null) {
        break missingId;
      }

      id = R.id.viewLayout;
      LinearLayout viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      id = R.id.viewSubj;
      TextView viewSubj = ViewBindings.findChildViewById(rootView, id);
      if (viewSubj == null) {
        break missingId;
      }

      id = R.id.volLine;
      LinearLayout volLine = ViewBindings.findChildViewById(rootView, id);
      if (volLine == null) {
        break missingId;
      }

      id = R.id.volText;
      TextView volText = ViewBindings.findChildViewById(rootView, id);
      if (volText == null) {
        break missingId;
      }

      id = R.id.vupImage;
      ImageView vupImage = ViewBindings.findChildViewById(rootView, id);
      if (vupImage == null) {
        break missingId;
      }

      id = R.id.vupLayout;
      LinearLayout vupLayout = ViewBindings.findChildViewById(rootView, id);
      if (vupLayout == null) {
        break missingId;
      }

      // Reached only after all 27 lookups return non-null. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new TrefContBinding((LinearLayout) rootView, bivrCheck, bivrLayout, bivrSubj,
          fdnImage, fdnLayout, fntLine, fontText, fontsize, fsizeLayout, fupImage, fupLayout,
          lineLayout, notyImage, soundLayout, speaker, titleImage, updtImage, vdnImage, vdnLayout,
          viewCheck, viewLay, viewLayout, viewSubj, volLine, volText, vupImage, vupLayout);
    }
    // For example, if viewLay is absent while the 20 views before it are found, id equals
    // R.id.viewLay here and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than returning null, keeping bind's @NonNull
    // contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
