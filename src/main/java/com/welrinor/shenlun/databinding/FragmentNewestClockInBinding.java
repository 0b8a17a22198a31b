/*
 * Binds fragment_newest_clock_in, a ConstraintLayout root holding one SmartRefreshRecycleView
 * found by the ID srRcv. inflate builds the tree, and bind checks the child before constructing
 * the binding.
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

/**
 * 最新打卡页面
 */
public final class FragmentNewestClockInBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child bound; bind guarantees it is non-null.
   */
  @NonNull
  public final SmartRefreshRecycleView srRcv;

  private FragmentNewestClockInBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentNewestClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewestClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only when attachToParent is true, which
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_newest_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewestClockInBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // With a single lookup the labeled block has one exit: if srRcv is absent, id still holds
    // R.id.srRcv and the exception names it.
    missingId: {
      id = R.id.srRcv;
      SmartRefreshRecycleView srRcv = rootView.findViewById(id);
      if (srRcv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentNewestClockInBinding((ConstraintLayout) rootView, srRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
