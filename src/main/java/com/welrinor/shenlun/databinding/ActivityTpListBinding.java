/*
 * Wraps the inflated activity_tp_list layout so callers reach its back bar, region text, refresh
 * layout, list and included binding through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, which finds each view under the root in a fixed order and hands them to
 * the private constructor. A view that is not found stops the search, and the method throws.
 * Instances hold only final references and are created nowhere but in bind, so a binding either
 * has every view or does not exist.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

/**
 * Holds the views of activity_tp_list: back and region bar, the empty view included as include, and
 * the refreshable paper list. Fields are non-null once bind returns.
 */
public final class ActivityTpListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the View return type of ViewBinding to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backLay;

  @NonNull
  public final RecyclerView dataRcv;

  /**
   * Binding of the layout included under the id include; its views are reached through it.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final SmartRefreshLayout refreshlay;

  @NonNull
  public final TextView regionTv;

  /**
   * Private, so every instance comes from bind and has all five views already found.
   */
  private ActivityTpListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backLay,
      @NonNull RecyclerView dataRcv, @NonNull LayoutNoDataBinding include,
      @NonNull SmartRefreshLayout refreshlay, @NonNull TextView regionTv) {
    this.rootView = rootView;
    this.backLay = backLay;
    this.dataRcv = dataRcv;
    this.include = include;
    this.refreshlay = refreshlay;
    this.regionTv = regionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTpListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a parent and is added nowhere;
    // the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTpListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_tp_list, parent, false);
    // addView runs before bind, so if a view is missing the root is already inside parent when the
    // exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTpListBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.backLay;
      LinearLayout backLay = ViewBindings.findChildViewById(rootView, id);
      if (backLay == null) {
        // Leaves the labelled block with id still set to R.id.backLay, skipping the return and
        // falling through to the throw below.
        break missingId;
      }

      id = R.id.dataRcv;
      RecyclerView dataRcv = ViewBindings.findChildViewById(rootView, id);
      if (dataRcv == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's id replaces the id of the included root, which is bound here.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // binding_include has already been built by this point, before refreshlay and regionTv are
      // looked up.
      id = R.id.refreshlay;
      SmartRefreshLayout refreshlay = ViewBindings.findChildViewById(rootView, id);
      if (refreshlay == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = ViewBindings.findChildViewById(rootView, id);
      if (regionTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityTpListBinding((LinearLayout) rootView, backLay, dataRcv, binding_include,
          refreshlay, regionTv);
    }
    // Example: with backLay, dataRcv and include present but refreshlay absent, id is
    // R.id.refreshlay, and getResourceName gives a name of the form package:id/refreshlay for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
