/*
 * Binds the item_live_category layout, whose root is itself a TextView with no child lookups.
 * inflate creates the view and bind wraps it, so rootView and tabTv refer to the same object.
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

public final class ItemLiveCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTv;

  /**
   * Both arguments are the same view when called from bind.
   */
  private ItemLiveCategoryBinding(@NonNull TextView rootView, @NonNull TextView tabTv) {
    this.rootView = rootView;
    this.tabTv = tabTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the TextView gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left to the step below, so bind always gets the inflated TextView itself. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveCategoryBinding bind(@NonNull View rootView) {
    // The explicit check gives a null argument a NullPointerException labelled "rootView" despite
    // the @NonNull annotation, since there is no id lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the bound view, so a layout root that is not a TextView throws
    // ClassCastException here.
    TextView tabTv = (TextView) rootView;

    return new ItemLiveCategoryBinding((TextView) rootView, tabTv);
  }
}
