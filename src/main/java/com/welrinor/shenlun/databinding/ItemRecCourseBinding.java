/*
 * Binds the header text and the nested RecyclerView of the item_rec_course layout under a
 * LinearLayout root. inflate creates the tree, and bind finds the two views by id. bind either
 * builds the binding or throws with the name of the first missing id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Holds the course row of the home recommendations: header and the nested course list.
 */
public final class ItemRecCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested list shows no rows until a layout manager and an adapter are set on it.
   */
  @NonNull
  public final RecyclerView courseRcv;

  @NonNull
  public final TextView titleTv;

  /**
   * Called only by bind once both views were found.
   */
  private ItemRecCourseBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView courseRcv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.courseRcv = courseRcv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rec_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    // The list is looked up before the title, so when both are missing the error names courseRcv.
    missingId: {
      id = R.id.courseRcv;
      RecyclerView courseRcv = ViewBindings.findChildViewById(rootView, id);
      if (courseRcv == null) {
        break missingId;
      }

      // titleTv is an id shared with other layouts; the lookup is scoped to this root, so a
      // titleTv elsewhere on screen is never picked up.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemRecCourseBinding((LinearLayout) rootView, courseRcv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
