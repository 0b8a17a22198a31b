/*
 * Binds the fragment_xc_course_fragment layout: its ConstraintLayout root and the
 * PullRefreshRecycleView with ID dataRcv inside it. An instance is built only by bind, which the
 * inflate overloads call once the tree exists. bind throws a NullPointerException naming dataRcv
 * if that view is missing.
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
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

public final class FragmentXcCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshRecycleView dataRcv;

  private FragmentXcCourseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PullRefreshRecycleView dataRcv) {
    this.rootView = rootView;
    this.dataRcv = dataRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentXcCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXcCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_xc_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXcCourseFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dataRcv;
      PullRefreshRecycleView dataRcv = rootView.findViewById(id);
      if (dataRcv == null) {
        // Breaking out of the labeled block skips the return, so control falls through to the code
        // that builds the error message from id.
        break missingId;
      }

      return new FragmentXcCourseFragmentBinding((ConstraintLayout) rootView, dataRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
