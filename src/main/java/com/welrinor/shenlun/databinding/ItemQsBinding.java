/*
 * Wraps item_qs so a caller can reach its inner LinearLayout, status image and two text views
 * without looking them up again. inflate builds the layout and calls bind. bind finds the four
 * views under the root in order and builds the binding, or throws naming the first id that is
 * missing.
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
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Holds the card of item_qs with its title, view count and status icon.
 */
public final class ItemQsBinding implements ViewBinding {
  /**
   * The outer LinearLayout returned by getRoot, distinct from llLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A second LinearLayout found under the root by R.id.llLayout; it is not the root itself.
   */
  @NonNull
  public final LinearLayout llLayout;

  @NonNull
  public final ImageView statusImv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewNumTv;

  private ItemQsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llLayout,
      @NonNull ImageView statusImv, @NonNull TextView titleTv, @NonNull TextView viewNumTv) {
    this.rootView = rootView;
    this.llLayout = llLayout;
    this.statusImv = statusImv;
    this.titleTv = titleTv;
    this.viewNumTv = viewNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no parent layout parameters and leave attaching to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_qs, parent, false);
    // The root is added to parent before bind, so it remains there if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQsBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      // bind searches under rootView, so llLayout must be a separate view below the root, not the
      // root carrying that id.
      id = R.id.llLayout;
      LinearLayout llLayout = ViewBindings.findChildViewById(rootView, id);
      if (llLayout == null) {
        break missingId;
      }

      id = R.id.statusImv;
      ImageView statusImv = ViewBindings.findChildViewById(rootView, id);
      if (statusImv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewNumTv;
      TextView viewNumTv = ViewBindings.findChildViewById(rootView, id);
      if (viewNumTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemQsBinding((LinearLayout) rootView, llLayout, statusImv, titleTv, viewNumTv);
    }
    // id is whichever of the four lookups returned null first; getResourceName gives its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
