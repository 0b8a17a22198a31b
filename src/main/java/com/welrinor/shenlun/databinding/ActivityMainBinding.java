/*
 * Wraps the activity_main layout, exposing a ViewPager2, a RadioGroup and five RadioButtons as
 * public final fields. inflate builds the tree and hands its root to bind. bind looks each view up
 * by id among the root's descendants and constructs the binding only when every lookup succeeds.
 * The first id not found causes a NullPointerException naming it, so callers that get an instance
 * can use each field without null checks.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.welrinor.shenlun.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each RadioButton is found by its own id through bind, independently of menuRg, so the binding
   * does not depend on where the buttons sit in the view tree.
   */
  @NonNull
  public final RadioButton clockInRb;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final RadioButton courseRb;

  @NonNull
  public final RadioButton discoverRb;

  @NonNull
  public final RadioButton homeRb;

  @NonNull
  public final RadioGroup menuRg;

  @NonNull
  public final RadioButton mineRb;

  /**
   * Only bind invokes this, and only with seven non-null views plus the root cast to LinearLayout.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull RadioButton clockInRb,
      @NonNull ViewPager2 contentVp, @NonNull RadioButton courseRb,
      @NonNull RadioButton discoverRb, @NonNull RadioButton homeRb, @NonNull RadioGroup menuRg,
      @NonNull RadioButton mineRb) {
    this.rootView = rootView;
    this.clockInRb = clockInRb;
    this.contentVp = contentVp;
    this.courseRb = courseRb;
    this.discoverRb = discoverRb;
    this.homeRb = homeRb;
    this.menuRg = menuRg;
    this.mineRb = mineRb;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching during inflation lets the parent shape layout
    // parameters, and the return value stays the layout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported. If homeRb and mineRb are both absent,
    // homeRb is checked fifth and named, and mineRb is never reached.
    missingId: {
      id = R.id.clockInRb;
      RadioButton clockInRb = ViewBindings.findChildViewById(rootView, id);
      if (clockInRb == null) {
        break missingId;
      }

      id = R.id.contentVp;
      // The generic result is assigned as ViewPager2, so a view of another class under contentVp
      // fails with ClassCastException here.
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.courseRb;
      RadioButton courseRb = ViewBindings.findChildViewById(rootView, id);
      if (courseRb == null) {
        break missingId;
      }

      id = R.id.discoverRb;
      RadioButton discoverRb = ViewBindings.findChildViewById(rootView, id);
      if (discoverRb == null) {
        break missingId;
      }

      id = R.id.homeRb;
      RadioButton homeRb = ViewBindings.findChildViewById(rootView, id);
      if (homeRb == null) {
        break missingId;
      }

      id = R.id.menuRg;
      RadioGroup menuRg = ViewBindings.findChildViewById(rootView, id);
      if (menuRg == null) {
        break missingId;
      }

      id = R.id.mineRb;
      RadioButton mineRb = ViewBindings.findChildViewById(rootView, id);
      if (mineRb == null) {
        break missingId;
      }

      // A root element that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, clockInRb, contentVp, courseRb,
          discoverRb, homeRb, menuRg, mineRb);
    }
    // getResourceName converts the last attempted id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
