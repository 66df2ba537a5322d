/*
 * Wraps the tref_note layout: it inflates the layout or takes an already inflated root, finds six
 * required child views by id once, and exposes them as final fields next to the root LinearLayout.
 * Both inflate overloads end in bind. bind either returns a binding with every field filled or
 * throws, naming the first view it could not find.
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
 * The constructor is private, so instances come only from bind, and every field is non-null once a
 * caller holds one.
 */
public final class TrefNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView KwDate;

  @NonNull
  public final TextView KwTitl;

  @NonNull
  public final LinearLayout KwrdLayout;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ListView msgslist;

  private TrefNoteBinding(@NonNull LinearLayout rootView, @NonNull TextView KwDate,
      @NonNull TextView KwTitl, @NonNull LinearLayout KwrdLayout,
      @NonNull LinearLayout dateLayout, @NonNull LinearLayout listLayout,
      @NonNull ListView msgslist) {
    this.rootView = rootView;
    this.KwDate = KwDate;
    this.KwTitl = KwTitl;
    this.KwrdLayout = KwrdLayout;
    this.dateLayout = dateLayout;
    this.listLayout = listLayout;
    this.msgslist = msgslist;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers get the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout attributes are not turned into params and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attachment stays false. With attachment on, inflate would return the parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.tref_note, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefNoteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after an early exit it still holds the id of the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.Kw_date;
      // findChildViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException instead of yielding null.
      TextView KwDate = ViewBindings.findChildViewById(rootView, id);
      if (KwDate == null) {
        break missingId;
      }

      id = R.id.Kw_titl;
      TextView KwTitl = ViewBindings.findChildViewById(rootView, id);
      if (KwTitl == null) {
        break missingId;
      }

      id = R.id.KwrdLayout;
      LinearLayout KwrdLayout = ViewBindings.findChildViewById(rootView, id);
      if (KwrdLayout == null) {
        break missingId;
      }

      id = R.id.dateLayout;
      LinearLayout dateLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateLayout == null) {
        break missingId;
      }

      id = R.id.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.msgslist;
      ListView msgslist = ViewBindings.findChildViewById(rootView, id);
      if (msgslist == null) {
        break missingId;
      }

      return new TrefNoteBinding((LinearLayout) rootView, KwDate, KwTitl, KwrdLayout, dateLayout,
          listLayout, msgslist);
    }
    // getResourceName turns the int id into a name of the form package:id/entry. For example, if
    // Kw_titl and msgslist are both absent, the search stops at Kw_titl and only that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
