/*
 * Holds typed references to the views of the activity_live layout so callers can reach them
 * without repeated id lookups. The static inflate methods build the view tree and hand its root to
 * bind. bind looks up each of the nine required children by id and, only when all are found,
 * passes them to the private constructor. The first absent id stops the lookup with a
 * NullPointerException naming that id, so a returned instance has every public field non-null. The
 * fields are final and set once, so an instance keeps pointing at the same views for its whole
 * life.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityLiveBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView categoryRcv;

  @NonNull
  public final RecyclerView liveRcv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  @NonNull
  public final RecyclerView replayRcv;

  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeableImageView topLiveImv;

  @NonNull
  public final TextView topOpTv;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching it is
   * null.
   */
  private ActivityLiveBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull RecyclerView categoryRcv, @NonNull RecyclerView liveRcv,
      @NonNull SmartRefreshLayout refreshLay, @NonNull RecyclerView replayRcv,
      @NonNull TabLayout tabLay, @NonNull TitleBar titleBar,
      @NonNull ShapeableImageView topLiveImv, @NonNull TextView topOpTv) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.categoryRcv = categoryRcv;
    this.liveRcv = liveRcv;
    this.refreshLay = refreshLay;
    this.replayRcv = replayRcv;
    this.tabLay = tabLay;
    this.titleBar = titleBar;
    this.topLiveImv = topLiveImv;
    this.topOpTv = topOpTv;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, the class bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout parameters, and
    // attaching is done separately below so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    // A true attachToParent with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and only the first missing one is reported. If appBarLayout and
    // categoryRcv exist but liveRcv does not, the third check breaks out with id still equal to
    // R.id.liveRcv, the last six lookups are skipped, and the message names liveRcv.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.categoryRcv;
      RecyclerView categoryRcv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRcv == null) {
        break missingId;
      }

      id = R.id.liveRcv;
      RecyclerView liveRcv = ViewBindings.findChildViewById(rootView, id);
      if (liveRcv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.replayRcv;
      RecyclerView replayRcv = ViewBindings.findChildViewById(rootView, id);
      if (replayRcv == null) {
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

      id = R.id.topLiveImv;
      ShapeableImageView topLiveImv = ViewBindings.findChildViewById(rootView, id);
      if (topLiveImv == null) {
        break missingId;
      }

      id = R.id.topOpTv;
      TextView topOpTv = ViewBindings.findChildViewById(rootView, id);
      if (topOpTv == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException, even after
      // every child was found.
      return new ActivityLiveBinding((LinearLayout) rootView, appBarLayout, categoryRcv, liveRcv,
          refreshLay, replayRcv, tabLay, titleBar, topLiveImv, topOpTv);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
