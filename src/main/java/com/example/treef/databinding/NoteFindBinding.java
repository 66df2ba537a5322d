/*
 * Binds the note_find layout to six typed child views under a LinearLayout root: the TextViews
 * MsSend, MsStor and MsTime, and the LinearLayouts sendLayout, storLayout and timeLayout. Both
 * inflate overloads create the view tree and end in bind. bind looks up each id in order and
 * builds the instance through the private constructor only when every lookup succeeds. A single
 * missing child makes bind throw, so all public fields of a returned binding are non-null.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class NoteFindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names follow the Ms_send, Ms_stor and Ms_time ids, with the underscore dropped and the
   * next letter capitalised.
   */
  @NonNull
  public final TextView MsSend;

  @NonNull
  public final TextView MsStor;

  @NonNull
  public final TextView MsTime;

  @NonNull
  public final LinearLayout sendLayout;

  @NonNull
  public final LinearLayout storLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * Private, so bind is the only caller, and it has already checked each argument for null.
   */
  private NoteFindBinding(@NonNull LinearLayout rootView, @NonNull TextView MsSend,
      @NonNull TextView MsStor, @NonNull TextView MsTime, @NonNull LinearLayout sendLayout,
      @NonNull LinearLayout storLayout, @NonNull LinearLayout timeLayout) {
    this.rootView = rootView;
    this.MsSend = MsSend;
    this.MsStor = MsStor;
    this.MsTime = MsTime;
    this.sendLayout = sendLayout;
    this.storLayout = storLayout;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteFindBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and addView below does the
    // attaching. attachToParent set to true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.note_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteFindBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // Lookups run in constructor argument order. The first null stops the block and leaves id
      // pointing at that view.
      id = R.id.Ms_send;
      TextView MsSend = ViewBindings.findChildViewById(rootView, id);
      if (MsSend == null) {
        break missingId;
      }

      id = R.id.Ms_stor;
      TextView MsStor = ViewBindings.findChildViewById(rootView, id);
      if (MsStor == null) {
        break missingId;
      }

      id = R.id.Ms_time;
      TextView MsTime = ViewBindings.findChildViewById(rootView, id);
      if (MsTime == null) {
        break missingId;
      }

      id = R.id.sendLayout;
      // The TextView lookups are done. Here the result is typed as LinearLayout, so a view with
      // this id of another class throws ClassCastException at the assignment.
      LinearLayout sendLayout = ViewBindings.findChildViewById(rootView, id);
      if (sendLayout == null) {
        break missingId;
      }

      id = R.id.storLayout;
      LinearLayout storLayout = ViewBindings.findChildViewById(rootView, id);
      if (storLayout == null) {
        break missingId;
      }

      id = R.id.timeLayout;
      LinearLayout timeLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new NoteFindBinding((LinearLayout) rootView, MsSend, MsStor, MsTime, sendLayout,
          storLayout, timeLayout);
    }
    // Reached only through a break. If MsSend and timeLayout are both absent, id is R.id.Ms_send,
    // because the search stopped there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
