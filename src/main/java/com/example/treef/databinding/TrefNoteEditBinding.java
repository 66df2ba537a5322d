/*
 * Binds the tref_note_edit layout: a LinearLayout root holding a LineEditText, two TextViews and
 * two ImageViews, each looked up once by id and kept in a public final field. Inflating and
 * binding follow the same path: the inflate overloads produce a root view and hand it to bind.
 * bind checks each child in a fixed order and stops at the first one it cannot find.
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

import com.example.treef.LineEditText;
import com.example.treef.R;

/**
 * Fields are assigned only through the private constructor, which only bind calls after all five
 * lookups succeed.
 */
public final class TrefNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LineEditText NoteStor;

  @NonNull
  public final TextView msgsTitle;

  @NonNull
  public final ImageView msndImage;

  @NonNull
  public final TextView recvName;

  @NonNull
  public final ImageView sendSw;

  private TrefNoteEditBinding(@NonNull LinearLayout rootView, @NonNull LineEditText NoteStor,
      @NonNull TextView msgsTitle, @NonNull ImageView msndImage, @NonNull TextView recvName,
      @NonNull ImageView sendSw) {
    this.rootView = rootView;
    this.NoteStor = NoteStor;
    this.msgsTitle = msgsTitle;
    this.msndImage = msndImage;
    this.recvName = recvName;
    this.sendSw = sendSw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept off in the inflater so that it returns the layout's own root. The
    // optional addView below does the attaching instead.
    View root = inflater.inflate(R.layout.tref_note_edit, parent, false);
    // A true flag with a null parent fails at addView, so callers asking for attachment must
    // supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefNoteEditBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the throw below. Only a complete pass reaches the return
    // inside the block.
    missingId: {
      id = R.id.NoteStor;
      // The found view must be a LineEditText or a subclass of it. Any other class fails the
      // generic assignment with ClassCastException.
      LineEditText NoteStor = ViewBindings.findChildViewById(rootView, id);
      if (NoteStor == null) {
        break missingId;
      }

      id = R.id.msgsTitle;
      TextView msgsTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgsTitle == null) {
        break missingId;
      }

      id = R.id.msndImage;
      ImageView msndImage = ViewBindings.findChildViewById(rootView, id);
      if (msndImage == null) {
        break missingId;
      }

      id = R.id.recvName;
      TextView recvName = ViewBindings.findChildViewById(rootView, id);
      if (recvName == null) {
        break missingId;
      }

      id = R.id.sendSw;
      ImageView sendSw = ViewBindings.findChildViewById(rootView, id);
      if (sendSw == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose top element is another type fails here
      // after all lookups have succeeded.
      return new TrefNoteEditBinding((LinearLayout) rootView, NoteStor, msgsTitle, msndImage,
          recvName, sendSw);
    }
    // Only the first missing id is reported. If msndImage and sendSw are both absent, the message
    // names msndImage, because it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
