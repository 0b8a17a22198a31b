/*
 * Binds fragment_online_course, a ConstraintLayout root holding one SmartRefreshRecycleView found
 * by the ID srrView. inflate turns the layout into views, and bind checks that child exists before
 * the private constructor stores both.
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

public final class FragmentOnlineCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null, because bind throws instead of constructing when the lookup fails.
   */
  @NonNull
  public final SmartRefreshRecycleView srrView;

  private FragmentOnlineCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnlineCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView below does so only for attachToParent true, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_online_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnlineCourseBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // If srrView is absent, the break keeps id at R.id.srrView, and the exception below reports
    // that resource name.
    missingId: {
      id = R.id.srrView;
      SmartRefreshRecycleView srrView = rootView.findViewById(id);
      if (srrView == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new FragmentOnlineCourseBinding((ConstraintLayout) rootView, srrView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
