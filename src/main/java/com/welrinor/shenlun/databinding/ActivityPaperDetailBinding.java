/*
 * Finds the ViewPager2 paperVp and the TabLayout tabLay in the activity_paper_detail layout and
 * keeps them together with its LinearLayout root. inflate inflates the layout, adds it to a parent
 * if asked, and hands it to bind. bind creates an instance only if both ids are found below the
 * root.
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

public final class ActivityPaperDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 paperVp;

  @NonNull
  public final TabLayout tabLay;

  private ActivityPaperDetailBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 paperVp,
      @NonNull TabLayout tabLay) {
    this.rootView = rootView;
    this.paperVp = paperVp;
    this.tabLay = tabLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaperDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout root comes back instead of parent; attaching is
    // done by hand below, and attachToParent = true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_paper_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaperDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // paperVp is checked first, so if both views are absent the message names paperVp and tabLay
    // is never looked up.
    missingId: {
      id = R.id.paperVp;
      ViewPager2 paperVp = ViewBindings.findChildViewById(rootView, id);
      if (paperVp == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      // The tabs and pager are only collected here; linking tabLay to paperVp is left to the code
      // that uses this binding.
      return new ActivityPaperDetailBinding((LinearLayout) rootView, paperVp, tabLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
