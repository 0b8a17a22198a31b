/*
 * Holds typed references for a test paper item whose root is a CardView containing a download
 * image and a title text. Inflation passes the new tree to bind, which finds both children by id,
 * casts the root and returns the holder. If a child is absent, bind instead throws an exception
 * naming the first id it could not find.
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

/**
 * Generated from Android layout "item_test_paper.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class ItemTestPaperBinding implements ViewBinding {
  /**
   * Typed as CardView so getRoot returns the card without a cast by the caller.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView downloadImv;

  @NonNull
  public final TextView titleTv;

  private ItemTestPaperBinding(@NonNull CardView rootView, @NonNull ImageView downloadImv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.downloadImv = downloadImv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestPaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestPaperBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    // downloadImv is searched before titleTv; if both are absent, the break happens at the first
    // check and the message names downloadImv only.
    missingId: {
      id = R.id.downloadImv;
      ImageView downloadImv = ViewBindings.findChildViewById(rootView, id);
      if (downloadImv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a CardView; a root of another type makes
      // this throw ClassCastException instead of the missing-view error.
      return new ItemTestPaperBinding((CardView) rootView, downloadImv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
