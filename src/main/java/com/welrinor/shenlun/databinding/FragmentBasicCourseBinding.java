/*
 * Binds the fragment_basic_course layout: a ConstraintLayout root and one PullRefreshRecycleView,
 * dataRcv. inflate builds the tree from the layout and hands it to bind. bind looks up dataRcv and
 * throws if it is absent; otherwise it wraps root and child in an instance whose fields are all
 * non-null.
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

public final class FragmentBasicCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshRecycleView dataRcv;

  private FragmentBasicCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentBasicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the container's layout params even when it is
    // not attached.
    View root = inflater.inflate(R.layout.fragment_basic_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBasicCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dataRcv;
      PullRefreshRecycleView dataRcv = rootView.findViewById(id);
      // If dataRcv is missing, control leaves the labeled block and the id still held in id names
      // the failure.
      if (dataRcv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentBasicCourseBinding((ConstraintLayout) rootView, dataRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
