/*
 * Binds the fragment_discover layout, a LinearLayout root with a ViewPager2, a TabLayout, a
 * ConstraintLayout, a TextView and an ImageView. inflate creates the tree and passes its root to
 * bind, which finds the five child views by id in the order contentVp, inputTv, searchIconImv,
 * searchLay, tabLay. The first view not found stops the lookups and raises a NullPointerException
 * that names it; otherwise the private constructor stores all five together with the root.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

public final class FragmentDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final TextView inputTv;

  @NonNull
  public final ImageView searchIconImv;

  /**
   * Typed as ConstraintLayout, so if the layout puts another container class at this id, the
   * lookup in bind throws ClassCastException instead of returning a binding.
   */
  @NonNull
  public final ConstraintLayout searchLay;

  @NonNull
  public final TabLayout tabLay;

  private FragmentDiscoverBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 contentVp,
      @NonNull TextView inputTv, @NonNull ImageView searchIconImv,
      @NonNull ConstraintLayout searchLay, @NonNull TabLayout tabLay) {
    this.rootView = rootView;
    this.contentVp = contentVp;
    this.inputTv = inputTv;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
    this.tabLay = tabLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the layout root; with attachToParent true the root is
    // then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // findChildViewById searches below rootView, so only a view's id matters here, not how deeply
    // it is nested in the layout.
    missingId: {
      id = R.id.contentVp;
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.inputTv;
      TextView inputTv = ViewBindings.findChildViewById(rootView, id);
      if (inputTv == null) {
        break missingId;
      }

      id = R.id.searchIconImv;
      ImageView searchIconImv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all five lookups, so a wrong root type is reported as
      // ClassCastException, not as a missing view.
      return new FragmentDiscoverBinding((LinearLayout) rootView, contentVp, inputTv, searchIconImv,
          searchLay, tabLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
