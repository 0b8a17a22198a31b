/*
 * Binds the activity_qt_list layout, a LinearLayout root containing an image view under
 * R.id.downloadImv, a title bar, a Material TabLayout and a ViewPager2. The class only finds and
 * holds these views and does not link the tabs to the pager. bind resolves the four views in field
 * order. It throws a NullPointerException naming the first missing view, so callers never receive
 * a binding with a null field.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityQtListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView downloadImv;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 vp;

  private ActivityQtListBinding(@NonNull LinearLayout rootView, @NonNull ImageView downloadImv,
      @NonNull TabLayout tabLay, @NonNull TitleBar titleBar, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.downloadImv = downloadImv;
    this.tabLay = tabLay;
    this.titleBar = titleBar;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQtListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQtListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root; when attachToParent is true the root
    // is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qt_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQtListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order downloadImv, tabLay, titleBar, vp, with id set before each, so
      // the error message names the first absent view.
      id = R.id.downloadImv;
      ImageView downloadImv = ViewBindings.findChildViewById(rootView, id);
      if (downloadImv == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Throws a ClassCastException here, not a NullPointerException, if the layout root is not a
      // LinearLayout.
      return new ActivityQtListBinding((LinearLayout) rootView, downloadImv, tabLay, titleBar, vp);
    }
    // Only reached through a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
