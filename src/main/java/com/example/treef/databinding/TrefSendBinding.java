/*
 * Binds the tref_send layout: a LinearLayout root with twenty-one required children, made up of
 * TextViews, LinearLayouts, ImageViews and one ListView, each held in a public final field. The
 * inflate overloads only produce a root view. bind does all the lookups, one by one in declaration
 * order, and builds the binding only when every view was found. Otherwise it throws with the
 * resource name of the first missing one.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

/**
 * The fields are grouped by name prefix, such as one, two, three and open, each with a Check,
 * Layout and Subj view. They are all filled together or not at all.
 */
public final class TrefSendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countSubj;

  @NonNull
  public final LinearLayout dateLay;

  @NonNull
  public final TextView dateSubj;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ImageView oneCheck;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final TextView oneSubj;

  @NonNull
  public final ImageView openCheck;

  @NonNull
  public final LinearLayout openLayout;

  @NonNull
  public final TextView openSubj;

  @NonNull
  public final ImageView threeCheck;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final TextView threeSubj;

  /**
   * Held as a LinearLayout, not an ImageView like the other Check fields, so the layout element
   * with this id must be a LinearLayout for bind to succeed.
   */
  @NonNull
  public final LinearLayout timeCheck;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final ImageView twoCheck;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final TextView twoSubj;

  @NonNull
  public final ListView workList;

  /**
   * Arguments arrive in the same order bind looks them up. Several neighbouring parameters share a
   * type, such as TextView or LinearLayout, so swapping two of them still compiles and silently
   * binds the wrong views.
   */
  private TrefSendBinding(@NonNull LinearLayout rootView, @NonNull TextView countSubj,
      @NonNull LinearLayout dateLay, @NonNull TextView dateSubj, @NonNull LinearLayout lineLayout,
      @NonNull TextView lineTitle, @NonNull LinearLayout listLayout, @NonNull ImageView oneCheck,
      @NonNull LinearLayout oneLayout, @NonNull TextView oneSubj, @NonNull ImageView openCheck,
      @NonNull LinearLayout openLayout, @NonNull TextView openSubj, @NonNull ImageView threeCheck,
      @NonNull LinearLayout threeLayout, @NonNull TextView threeSubj,
      @NonNull LinearLayout timeCheck, @NonNull LinearLayout timeLayout,
      @NonNull ImageView twoCheck, @NonNull LinearLayout twoLayout, @NonNull TextView twoSubj,
      @NonNull ListView workList) {
    this.rootView = rootView;
    this.countSubj = countSubj;
    this.dateLay = dateLay;
    this.dateSubj = dateSubj;
    this.lineLayout = lineLayout;
    this.lineTitle = lineTitle;
    this.listLayout = listLayout;
    this.oneCheck = oneCheck;
    this.oneLayout = oneLayout;
    this.oneSubj = oneSubj;
    this.openCheck = openCheck;
    this.openLayout = openLayout;
    this.openSubj = openSubj;
    this.threeCheck = threeCheck;
    this.threeLayout = threeLayout;
    this.threeSubj = threeSubj;
    this.timeCheck = timeCheck;
    this.timeLayout = timeLayout;
    this.twoCheck = twoCheck;
    this.twoLayout = twoLayout;
    this.twoSubj = twoSubj;
    this.workList = workList;
  }

  /**
   * Returns the LinearLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No container is supplied, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attachment stays false so that inflate
    // returns the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.tref_send, parent, false);
    // addView runs on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefSendBinding bind(@NonNull View rootView) {
    // Overwritten before every lookup, so when a break happens it identifies the lookup that
    // failed.
    int id;
    // The labeled block turns twenty-one null checks into one shared exit: any break lands on the
    // throw after the block.
    missingId: {
      id = R.id.countSubj;
      // The result type is inferred from the variable, so a view with this id but of a different
      // class throws ClassCastException instead of breaking out.
      TextView countSubj = ViewBindings.findChildViewById(rootView, id);
      if (countSubj == null) {
        break missingId;
      }

      id = R.id.dateLay;
      LinearLayout dateLay = ViewBindings.findChildViewById(rootView, id);
      if (dateLay == null) {
        break missingId;
      }

      id = R.id.dateSubj;
      TextView dateSubj = ViewBindings.findChildViewById(rootView, id);
      if (dateSubj == null) {
        break missingId;
      }

      id = R.id.lineLayout;
      LinearLayout lineLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineLayout == null) {
        break missingId;
      }

      id = R.id.lineTitle;
      TextView lineTitle = ViewBindings.findChildViewById(rootView, id);
      if (lineTitle == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.oneCheck;
      // The ImageView lookups for the one, open, three and two check views follow the same rule:
      // the element must be an ImageView or a subclass of it.
      ImageView oneCheck = ViewBindings.findChildViewById(rootView, id);
      if (oneCheck == null) {
        break missingId;
      }

      id = R.id.oneLayout;
      LinearLayout oneLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneLayout == null) {
        break missingId;
      }

      id = R.id.oneSubj;
      TextView oneSubj = ViewBindings.findChildViewById(rootView, id);
      if (oneSubj == null) {
        break missingId;
      }

      id = R.id.openCheck;
      ImageView openCheck = ViewBindings.findChildViewById(rootView, id);
      if (openCheck == null) {
        break missingId;
      }

      id = R.id.openLayout;
      LinearLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.openSubj;
      TextView openSubj = ViewBindings.findChildViewById(rootView, id);
      if (openSubj == null) {
        break missingId;
      }

      id = R.id.threeCheck;
      ImageView threeCheck = ViewBindings.findChildViewById(rootView, id);
      if (threeCheck == null) {
        break missingId;
      }

      id = R.id.threeLayout;
      LinearLayout threeLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeLayout == null) {
        break missingId;
      }

      id = R.id.threeSubj;
      TextView threeSubj = ViewBindings.findChildViewById(rootView, id);
      if (threeSubj == null) {
        break missingId;
      }

      id = R.id.timeCheck;
      // Assigned to a LinearLayout variable, so the layout element with this id must be a
      // LinearLayout or a subclass of it.
      LinearLayout timeCheck = ViewBindings.findChildViewById(rootView, id);
      if (timeCheck == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.twoCheck;
      ImageView twoCheck = ViewBindings.findChildViewById(rootView, id);
      if (twoCheck == null) {
        break missingId;
      }

      id = R.id.twoLayout;
      LinearLayout twoLayout = ViewBindings.findChildViewById(rootView, id);
      if (twoLayout == null) {
        break missingId;
      }

      id = R.id.twoSubj;
      TextView twoSubj = ViewBindings.findChildViewById(rootView, id);
      if (twoSubj == null) {
        break missingId;
      }

      id = R.id.workList;
      // Checked last, so it is reported only when the other twenty views were all found.
      ListView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since it is cast here after all child views have been
      // found.
      return new TrefSendBinding((LinearLayout) rootView, countSubj, dateLay, dateSubj, lineLayout,
          lineTitle, listLayout, oneCheck, oneLayout, oneSubj, openCheck, openLayout, openSubj,
          threeCheck, threeLayout, threeSubj, timeCheck, timeLayout, twoCheck, twoLayout, twoSubj,
          workList);
    }
    // getResourceName gives a package:id/entry string for the stored id. For example, if dateSubj
    // and workList are both missing, dateSubj is checked third and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
