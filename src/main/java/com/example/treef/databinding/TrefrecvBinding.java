/*
 * Binds the views of the trefrecv layout to final typed fields. inflate builds the view tree from
 * R.layout.trefrecv and delegates to bind. bind resolves 21 required children by ID, stopping at
 * the first one absent, then passes them with the root to the private constructor. bind also
 * accepts a tree inflated by other code, provided its root is a LinearLayout. The fields never
 * change after construction.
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
 * The only way to get an instance is bind, which guarantees every field below refers to a view
 * found in the tree.
 */
public final class TrefrecvBinding implements ViewBinding {
  /**
   * Exposed through getRoot and filled by casting the root passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countSubj;

  @NonNull
  public final TextView dateSubj;

  /**
   * Although named like the ImageView check fields, this is a LinearLayout, as is timeCheck; the
   * layout must use that class for the ID.
   */
  @NonNull
  public final LinearLayout lineCheck;

  @NonNull
  public final LinearLayout lineLayout;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final ImageView nextCheck;

  @NonNull
  public final LinearLayout nextLayout;

  @NonNull
  public final TextView nextSubj;

  @NonNull
  public final ImageView oneCheck;

  @NonNull
  public final LinearLayout oneLayout;

  @NonNull
  public final TextView oneSubj;

  @NonNull
  public final ImageView threeCheck;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final TextView threeSubj;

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
   * Reached only from bind once every child is found. Arguments of the same type are matched by
   * position alone, so their order must stay in step with the call in bind.
   */
  private TrefrecvBinding(@NonNull LinearLayout rootView, @NonNull TextView countSubj,
      @NonNull TextView dateSubj, @NonNull LinearLayout lineCheck, @NonNull LinearLayout lineLayout,
      @NonNull TextView lineTitle, @NonNull LinearLayout listLayout, @NonNull ImageView nextCheck,
      @NonNull LinearLayout nextLayout, @NonNull TextView nextSubj, @NonNull ImageView oneCheck,
      @NonNull LinearLayout oneLayout, @NonNull TextView oneSubj, @NonNull ImageView threeCheck,
      @NonNull LinearLayout threeLayout, @NonNull TextView threeSubj,
      @NonNull LinearLayout timeCheck, @NonNull LinearLayout timeLayout,
      @NonNull ImageView twoCheck, @NonNull LinearLayout twoLayout, @NonNull TextView twoSubj,
      @NonNull ListView workList) {
    this.rootView = rootView;
    this.countSubj = countSubj;
    this.dateSubj = dateSubj;
    this.lineCheck = lineCheck;
    this.lineLayout = lineLayout;
    this.lineTitle = lineTitle;
    this.listLayout = listLayout;
    this.nextCheck = nextCheck;
    this.nextLayout = nextLayout;
    this.nextSubj = nextSubj;
    this.oneCheck = oneCheck;
    this.oneLayout = oneLayout;
    this.oneSubj = oneSubj;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefrecvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the returned root has no container layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefrecvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, even when parent is given, so
    // bind is handed the right tree. parent is still used for layout params.
    View root = inflater.inflate(R.layout.trefrecv, parent, false);
    // A null parent with attachToParent true would fail at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefrecvBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being resolved, so after a break it holds the first missing one.
    int id;
    // Leaving this block by break skips the return and reaches the exception; every lookup must
    // succeed to build the binding.
    missingId: {
      id = R.id.countSubj;
      // Searches the views below rootView. A null result means no view carries this ID, while a
      // view of the wrong class throws ClassCastException on assignment.
      TextView countSubj = ViewBindings.findChildViewById(rootView, id);
      if (countSubj == null) {
        break missingId;
      }

      id = R.id.dateSubj;
      TextView dateSubj = ViewBindings.findChildViewById(rootView, id);
      if (dateSubj == null) {
        break missingId;
      }

      id = R.id.lineCheck;
      LinearLayout lineCheck = ViewBindings.findChildViewById(rootView, id);
      if (lineCheck == null) {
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

      id = R.id.nextCheck;
      ImageView nextCheck = ViewBindings.findChildViewById(rootView, id);
      if (nextCheck == null) {
        break missingId;
      }

      id = R.id.nextLayout;
      LinearLayout nextLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextLayout == null) {
        break missingId;
      }

      id = R.id.nextSubj;
      TextView nextSubj = ViewBindings.findChildViewById(rootView, id);
      if (nextSubj == null) {
        break missingId;
      }

      id = R.id.oneCheck;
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
      ListView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. The order of arguments here sets
      // which field gets each view.
      return new TrefrecvBinding((LinearLayout) rootView, countSubj, dateSubj, lineCheck, lineLayout,
          lineTitle, listLayout, nextCheck, nextLayout, nextSubj, oneCheck, oneLayout, oneSubj,
          threeCheck, threeLayout, threeSubj, timeCheck, timeLayout, twoCheck, twoLayout, twoSubj,
          workList);
    }
    // Converts the numeric ID of the first missing view into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so a layout missing any of the 21 required views fails
    // immediately at bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
