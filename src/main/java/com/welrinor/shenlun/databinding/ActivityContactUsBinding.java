/*
 * Holds typed references to the views of layout activity_contact_us: a LinearLayout root, a
 * RecyclerView dataRcv and a SmartRefreshLayout refreshLay. Either inflate overload ends in bind.
 * bind finds both children by id, builds the binding only when both exist and otherwise throws
 * naming the missing id.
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

public final class ActivityContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRcv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  private ActivityContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRcv, @NonNull SmartRefreshLayout refreshLay) {
    this.rootView = rootView;
    this.dataRcv = dataRcv;
    this.refreshLay = refreshLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root that bind expects. Attaching is done
    // by hand, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is looked up on its own under rootView, so nesting between dataRcv and refreshLay
      // is not checked. If both are absent, only dataRcv, searched first, is named.
      id = R.id.dataRcv;
      RecyclerView dataRcv = ViewBindings.findChildViewById(rootView, R.id.dataRcv);
      if (dataRcv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, R.id.refreshLay);
      if (refreshLay == null) {
        break missingId;
      }

      return new ActivityContactUsBinding((LinearLayout) rootView, dataRcv, refreshLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
