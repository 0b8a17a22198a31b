/*
 * Binds the activity_region layout, whose LinearLayout root holds a single RecyclerView under
 * R.id.regionRcv. inflate builds the tree and passes it to bind, which returns the binding or
 * throws a NullPointerException naming R.id.regionRcv when that view is absent.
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

import com.welrinor.shenlun.R;

public final class ActivityRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView regionRcv;

  private ActivityRegionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView regionRcv) {
    this.rootView = rootView;
    this.regionRcv = regionRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the root is added to parent by hand, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID is passed directly and id is assigned only in the failure branch; Java's definite
      // assignment still holds, because the code after the block is reachable only through that
      // break.
      RecyclerView regionRcv = ViewBindings.findChildViewById(rootView, R.id.regionRcv);
      if (regionRcv == null) {
        id = R.id.regionRcv;
        break missingId;
      }

      // Assumes the layout root is a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActivityRegionBinding((LinearLayout) rootView, regionRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
