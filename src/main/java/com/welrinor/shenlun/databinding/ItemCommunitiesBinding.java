/*
 * Binds item_communities, a ConstraintLayout row with a ShapeableImageView cover and three
 * TextViews for name, op and tip. inflate produces the view tree and bind resolves each child by
 * id. Every field is non-null once construction succeeds, because bind throws before reaching the
 * constructor if any lookup fails.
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

public final class ItemCommunitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView opTv;

  @NonNull
  public final TextView tipTv;

  private ItemCommunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImv, @NonNull TextView nameTv, @NonNull TextView opTv,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.nameTv = nameTv;
    this.opTv = opTv;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunitiesBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each break in this labeled block jumps past the return to the throw below, so control
    // reaches the exception only when a lookup returned null.
    missingId: {
      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.opTv;
      TextView opTv = ViewBindings.findChildViewById(rootView, id);
      if (opTv == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // No lookup checks the root's type, so a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ItemCommunitiesBinding((ConstraintLayout) rootView, coverImv, nameTv, opTv, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
