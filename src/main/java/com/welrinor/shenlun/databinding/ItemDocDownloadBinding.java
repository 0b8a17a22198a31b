/*
 * Holds typed references to the three child views of the item_doc_download layout and to its
 * CardView root. Each inflate overload builds the view and passes it to bind, which looks up
 * delImv, timeTv and titleTv in that order and constructs the object only if all three are found.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemDocDownloadBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card itself without a cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView delImv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemDocDownloadBinding(@NonNull CardView rootView, @NonNull ImageView delImv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.delImv = delImv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the card. When attachToParent is true, it
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_doc_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CardView with all three IDs below it, or this throws.
   */
  @NonNull
  public static ItemDocDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id follows the current lookup, so a break reports the first absent view. If delImv is
      // missing, the other two are never checked.
      id = R.id.delImv;
      ImageView delImv = ViewBindings.findChildViewById(rootView, id);
      if (delImv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The CardView cast comes after the lookups, so a root of the wrong type throws
      // ClassCastException only once every ID has been found.
      return new ItemDocDownloadBinding((CardView) rootView, delImv, timeTv, titleTv);
    }
    // Resource name of the failing ID, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
