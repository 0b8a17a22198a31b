/*
 * Binds the item_home_top_banner layout, whose single required child is a ShapeableImageView found
 * by id below the ConstraintLayout root. inflate builds the tree and hands the root to bind, which
 * returns a binding holding both views or throws a NullPointerException naming the missing id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

public final class ItemHomeTopBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImv;

  private ItemHomeTopBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens in the step below. A true
    // attachToParent with a null parent makes addView fail.
    View root = inflater.inflate(R.layout.item_home_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      // Only one id is checked, so whenever the block is left, id holds R.id.coverImv.
      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to pass.
      return new ItemHomeTopBannerBinding((ConstraintLayout) rootView, coverImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
