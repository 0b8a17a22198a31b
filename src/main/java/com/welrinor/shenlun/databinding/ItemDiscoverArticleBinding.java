/*
 * Holds typed references to the four child views of the item_discover_article layout and to its
 * ConstraintLayout root. Each inflate overload builds the view and passes it to bind. bind looks
 * up the children in declaration order and constructs the object only after all four are found; a
 * missing ID stops the lookups at that point and throws.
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

public final class ItemDiscoverArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView coverImv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewCountTv;

  private ItemDiscoverArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView coverImv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView viewCountTv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root layout attributes that depend on a parent are not applied.
   */
  @NonNull
  public static ItemDiscoverArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so the returned view is always the layout
    // root. Attaching happens separately, and only with a non-null parent.
    View root = inflater.inflate(R.layout.item_discover_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing coverImv, timeTv, titleTv and viewCountTv
   * somewhere below it.
   */
  @NonNull
  public static ItemDiscoverArticleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup, so it always names the view being searched for when a
      // break occurs. For example, a missing timeTv leaves id at R.id.timeTv, and titleTv and
      // viewCountTv are not checked.
      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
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

      id = R.id.viewCountTv;
      TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // The root is cast only after all four IDs are found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ItemDiscoverArticleBinding((ConstraintLayout) rootView, coverImv, timeTv, titleTv,
          viewCountTv);
    }
    // Builds the message from the resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
