/*
 * Binds fragment_newest_course, a FrameLayout root with one SmartRefreshRecycleView child found by
 * the ID smartView. inflate builds the tree, and bind checks that child before constructing the
 * binding.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;

public final class FragmentNewestCourseBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshRecycleView smartView;

  private FragmentNewestCourseBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshRecycleView smartView) {
    this.rootView = rootView;
    this.smartView = smartView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewestCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewestCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below; attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_newest_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewestCourseBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // If smartView is not found, the break leaves id at R.id.smartView, so the message names that
    // view.
    missingId: {
      id = R.id.smartView;
      SmartRefreshRecycleView smartView = rootView.findViewById(id);
      if (smartView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentNewestCourseBinding((FrameLayout) rootView, smartView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
