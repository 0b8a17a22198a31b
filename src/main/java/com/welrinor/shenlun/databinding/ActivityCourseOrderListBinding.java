/*
 * Gives typed access to the three required views of the activity_course_order_list layout, one of
 * them a Material TabLayout. The inflate overloads build the layout and pass its root to bind.
 * bind checks rv, tab and titleBar in that order, creates the binding only if all three exist, and
 * otherwise throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityCourseOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecycleView rv;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Private, so instances come only from bind after every lookup succeeded.
   */
  private ActivityCourseOrderListBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshRecycleView rv, @NonNull TabLayout tab, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rv = rv;
    this.tab = tab;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below only when
    // attachToParent is true, and a null parent in that case throws.
    View root = inflater.inflate(R.layout.activity_course_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseOrderListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Checks stop at the first null: with tab and titleBar both missing, only tab is reported,
    // because the break happens while id holds tab's ID.
    missingId: {
      id = R.id.rv;
      PullRefreshRecycleView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws a ClassCastException if the layout's root has
      // another type, even though all three lookups passed.
      return new ActivityCourseOrderListBinding((LinearLayout) rootView, rv, tab, titleBar);
    }
    // getResourceName expands the numeric ID into its package:type/entry form, so the message
    // reads as the resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
