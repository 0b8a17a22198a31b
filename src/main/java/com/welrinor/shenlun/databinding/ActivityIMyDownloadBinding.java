/*
 * Inflates or wraps the activity_i_my_download layout, exposing its LinearLayout root, a TabLayout
 * and a ViewPager2. Both inflate overloads funnel into bind, which finds each view by id and
 * throws on the first missing one.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

public final class ActivityIMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categoryTabLay;

  @NonNull
  public final ViewPager2 vp;

  private ActivityIMyDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout categoryTabLay, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.categoryTabLay = categoryTabLay;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching is done
    // afterwards if requested, and bind always works on the inflated root.
    View root = inflater.inflate(R.layout.activity_i_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIMyDownloadBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // categoryTabLay is checked before vp. When both are missing, only categoryTabLay is reported
    // because the block breaks on the first failure.
    missingId: {
      id = R.id.categoryTabLay;
      TabLayout categoryTabLay = rootView.findViewById(id);
      if (categoryTabLay == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = rootView.findViewById(id);
      if (vp == null) {
        break missingId;
      }

      // Runs only when both views were found. The root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new ActivityIMyDownloadBinding((LinearLayout) rootView, categoryTabLay, vp);
    }
    // Turns the numeric id held at the break into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
