/*
 * Binds the activity_qst layout, a LinearLayout root holding a title bar, a LinearLayout under
 * R.id.searchLay and a RecyclerView under R.id.typeRcv. inflate creates the tree unattached,
 * adding it to parent only when asked, and passes it to bind. bind looks up the three views in the
 * order searchLay, titleBar, typeRcv, then either returns the binding or throws a
 * NullPointerException naming the first missing ID.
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
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityQstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child LinearLayout separate from the root, which is kept privately and returned by getRoot.
   */
  @NonNull
  public final LinearLayout searchLay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RecyclerView typeRcv;

  private ActivityQstBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout searchLay,
      @NonNull TitleBar titleBar, @NonNull RecyclerView typeRcv) {
    this.rootView = rootView;
    this.searchLay = searchLay;
    this.titleBar = titleBar;
    this.typeRcv = typeRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQstBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters here; adding to it happens below when requested and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchLay;
      LinearLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.typeRcv;
      RecyclerView typeRcv = ViewBindings.findChildViewById(rootView, id);
      if (typeRcv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, since getRoot is declared to return one and this cast
      // fails otherwise.
      return new ActivityQstBinding((LinearLayout) rootView, searchLay, titleBar, typeRcv);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
