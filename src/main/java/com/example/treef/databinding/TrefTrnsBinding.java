/*
 * Holds typed references to the views of the tref_trns layout so callers reach them without
 * repeated lookups. Both inflate overloads build the tree from R.layout.tref_trns and pass its
 * root to bind. bind finds each required child by ID in a fixed order and hands them all to the
 * private constructor. bind can also be called directly on a tree inflated elsewhere. Every
 * reference is final and set once, so an instance always reflects the single tree it was bound to.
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
 * Instances come only from bind, directly or through inflate, so a caller never sees a partly
 * filled binding.
 */
public final class TrefTrnsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view it was given to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final TextView nameTitle;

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
  public final TextView recvTitle;

  @NonNull
  public final LinearLayout sendLay;

  @NonNull
  public final TextView sendTitle;

  @NonNull
  public final ImageView threeCheck;

  @NonNull
  public final LinearLayout threeLayout;

  @NonNull
  public final TextView threeSubj;

  /**
   * Unlike the other fields ending in Check, which are ImageViews, this one is a LinearLayout, so
   * the layout must declare the view under this ID with a matching class.
   */
  @NonNull
  public final LinearLayout timeCheck;

  @NonNull
  public final LinearLayout timeLayout;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final ImageView twoCheck;

  @NonNull
  public final LinearLayout twoLayout;

  @NonNull
  public final TextView twoSubj;

  @NonNull
  public final ListView workList;

  @NonNull
  public final ImageView zeroCheck;

  @NonNull
  public final LinearLayout zeroLayout;

  @NonNull
  public final TextView zeroSubj;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null. Many
   * parameters share a type, so a swapped argument in bind would still compile; the call must keep
   * this exact order.
   */
  private TrefTrnsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listLayout,
      @NonNull TextView nameTitle, @NonNull ImageView nextCheck, @NonNull LinearLayout nextLayout,
      @NonNull TextView nextSubj, @NonNull ImageView oneCheck, @NonNull LinearLayout oneLayout,
      @NonNull TextView oneSubj, @NonNull TextView recvTitle, @NonNull LinearLayout sendLay,
      @NonNull TextView sendTitle, @NonNull ImageView threeCheck, @NonNull LinearLayout threeLayout,
      @NonNull TextView threeSubj, @NonNull LinearLayout timeCheck,
      @NonNull LinearLayout timeLayout, @NonNull LinearLayout titleLayout,
      @NonNull ImageView twoCheck, @NonNull LinearLayout twoLayout, @NonNull TextView twoSubj,
      @NonNull ListView workList, @NonNull ImageView zeroCheck, @NonNull LinearLayout zeroLayout,
      @NonNull TextView zeroSubj) {
    this.rootView = rootView;
    this.listLayout = listLayout;
    this.nameTitle = nameTitle;
    this.nextCheck = nextCheck;
    this.nextLayout = nextLayout;
    this.nextSubj = nextSubj;
    this.oneCheck = oneCheck;
    this.oneLayout = oneLayout;
    this.oneSubj = oneSubj;
    this.recvTitle = recvTitle;
    this.sendLay = sendLay;
    this.sendTitle = sendTitle;
    this.threeCheck = threeCheck;
    this.threeLayout = threeLayout;
    this.threeSubj = threeSubj;
    this.timeCheck = timeCheck;
    this.timeLayout = timeLayout;
    this.titleLayout = titleLayout;
    this.twoCheck = twoCheck;
    this.twoLayout = twoLayout;
    this.twoSubj = twoSubj;
    this.workList = workList;
    this.zeroCheck = zeroCheck;
    this.zeroLayout = zeroLayout;
    this.zeroSubj = zeroSubj;
  }

  /**
   * Returns the same LinearLayout that bind received, not a copy or a parent container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached; the
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static TrefTrnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefTrnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent without
    // attaching. Attaching is done separately so bind always gets the layout's own root; inflating
    // with true would return parent instead.
    View root = inflater.inflate(R.layout.tref_trns, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, but its root must be a LinearLayout or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static TrefTrnsBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so when a break leaves the block it names the first
    // missing view.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor and falling
    // through to the error below. Reaching the return means all 24 children were found.
    missingId: {
      // The lookup order decides which ID is reported. If both nameTitle and workList were absent,
      // only nameTitle would be named, because the block is left at the first failure.
      id = R.id.listLayout;
      // findChildViewById returns null when no view below rootView has the ID. A view of another
      // class under the ID fails with ClassCastException instead of the missing-view error.
      LinearLayout listLayout = ViewBindings.findChildViewById(rootView, id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.nameTitle;
      TextView nameTitle = ViewBindings.findChildViewById(rootView, id);
      if (nameTitle == null) {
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

      id = R.id.recvTitle;
      TextView recvTitle = ViewBindings.findChildViewById(rootView, id);
      if (recvTitle == null) {
        break missingId;
      }

      id = R.id.sendLay;
      LinearLayout sendLay = ViewBindings.findChildViewById(rootView, id);
      if (sendLay == null) {
        break missingId;
      }

      id = R.id.sendTitle;
      TextView sendTitle = ViewBindings.findChildViewById(rootView, id);
      if (sendTitle == null) {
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

      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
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

      id = R.id.zeroCheck;
      ImageView zeroCheck = ViewBindings.findChildViewById(rootView, id);
      if (zeroCheck == null) {
        break missingId;
      }

      id = R.id.zeroLayout;
      LinearLayout zeroLayout = ViewBindings.findChildViewById(rootView, id);
      if (zeroLayout == null) {
        break missingId;
      }

      id = R.id.zeroSubj;
      TextView zeroSubj = ViewBindings.findChildViewById(rootView, id);
      if (zeroSubj == null) {
        break missingId;
      }

      // The constructor's parameter order, not the lookup order, decides which field each local
      // lands in.
      return new TrefTrnsBinding((LinearLayout) rootView, listLayout, nameTitle, nextCheck,
          nextLayout, nextSubj, oneCheck, oneLayout, oneSubj, recvTitle, sendLay, sendTitle,
          threeCheck, threeLayout, threeSubj, timeCheck, timeLayout, titleLayout, twoCheck,
          twoLayout, twoSubj, workList, zeroCheck, zeroLayout, zeroSubj);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that lacks a required view fail at bind time, not later at first
    // use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
