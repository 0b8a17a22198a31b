/*
 * Binds the region list screen's views (back button, region label, tab strip and pager) to typed
 * fields. inflate loads the layout and hands its root to bind. bind checks the six required
 * children in a fixed order, returns a binding holding all of them, or throws on the first one
 * absent. Callers use getRoot as the content view and the public fields to wire up tabs and pages.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

public final class ActivityRtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImv;

  @NonNull
  public final LinearLayout backLay;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Private: only bind creates instances, after confirming that every argument was found.
   */
  private ActivityRtListBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImv,
      @NonNull LinearLayout backLay, @NonNull TextView regionTv, @NonNull RelativeLayout rootLay,
      @NonNull TabLayout tabLay, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.backImv = backImv;
    this.backLay = backLay;
    this.regionTv = regionTv;
    this.rootLay = rootLay;
    this.tabLay = tabLay;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root carries no
    // container-specific layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false even when attaching is wanted, so attachment happens
    // once, through addView. A true attachToParent needs a non-null parent or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_rt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRtListBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that could not be found.
    int id;
    // Checks run in field order and stop at the first null. If both tabLay and vp are absent, only
    // tabLay's id is reported.
    missingId: {
      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.backLay;
      LinearLayout backLay = ViewBindings.findChildViewById(rootView, id);
      if (backLay == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      // rootLay is a RelativeLayout inside the layout, looked up like any other child. It is
      // distinct from the LinearLayout returned by getRoot.
      id = R.id.rootLay;
      RelativeLayout rootLay = ViewBindings.findChildViewById(rootView, id);
      if (rootLay == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityRtListBinding((LinearLayout) rootView, backImv, backLay, regionTv,
          rootLay, tabLay, vp);
    }
    // Only reachable through a break, where id was set just before the failed lookup, so the
    // message names that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
