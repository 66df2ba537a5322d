/*
 * Binds the tref_tlst layout: a LinearLayout root with three TextViews, two LinearLayouts and a
 * ListView, each looked up once by id and exposed as a public final field. Both inflate overloads
 * pass their root view to bind. bind searches only under that root, so ids shared with other
 * layouts, such as listLayout or workList, resolve to this tree's own views.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

/**
 * Every field is set once by the private constructor, which only bind calls after all six lookups
 * succeed.
 */
public final class TrefTlstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countSubj;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView nameTitle;

  @NonNull
  public final LinearLayout subjLayout;

  @NonNull
  public final ListView workList;

  private TrefTlstBinding(@NonNull LinearLayout rootView, @NonNull TextView countSubj,
      @NonNull TextView lineTitle, @NonNull LinearLayout listLayout, @NonNull TextView nameTitle,
      @NonNull LinearLayout subjLayout, @NonNull ListView workList) {
    this.rootView = rootView;
    this.countSubj = countSubj;
    this.lineTitle = lineTitle;
    this.listLayout = listLayout;
    this.nameTitle = nameTitle;
    this.subjLayout = subjLayout;
    this.workList = workList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefTlstBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes are not turned into params, and the caller
    // must add the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefTlstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. Attachment is false so that the
    // returned view is the layout root that bind needs.
    View root = inflater.inflate(R.layout.tref_tlst, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefTlstBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it holds the id of the first view that was not
    // found.
    int id;
    // Any missing view breaks to the throw after this block. Only a full pass returns from inside
    // it.
    missingId: {
      id = R.id.countSubj;
      // The view found must be a TextView or a subclass of it. Otherwise the inferred cast throws
      // ClassCastException rather than breaking.
      TextView countSubj = ViewBindings.findChildViewById(rootView, id);
      if (countSubj == null) {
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

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
        break missingId;
      }

      id = R.id.subjLayout;
      // subjLayout is taken as a LinearLayout, so the element with this id must be one for the
      // lookup to succeed.
      LinearLayout subjLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjLayout == null) {
        break missingId;
      }

      id = R.id.workList;
      ListView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new TrefTlstBinding((LinearLayout) rootView, countSubj, lineTitle, listLayout,
          nameTitle, subjLayout, workList);
    }
    // getResourceName turns the id into a package:id/entry string. For example, if nameTitle and
    // workList are absent, nameTitle is checked first and is the only name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
