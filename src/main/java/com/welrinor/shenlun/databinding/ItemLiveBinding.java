/*
 * Binds the item_live layout: a ConstraintLayout root holding one ShapeableImageView and eight
 * TextViews, each found by id. inflate creates the tree from the layout and passes the root to
 * bind. bind checks the nine ids in a fixed order and stops at the first one it cannot find,
 * throwing a NullPointerException that names it. Otherwise it hands all nine views to the private
 * constructor, so every public field of a returned binding is non-null.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

public final class ItemLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView endStatusTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView opCancelReserveTv;

  @NonNull
  public final TextView opReserveTv;

  @NonNull
  public final TextView opWatchTv;

  @NonNull
  public final TextView reserveCountTv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private and reached only from bind, after all nine lookups succeeded.
   */
  private ItemLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImv, @NonNull TextView descTv,
      @NonNull TextView endStatusTv, @NonNull TextView nameTv,
      @NonNull TextView opCancelReserveTv, @NonNull TextView opReserveTv,
      @NonNull TextView opWatchTv, @NonNull TextView reserveCountTv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.descTv = descTv;
    this.endStatusTv = endStatusTv;
    this.nameTv = nameTv;
    this.opCancelReserveTv = opCancelReserveTv;
    this.opReserveTv = opReserveTv;
    this.opWatchTv = opWatchTv;
    this.reserveCountTv = reserveCountTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params; the add happens below, so bind receives the
    // layout root itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      // Views are looked up one at a time, and each assignment to id comes before its lookup. A
      // failed lookup therefore leaves exactly that view's id for the message.
      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.descTv;
      // Each lookup's generic result is cast to the assigned type, so a view with this id that is
      // not a TextView throws ClassCastException instead of reaching the missing-view message.
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.endStatusTv;
      TextView endStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (endStatusTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.opCancelReserveTv;
      TextView opCancelReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (opCancelReserveTv == null) {
        break missingId;
      }

      id = R.id.opReserveTv;
      TextView opReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (opReserveTv == null) {
        break missingId;
      }

      id = R.id.opWatchTv;
      TextView opWatchTv = ViewBindings.findChildViewById(rootView, id);
      if (opWatchTv == null) {
        break missingId;
      }

      id = R.id.reserveCountTv;
      TextView reserveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveCountTv == null) {
        break missingId;
      }

      // This is the last check. If only timeTv is missing, the eight views already found are
      // discarded and the exception names R.id.timeTv.
      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemLiveBinding((ConstraintLayout) rootView, coverImv, descTv, endStatusTv, nameTv,
          opCancelReserveTv, opReserveTv, opWatchTv, reserveCountTv, timeTv);
    }
    // The id is turned into its resource name so the message shows a readable name rather than an
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
