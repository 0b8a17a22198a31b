/*
 * Binds fragment_offline_course, a ConstraintLayout root holding one SmartRefreshRecycleView found
 * by the ID srrView. inflate creates the tree, and bind verifies the child before building the
 * binding.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;

public final class FragmentOfflineCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Non-null once bind returns, since bind throws when the lookup fails.
   */
  @NonNull
  public final SmartRefreshRecycleView srrView;

  private FragmentOfflineCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshRecycleView srrView) {
    this.rootView = rootView;
    this.srrView = srrView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params. The view joins parent through addView, and
    // only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_offline_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineCourseBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // A failed lookup breaks out with id still equal to R.id.srrView, which getResourceName below
    // turns into the name shown in the exception.
    missingId: {
      id = R.id.srrView;
      SmartRefreshRecycleView srrView = rootView.findViewById(id);
      if (srrView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentOfflineCourseBinding((ConstraintLayout) rootView, srrView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
