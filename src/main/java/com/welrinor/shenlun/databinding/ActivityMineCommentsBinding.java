/*
 * Binds the activity_mine_comments layout: a comment RecyclerView, a SmartRefreshLayout and an
 * included no-data section, all under a LinearLayout root. The included section is stored as its
 * own LayoutNoDataBinding rather than a plain view, so callers reach its children through that
 * nested object. Both inflate overloads end in bind, which resolves each child once and throws,
 * naming the first ID it could not find.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class ActivityMineCommentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by LayoutNoDataBinding.bind from the included view with ID noDataLay.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLay;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private ActivityMineCommentsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding noDataLay, @NonNull RecyclerView rvComment,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.noDataLay = noDataLay;
    this.rvComment = rvComment;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than a parent. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_mine_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noDataLay;
      // Fetched as a plain View, since only the nested binding needs its concrete type. That
      // nested bind runs before rv_comment is looked up.
      View noDataLay = rootView.findViewById(id);
      if (noDataLay == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noDataLay = LayoutNoDataBinding.bind(noDataLay);

      id = R.id.rv_comment;
      RecyclerView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityMineCommentsBinding((LinearLayout) rootView, binding_noDataLay, rvComment,
          smartRefreshLayout);
    }
    // id holds the first lookup that returned null, checked in the order noDataLay, rv_comment,
    // smartRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
