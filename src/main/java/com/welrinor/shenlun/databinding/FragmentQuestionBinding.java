/*
 * Binds fragment_question: a LinearLayout root with a RecyclerView, an included view wrapped in
 * LayoutNoDataBinding, and a SmartRefreshLayout. inflate builds the tree from the layout resource,
 * and bind looks the three up by ID in that order, constructing the binding only when all are
 * found.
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

public final class FragmentQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRcv;

  /**
   * A nested binding rather than a View, made in bind from the view with ID empty.
   */
  @NonNull
  public final LayoutNoDataBinding empty;

  @NonNull
  public final SmartRefreshLayout refreshlay;

  private FragmentQuestionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataRcv,
      @NonNull LayoutNoDataBinding empty, @NonNull SmartRefreshLayout refreshlay) {
    this.rootView = rootView;
    this.dataRcv = dataRcv;
    this.empty = empty;
    this.refreshlay = refreshlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterward only when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // id is reassigned before each lookup, so the exception names the first missing view. For
    // example, a layout with dataRcv and empty but no refreshlay reports refreshlay, after the
    // empty binding has already been made.
    missingId: {
      id = R.id.dataRcv;
      RecyclerView dataRcv = rootView.findViewById(id);
      if (dataRcv == null) {
        break missingId;
      }

      View empty;
      id = R.id.empty;
      empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The included view is wrapped only after its own null check, so a missing include is
      // reported by ID like the other views.
      LayoutNoDataBinding binding_empty = LayoutNoDataBinding.bind(empty);

      SmartRefreshLayout refreshlay;
      id = R.id.refreshlay;
      refreshlay = rootView.findViewById(id);
      if (refreshlay == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FragmentQuestionBinding((LinearLayout) rootView, dataRcv, binding_empty,
          refreshlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
