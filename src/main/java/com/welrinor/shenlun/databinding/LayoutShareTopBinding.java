/*
 * Binds the share-top layout, which is a single LinearLayout root with no children looked up. bind
 * needs no id search, so it can never report a missing view. shareTop and getRoot both return that
 * root.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class LayoutShareTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareTop;

  private LayoutShareTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareTop) {
    this.rootView = rootView;
    this.shareTop = shareTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_share_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareTopBinding bind(@NonNull View rootView) {
    // There are no lookups to break out of. The only failures left are this null check and the
    // cast below, which throws ClassCastException for a root that is not a LinearLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout shareTop = (LinearLayout) rootView;

    return new LayoutShareTopBinding((LinearLayout) rootView, shareTop);
  }
}
