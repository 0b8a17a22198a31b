/*
 * Binds the fragment_discover_recs layout, a LinearLayout root with a RecyclerView, recsRcv, and a
 * SmartRefreshLayout from the SmartRefresh library, refreshLay. inflate creates the tree and
 * forwards its root to bind. bind requires both views, looks up recsRcv before refreshLay, and
 * throws a NullPointerException naming the first one missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class FragmentDiscoverRecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recsRcv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  private FragmentDiscoverRecsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recsRcv, @NonNull SmartRefreshLayout refreshLay) {
    this.rootView = rootView;
    this.recsRcv = recsRcv;
    this.refreshLay = refreshLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscoverRecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverRecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_discover_recs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscoverRecsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If both views are absent, only recsRcv is reported, because the break happens before
    // refreshLay is tried.
    missingId: {
      id = R.id.recsRcv;
      RecyclerView recsRcv = ViewBindings.findChildViewById(rootView, id);
      if (recsRcv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      // Both lookups have passed here; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new FragmentDiscoverRecsBinding((LinearLayout) rootView, recsRcv, refreshLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
