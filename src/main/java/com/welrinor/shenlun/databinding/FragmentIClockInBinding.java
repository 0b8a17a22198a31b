/*
 * Binds the fragment_i_clock_in layout, whose root is itself a SmartRefreshRecycleView, so no
 * child lookup is needed. bind casts the given view and stores it twice, as the root and as srRcv.
 * The two therefore refer to the same object.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;

public final class FragmentIClockInBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshRecycleView rootView;

  @NonNull
  public final SmartRefreshRecycleView srRcv;

  private FragmentIClockInBinding(@NonNull SmartRefreshRecycleView rootView,
      @NonNull SmartRefreshRecycleView srRcv) {
    this.rootView = rootView;
    this.srRcv = srRcv;
  }

  @Override
  @NonNull
  public SmartRefreshRecycleView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_i_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIClockInBinding bind(@NonNull View rootView) {
    // With no id to search, the only failures are a bad cast or a null argument. A null argument
    // is reported as NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    SmartRefreshRecycleView srRcv = (SmartRefreshRecycleView) rootView;

    return new FragmentIClockInBinding((SmartRefreshRecycleView) rootView, srRcv);
  }
}
