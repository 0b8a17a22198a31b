/*
 * View binding for the downloads screen: inflate builds the layout unattached, and bind looks up
 * the pager, the two radio buttons and their group in alphabetical order of id. It returns all
 * four, or throws a NullPointerException that names the first one missing. The root is a
 * LinearLayout.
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

/**
 * Holds the tab group, its two buttons and the pager of activity_my_download. The buttons' ids are
 * what the group reports as checked.
 */
public final class ActivityMyDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is non-null once bind returns, since any missing id throws before
   * construction.
   */
  @NonNull
  public final ViewPager2 dataVp;

  @NonNull
  public final RadioButton docRb;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final RadioButton videoRb;

  /**
   * Private, so only bind builds an instance, after all four lookups.
   */
  private ActivityMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 dataVp,
      @NonNull RadioButton docRb, @NonNull RadioGroup tabGroup, @NonNull RadioButton videoRb) {
    this.rootView = rootView;
    this.dataVp = dataVp;
    this.docRb = docRb;
    this.tabGroup = tabGroup;
    this.videoRb = videoRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      // dataVp comes first because lookups run in id order, so with several ids missing, the error
      // names dataVp.
      id = R.id.dataVp;
      ViewPager2 dataVp = ViewBindings.findChildViewById(rootView, id);
      if (dataVp == null) {
        break missingId;
      }

      id = R.id.docRb;
      RadioButton docRb = ViewBindings.findChildViewById(rootView, id);
      if (docRb == null) {
        break missingId;
      }

      // The group is found independently of its buttons; bind does not check that the buttons sit
      // inside it.
      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.videoRb;
      RadioButton videoRb = ViewBindings.findChildViewById(rootView, id);
      if (videoRb == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityMyDownloadBinding((LinearLayout) rootView, dataVp, docRb, tabGroup,
          videoRb);
    }
    // id holds the last value assigned, which is the view that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name, for example one ending in id/videoRb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
