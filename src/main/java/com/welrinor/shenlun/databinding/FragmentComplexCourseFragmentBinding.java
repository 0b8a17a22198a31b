/*
 * Binds the fragment_complex_course_fragment layout to a ConstraintLayout root and its
 * SmartRefreshRecycleView srRcv. Either inflate overload leads into bind, which performs the only
 * lookup. bind then either constructs the binding or throws an exception naming the absent id.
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

public final class FragmentComplexCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshRecycleView srRcv;

  private FragmentComplexCourseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshRecycleView srRcv) {
    this.rootView = rootView;
    this.srRcv = srRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplexCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplexCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_complex_course_fragment, parent, false);
    // attachToParent is not forwarded to the inflater; attaching happens here through addView.
    // When the flag is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplexCourseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.srRcv;
      SmartRefreshRecycleView srRcv = rootView.findViewById(id);
      if (srRcv == null) {
        break missingId;
      }

      return new FragmentComplexCourseFragmentBinding((ConstraintLayout) rootView, srRcv);
    }
    // Reached only when the lookup failed, so id still holds R.id.srRcv here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
