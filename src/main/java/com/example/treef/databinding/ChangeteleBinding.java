/*
 * Binds the LinearLayout root of R.layout.changetele to its two Buttons and one EditText, going
 * through inflate and then bind. bind looks up the three children by id. It fails with the id of
 * the first one missing, so a returned binding always holds all three.
 */
package com.example.treef.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class ChangeteleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button ButnExit;

  @NonNull
  public final Button ButnOk;

  @NonNull
  public final EditText teleNo;

  /**
   * Private, so instances come only from bind, with every view already found.
   */
  private ChangeteleBinding(@NonNull LinearLayout rootView, @NonNull Button ButnExit,
      @NonNull Button ButnOk, @NonNull EditText teleNo) {
    this.rootView = rootView;
    this.ButnExit = ButnExit;
    this.ButnOk = ButnOk;
    this.teleNo = teleNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeteleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeteleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done separately below when
    // requested, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.changetele, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeteleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order ButnExit, ButnOk, teleNo. A missing view breaks out of the block
    // with id set to that view's id.
    missingId: {
      id = R.id.ButnExit;
      Button ButnExit = ViewBindings.findChildViewById(rootView, id);
      if (ButnExit == null) {
        break missingId;
      }

      id = R.id.ButnOk;
      // A view found with this id but of another widget type throws ClassCastException at this
      // assignment.
      Button ButnOk = ViewBindings.findChildViewById(rootView, id);
      if (ButnOk == null) {
        break missingId;
      }

      id = R.id.teleNo;
      EditText teleNo = ViewBindings.findChildViewById(rootView, id);
      if (teleNo == null) {
        break missingId;
      }

      return new ChangeteleBinding((LinearLayout) rootView, ButnExit, ButnOk, teleNo);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
