/*
 * Gives typed access to the views of the activity_search_result_of_type layout, either by
 * inflating that layout or by binding an existing tree. Both inflate overloads end in bind. bind
 * looks up seven ids in a fixed order, wrapping the empty view in a ViewEmptyBinding along the
 * way. It constructs the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class ActivitySearchResultOfTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImv;

  @NonNull
  public final RecyclerView dataRcv;

  @NonNull
  public final ViewEmptyBinding empty;

  /**
   * Declared as a TextView here, unlike the EditText on the combined results screen. Only TextView
   * methods are available on it.
   */
  @NonNull
  public final TextView inputEdt;

  /**
   * A SmartRefreshLayout from the scwang library. Its id must resolve to that class, or the lookup
   * throws a ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final SmartRefreshLayout refreshLay;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  private ActivitySearchResultOfTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImv, @NonNull RecyclerView dataRcv, @NonNull ViewEmptyBinding empty,
      @NonNull TextView inputEdt, @NonNull SmartRefreshLayout refreshLay,
      @NonNull ImageView searchIconImv, @NonNull ConstraintLayout searchLay) {
    this.rootView = rootView;
    this.backImv = backImv;
    this.dataRcv = dataRcv;
    this.empty = empty;
    this.inputEdt = inputEdt;
    this.refreshLay = refreshLay;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultOfTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultOfTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_search_result_of_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchResultOfTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Order matters for the error message: backImv is checked first, so it is reported even if
      // later ids are also missing.
      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.dataRcv;
      RecyclerView dataRcv = ViewBindings.findChildViewById(rootView, id);
      if (dataRcv == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Wrapped before inputEdt is looked up, so a failure inside ViewEmptyBinding.bind surfaces
      // before any later missing id.
      ViewEmptyBinding binding_empty = ViewEmptyBinding.bind(empty);

      id = R.id.inputEdt;
      TextView inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.searchIconImv;
      ImageView searchIconImv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all seven lookups succeed. A non-LinearLayout
      // root with every id present throws a ClassCastException here.
      return new ActivitySearchResultOfTypeBinding((LinearLayout) rootView, backImv, dataRcv,
          binding_empty, inputEdt, refreshLay, searchIconImv, searchLay);
    }
    // Reached only through a break, with id holding the unresolved id. Its resource name becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
