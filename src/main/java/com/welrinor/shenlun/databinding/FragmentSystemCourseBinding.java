/*
 * Gives typed access to the fragment_system_course layout, whose ConstraintLayout root must
 * contain one PullRefreshRecycleView with ID dataRcv. The inflate overloads create the views and
 * delegate to bind, which returns the wrapper or, if that child is absent, throws a
 * NullPointerException carrying the resource name of its ID.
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

public final class FragmentSystemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PullRefreshRecycleView dataRcv;

  private FragmentSystemCourseBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSystemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSystemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_system_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSystemCourseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.dataRcv;
      PullRefreshRecycleView dataRcv = rootView.findViewById(id);
      if (dataRcv == null) {
        break missingId;
      }

      // This is reached only when the lookup succeeded, so dataRcv is non-null as its annotation
      // states.
      return new FragmentSystemCourseBinding((ConstraintLayout) rootView, dataRcv);
    }
    // id still holds R.id.dataRcv, the only ID tried, and getResourceName turns it into the
    // package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
