/*
 * Gives typed access to the two required views of the activity_course_special_list layout, whose
 * root must be a LinearLayout. Inflation goes through the inflate overloads, which hand the new
 * root to bind. bind looks up rv and titleBar in turn and builds the binding only when both are
 * present; otherwise it throws, naming the first missing ID.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityCourseSpecialListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecycleView rv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityCourseSpecialListBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshRecycleView rv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseSpecialListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseSpecialListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root stays the layout's own root; attaching happens by hand below,
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_course_special_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseSpecialListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // A missing rv breaks out immediately, so the thrown message names rv even if titleBar is
    // absent too.
    missingId: {
      id = R.id.rv;
      PullRefreshRecycleView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Fails with a ClassCastException rather than the missing-view exception if the root is not
      // a LinearLayout.
      return new ActivityCourseSpecialListBinding((LinearLayout) rootView, rv, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
