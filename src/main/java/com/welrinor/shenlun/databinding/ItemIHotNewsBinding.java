/*
 * Inflates the item_i_hot_news layout and keeps typed references to its root LinearLayout and five
 * child views. Both inflate overloads end in bind, which looks up each child by id in a fixed
 * order. It either returns a complete instance or throws naming the first id it could not find.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

/**
 * Fields are set once by the private constructor, and only bind calls it, after every lookup has
 * succeeded.
 */
public final class ItemIHotNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final View divLine;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView titleTv;

  private ItemIHotNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImv,
      @NonNull TextView dateTv, @NonNull View divLine, @NonNull TextView numTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.dateTv = dateTv;
    this.divLine = divLine;
    this.numTv = numTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIHotNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIHotNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attaching happens in the
    // explicit addView below, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_i_hot_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIHotNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup: if coverImv and dateTv are found but divLine is not,
    // id equals R.id.divLine once the block is left.
    missingId: {
      id = R.id.coverImv;
      ImageView coverImv = rootView.findViewById(id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.divLine;
      View divLine = rootView.findViewById(id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = rootView.findViewById(id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout; any other root type throws ClassCastException
      // here.
      return new ItemIHotNewsBinding((LinearLayout) rootView, coverImv, dateTv, divLine, numTv,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
