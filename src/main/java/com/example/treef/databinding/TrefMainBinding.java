/*
 * Binds the tref_main layout, whose root is a ConstraintLayout, to an object exposing thirteen
 * descendant views: nine ImageViews, three TextViews and one LinearLayout. Callers get an instance
 * by inflating through either inflate overload or by passing an already inflated tree to bind.
 * Every path ends in bind, which resolves each view by id in declaration order and throws on the
 * first one it cannot find. A returned instance therefore has every field non-null, and the fields
 * never change afterward.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.treef.R;

public final class TrefMainBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, the only root type bind accepts; getRoot returns it with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView botmImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView contImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView msgsImage;

  @NonNull
  public final ImageView recvImage;

  @NonNull
  public final ImageView sendImage;

  @NonNull
  public final TextView shopText;

  @NonNull
  public final ImageView trnsImage;

  @NonNull
  public final LinearLayout userLay;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ImageView workImage;

  /**
   * Arguments are positional and nine of them share the ImageView type, so this order must match
   * the call at the end of bind exactly.
   */
  private TrefMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView botmImage,
      @NonNull ImageView closeImage, @NonNull ImageView contImage, @NonNull TextView dateText,
      @NonNull ImageView headImage, @NonNull ImageView msgsImage, @NonNull ImageView recvImage,
      @NonNull ImageView sendImage, @NonNull TextView shopText, @NonNull ImageView trnsImage,
      @NonNull LinearLayout userLay, @NonNull TextView userName, @NonNull ImageView workImage) {
    this.rootView = rootView;
    this.botmImage = botmImage;
    this.closeImage = closeImage;
    this.contImage = contImage;
    this.dateText = dateText;
    this.headImage = headImage;
    this.msgsImage = msgsImage;
    this.recvImage = recvImage;
    this.sendImage = sendImage;
    this.shopText = shopText;
    this.trnsImage = trnsImage;
    this.userLay = userLay;
    this.userName = userName;
    this.workImage = workImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrefMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrefMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // left to the branch below, which dereferences parent and so needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.tref_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrefMainBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break, it identifies the view that was not found for
    // the message below.
    int id;
    missingId: {
      // Order matters only for reporting. With both dateText and shopText absent, the lookup stops
      // at dateText, so that is the view named.
      id = R.id.botmImage;
      ImageView botmImage = ViewBindings.findChildViewById(rootView, id);
      if (botmImage == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.contImage;
      ImageView contImage = ViewBindings.findChildViewById(rootView, id);
      if (contImage == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.msgsImage;
      ImageView msgsImage = ViewBindings.findChildViewById(rootView, id);
      if (msgsImage == null) {
        break missingId;
      }

      id = R.id.recvImage;
      ImageView recvImage = ViewBindings.findChildViewById(rootView, id);
      if (recvImage == null) {
        break missingId;
      }

      id = R.id.sendImage;
      ImageView sendImage = ViewBindings.findChildViewById(rootView, id);
      if (sendImage == null) {
        break missingId;
      }

      id = R.id.shopText;
      TextView shopText = ViewBindings.findChildViewById(rootView, id);
      if (shopText == null) {
        break missingId;
      }

      id = R.id.trnsImage;
      ImageView trnsImage = ViewBindings.findChildViewById(rootView, id);
      if (trnsImage == null) {
        break missingId;
      }

      id = R.id.userLay;
      // userLay is fetched as a LinearLayout. If the view with that id is another type, the
      // assignment throws ClassCastException rather than yielding null.
      LinearLayout userLay = ViewBindings.findChildViewById(rootView, id);
      if (userLay == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.workImage;
      ImageView workImage = ViewBindings.findChildViewById(rootView, id);
      if (workImage == null) {
        break missingId;
      }

      // Only reached once all thirteen lookups succeed; the root is cast to ConstraintLayout
      // without a lookup.
      return new TrefMainBinding((ConstraintLayout) rootView, botmImage, closeImage, contImage,
          dateText, headImage, msgsImage, recvImage, sendImage, shopText, trnsImage, userLay,
          userName, workImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the name from getResourceName. For example, an
    // absent userName produces the prefix followed by the resource name of R.id.userName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
