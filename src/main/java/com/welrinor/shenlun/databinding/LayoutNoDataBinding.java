/*
 * Holds typed references for the layout_no_data layout: a LinearLayout root with an image and a
 * text. bind looks up the image and the text by id and reuses the root itself as noDataLay. If
 * either child is absent, it throws an exception naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Generated from Android layout "layout_no_data.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivNoData;

  /**
   * The same object as rootView, not a separate child, so getRoot and noDataLay give one
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout noDataLay;

  @NonNull
  public final TextView noDataTextTv;

  private LayoutNoDataBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivNoData,
      @NonNull LinearLayout noDataLay, @NonNull TextView noDataTextTv) {
    this.rootView = rootView;
    this.ivNoData = ivNoData;
    this.noDataLay = noDataLay;
    this.noDataTextTv = noDataTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent if one is given, but is attached only by the
    // explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    missingId: {
      // The image is checked before the text; if both are absent, the message names ivNoData.
      id = R.id.ivNoData;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view, so the cast alone supplies noDataLay
      // and it can never take the missing-view path.
      LinearLayout noDataLay = (LinearLayout) rootView;

      id = R.id.noDataTextTv;
      TextView noDataTextTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTextTv == null) {
        break missingId;
      }

      return new LayoutNoDataBinding((LinearLayout) rootView, ivNoData, noDataLay, noDataTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
