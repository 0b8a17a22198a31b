/*
 * Wraps the fragment_xc_clock_in layout, a ConstraintLayout root with one SmartRefreshRecycleView
 * stored as srRcv. Callers either inflate the layout or bind a view they already built. Both paths
 * end in bind, which checks that srRcv exists under the root before constructing the instance.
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

public final class FragmentXcClockInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshRecycleView srRcv;

  private FragmentXcClockInBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentXcClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentXcClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params come from it even when attachToParent is false;
    // if attachment is asked for, it happens through addView right after.
    View root = inflater.inflate(R.layout.fragment_xc_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentXcClockInBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.srRcv;
      // findViewById searches the root and all its descendants, so srRcv must sit somewhere in
      // that tree, not necessarily as a direct child.
      SmartRefreshRecycleView srRcv = rootView.findViewById(id);
      if (srRcv == null) {
        break missingId;
      }

      return new FragmentXcClockInBinding((ConstraintLayout) rootView, srRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
