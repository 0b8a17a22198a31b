/*
 * View binding for the footprint screen: inflate makes the layout without attaching it, and bind
 * finds the ViewPager2 and the TabLayout by id. It throws a NullPointerException that names the
 * first id it cannot find. The two views are looked up separately, and bind does not connect the
 * tabs to the pages.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

/**
 * Holds the tabs and pager of activity_my_footprint; every field is non-null once bind returns.
 */
public final class ActivityMyFootprintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 dataVp;

  /**
   * TabLayout comes from the Material components library.
   */
  @NonNull
  public final TabLayout tabLay;

  /**
   * Private; only bind constructs it, after both lookups have passed.
   */
  private ActivityMyFootprintBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 dataVp,
      @NonNull TabLayout tabLay) {
    this.rootView = rootView;
    this.dataVp = dataVp;
    this.tabLay = tabLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_footprint, parent, false);
    if (attachToParent) {
      // Added after inflation, so the root joins parent as its last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyFootprintBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.dataVp;
      // With both ids absent, dataVp is checked first and is the one reported.
      ViewPager2 dataVp = ViewBindings.findChildViewById(rootView, id);
      if (dataVp == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMyFootprintBinding((LinearLayout) rootView, dataVp, tabLay);
    }
    // Reached only through a break; getResourceName turns the int id into its readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
