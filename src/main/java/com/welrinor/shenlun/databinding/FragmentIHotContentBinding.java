/*
 * Binds fragment_i_hot_content, whose root view is itself the SmartRefreshRecycleView, so no child
 * lookup by ID is done.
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

public final class FragmentIHotContentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshRecycleView rootView;

  @NonNull
  public final SmartRefreshRecycleView srRcv;

  private FragmentIHotContentBinding(@NonNull SmartRefreshRecycleView rootView,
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
  public static FragmentIHotContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIHotContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and is added to parent afterward only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_i_hot_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIHotContentBinding bind(@NonNull View rootView) {
    // With no ID lookups there is no missing-ID message; a null root is reported with the
    // parameter name instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // srRcv and the root field hold the same object, so getRoot and srRcv return one view. A root
    // of another type throws ClassCastException here.
    SmartRefreshRecycleView srRcv = (SmartRefreshRecycleView) rootView;

    return new FragmentIHotContentBinding((SmartRefreshRecycleView) rootView, srRcv);
  }
}
