/*
 * Binds the tab_a layout, whose whole content is a single TextView acting as the root. inflate
 * builds it and calls bind, which only checks for null and casts, so tabTv and getRoot return the
 * same TextView.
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

public final class TabABinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTv;

  private TabABinding(@NonNull TextView rootView, @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TabABinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabABinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.tab_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabABinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id lookup; a root that is not a TextView fails here with ClassCastException.
    TextView tabTv = (TextView) rootView;

    return new TabABinding((TextView) rootView, tabTv);
  }
}
