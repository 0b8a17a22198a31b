/*
 * Binds the activity_my_clockins layout, caching its ViewPager2 and TabLayout together with the
 * LinearLayout root. inflate goes through bind, which finds each child once and throws, naming the
 * first one it cannot find. The binding only holds the views; it does not link the tabs to the
 * pager.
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

public final class ActivityMyClockinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 dataVp;

  @NonNull
  public final TabLayout tabLay;

  private ActivityMyClockinsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 dataVp,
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
  public static ActivityMyClockinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyClockinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that bind receives the layout root. Attaching is then done by
    // hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_clockins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyClockinsBinding bind(@NonNull View rootView) {
    int id;
    // dataVp is searched first, then tabLay. id keeps the ID of the current search so the break
    // reports the right one.
    missingId: {
      id = R.id.dataVp;
      ViewPager2 dataVp = rootView.findViewById(id);
      if (dataVp == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = rootView.findViewById(id);
      if (tabLay == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityMyClockinsBinding((LinearLayout) rootView, dataVp, tabLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
