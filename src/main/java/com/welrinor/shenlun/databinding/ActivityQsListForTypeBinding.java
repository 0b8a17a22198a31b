/*
 * Binds the activity_qs_list_for_type layout, a LinearLayout root with a title bar and a
 * RecyclerView held by a SmartRefreshLayout. The one-argument inflate delegates to the
 * three-argument one, which hands the inflated tree to bind. bind resolves the three children in a
 * fixed order and throws a NullPointerException with the resource name of the first one it cannot
 * find. A returned binding therefore always has every field set.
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
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityQsListForTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRcv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  @NonNull
  public final TitleBar titleBar;

  private ActivityQsListForTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRcv, @NonNull SmartRefreshLayout refreshLay,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.dataRcv = dataRcv;
    this.refreshLay = refreshLay;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsListForTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the returned root is detached and has no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsListForTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_qs_list_for_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsListForTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here decides which ID the error reports: dataRcv, then refreshLay, then
      // titleBar.
      id = R.id.dataRcv;
      RecyclerView dataRcv = ViewBindings.findChildViewById(rootView, id);
      if (dataRcv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQsListForTypeBinding((LinearLayout) rootView, dataRcv, refreshLay,
          titleBar);
    }
    // getResourceName converts the int ID in id into the package:type/name form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
