/*
 * Wraps a layout whose root is itself a TextView, so the binding looks up no children: bind checks
 * that the view is non-null and exposes that same object as both the root and tv.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

/**
 * Generated from Android layout "item_video_speed.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class ItemVideoSpeedBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tv;

  private ItemVideoSpeedBinding(@NonNull TextView rootView, @NonNull TextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoSpeedBinding bind(@NonNull View rootView) {
    // Since there are no lookups by id, the only failure checked here is a null root, reported
    // with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tv and rootView refer to the same TextView, so changes made through tv show in what getRoot
    // returns. A view that is not a TextView fails here with ClassCastException.
    TextView tv = (TextView) rootView;

    return new ItemVideoSpeedBinding((TextView) rootView, tv);
  }
}
