/*
 * Holds typed references to the item_clock_in_video layout: a LinearLayout root, an RImageView
 * cover and an ImageView play icon. inflate creates the views and hands the root to bind. bind
 * finds both children by id in a fixed order and builds the holder, or throws a
 * NullPointerException naming the first one absent.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

public final class ItemClockInVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView coverImv;

  @NonNull
  public final ImageView playImv;

  private ItemClockInVideoBinding(@NonNull LinearLayout rootView, @NonNull RImageView coverImv,
      @NonNull ImageView playImv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.playImv = playImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attaching off yields a root that sits in no hierarchy and has no layout
    // params generated from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_clock_in_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.coverImv;
      RImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.playImv;
      ImageView playImv = ViewBindings.findChildViewById(rootView, id);
      if (playImv == null) {
        break missingId;
      }

      // The cast to LinearLayout is first checked here, so a root of another type fails with
      // ClassCastException only after both children were found.
      return new ItemClockInVideoBinding((LinearLayout) rootView, coverImv, playImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
