/*
 * Binds the fragment_correction_course layout, whose ConstraintLayout root holds a
 * PullRefreshRecycleView with id dataRcv. inflate produces the view tree, and bind checks for
 * dataRcv. The private constructor then stores the root and child for getRoot and the public
 * field.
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

public final class FragmentCorrectionCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshRecycleView dataRcv;

  private FragmentCorrectionCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentCorrectionCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCorrectionCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout params. It is
    // attached separately below when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_correction_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCorrectionCourseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only one id is checked, so a failure message always names dataRcv.
    missingId: {
      id = R.id.dataRcv;
      PullRefreshRecycleView dataRcv = rootView.findViewById(id);
      if (dataRcv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentCorrectionCourseBinding((ConstraintLayout) rootView, dataRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
