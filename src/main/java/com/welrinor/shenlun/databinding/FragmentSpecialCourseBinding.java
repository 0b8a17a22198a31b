/*
 * Holds a typed reference to the single required child of the fragment_special_course layout, a
 * PullRefreshRecycleView under a ConstraintLayout root. Inflating goes through bind, which either
 * returns a new instance wrapping root and child or throws a NullPointerException that names the
 * missing ID.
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

public final class FragmentSpecialCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshRecycleView dataRcv;

  private FragmentSpecialCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSpecialCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the view is added to parent afterwards,
    // so a true flag needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.fragment_special_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dataRcv;
      PullRefreshRecycleView dataRcv = rootView.findViewById(id);
      if (dataRcv == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's ConstraintLayout root; any other root type
      // throws ClassCastException here.
      return new FragmentSpecialCourseBinding((ConstraintLayout) rootView, dataRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
