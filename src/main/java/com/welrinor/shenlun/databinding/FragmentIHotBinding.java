/*
 * Binds the fragment_i_hot layout. inflate builds the view tree, and bind finds the TabLayout and
 * ViewPager2 inside the LinearLayout root, failing with a NullPointerException that names the
 * first missing ID.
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

public final class FragmentIHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout categoryTabLay;

  @NonNull
  public final ViewPager2 courseVp;

  private FragmentIHotBinding(@NonNull LinearLayout rootView,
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
  public static FragmentIHotBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately through addView, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_i_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIHotBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Lookups run in order, categoryTabLay then courseVp; id keeps the last ID tried, which is the
    // one reported if a lookup returns null.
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

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new FragmentIHotBinding((LinearLayout) rootView, categoryTabLay, courseVp);
    }
    // The numeric ID is converted to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
