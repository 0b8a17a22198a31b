/*
 * Gives typed access to the item_online_course_group views: a LinearLayout root holding a
 * RecyclerView, an ImageView, a FrameLayout and a TextView. Both inflate overloads end in bind,
 * which finds each child by id once and passes them to the private constructor. Callers then read
 * the public fields instead of calling findViewById again. bind stops at the first child it cannot
 * find and throws.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class ItemOnlineCourseGroupBinding implements ViewBinding {
  /**
   * The root that bind received, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView courseRcv;

  @NonNull
  public final ImageView expandImv;

  @NonNull
  public final FrameLayout expandLay;

  @NonNull
  public final TextView groupNameTv;

  private ItemOnlineCourseGroupBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView courseRcv, @NonNull ImageView expandImv,
      @NonNull FrameLayout expandLay, @NonNull TextView groupNameTv) {
    this.rootView = rootView;
    this.courseRcv = courseRcv;
    this.expandImv = expandImv;
    this.expandLay = expandLay;
    this.groupNameTv = groupNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for its type, but attaching is
    // left false. With attaching on, the inflater would return the parent rather than the new
    // view, and bind needs the inflated root.
    View root = inflater.inflate(R.layout.item_online_course_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the first
    // missing view. The search order is courseRcv, expandImv, expandLay, groupNameTv. For example,
    // if expandLay is absent, id holds R.id.expandLay and groupNameTv is never searched.
    missingId: {
      id = R.id.courseRcv;
      RecyclerView courseRcv = rootView.findViewById(id);
      if (courseRcv == null) {
        break missingId;
      }

      id = R.id.expandImv;
      ImageView expandImv = rootView.findViewById(id);
      if (expandImv == null) {
        break missingId;
      }

      id = R.id.expandLay;
      FrameLayout expandLay = rootView.findViewById(id);
      if (expandLay == null) {
        break missingId;
      }

      id = R.id.groupNameTv;
      TextView groupNameTv = rootView.findViewById(id);
      if (groupNameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all four
      // children were found.
      return new ItemOnlineCourseGroupBinding((LinearLayout) rootView, courseRcv, expandImv,
          expandLay, groupNameTv);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, which goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
