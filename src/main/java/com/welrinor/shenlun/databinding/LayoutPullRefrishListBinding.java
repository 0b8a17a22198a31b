/*
 * Binds the pull-to-refresh list layout, whose root is itself a CustomSmartRefreshLayout holding a
 * RecyclerView with id rv_list. inflate builds R.layout.layout_pull_refrish_list unattached, adds
 * it to the parent only on request, then calls bind. bind is also the entry point for a view that
 * is already inflated. Only the RecyclerView is looked up, and a missing rv_list raises a
 * NullPointerException that names that id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.CustomSmartRefreshLayout;

public final class LayoutPullRefrishListBinding implements ViewBinding {
  @NonNull
  private final CustomSmartRefreshLayout rootView;

  @NonNull
  public final CustomSmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  private LayoutPullRefrishListBinding(@NonNull CustomSmartRefreshLayout rootView,
      @NonNull CustomSmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public CustomSmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPullRefrishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPullRefrishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_pull_refrish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPullRefrishListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The refresh layout is the root itself, so refreshLayout and getRoot return the same
      // object. A root of another type fails this cast with ClassCastException before any lookup.
      CustomSmartRefreshLayout refreshLayout = (CustomSmartRefreshLayout) rootView;

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutPullRefrishListBinding((CustomSmartRefreshLayout) rootView, refreshLayout,
          rvList);
    }
    // Reached only through the break above, so id is always R.id.rv_list here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
