/*
 * Holds typed references to the views of the fragment_sl_course_fragment layout, a LinearLayout
 * root with a TabLayout and a ViewPager2 inside. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child by ID and either wraps the root and children in
 * a new instance or throws a NullPointerException naming the first child not found.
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

public final class FragmentSlCourseFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categoryTabLay;

  @NonNull
  public final ViewPager2 courseVp;

  private FragmentSlCourseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout categoryTabLay, @NonNull ViewPager2 courseVp) {
    this.rootView = rootView;
    this.categoryTabLay = categoryTabLay;
    this.courseVp = courseVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlCourseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlCourseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root can take layout params from it, and false keeps the
    // inflater from attaching, which is done below instead; parent must therefore be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sl_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlCourseFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.categoryTabLay;
      TabLayout categoryTabLay = rootView.findViewById(id);
      if (categoryTabLay == null) {
        break missingId;
      }

      id = R.id.courseVp;
      ViewPager2 courseVp = rootView.findViewById(id);
      if (courseVp == null) {
        break missingId;
      }

      return new FragmentSlCourseFragmentBinding((LinearLayout) rootView, categoryTabLay, courseVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
