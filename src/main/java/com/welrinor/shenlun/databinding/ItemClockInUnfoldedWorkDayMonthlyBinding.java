/*
 * Wraps the item_clock_in_unfolded_work_day_monthly layout so callers get typed references to its
 * LinearLayout root, its RecyclerView and its section title TextView. Both inflate overloads end
 * in bind, which looks up each required child by id. It then either builds the holder or throws,
 * naming the first child it could not find. The layout field and getRoot refer to the same object,
 * because bind casts the root itself instead of searching for it.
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

import com.welrinor.shenlun.R;

public final class ItemClockInUnfoldedWorkDayMonthlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvSectionTitle;

  private ItemClockInUnfoldedWorkDayMonthlyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull RecyclerView rv, @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.rv = rv;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInUnfoldedWorkDayMonthlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInUnfoldedWorkDayMonthlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are generated from it, but attaching is
    // left to the explicit addView below. So attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_clock_in_unfolded_work_day_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInUnfoldedWorkDayMonthlyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // No lookup happens here: the root itself is cast, so a root that is not a LinearLayout
      // fails with ClassCastException before any child is checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      return new ItemClockInUnfoldedWorkDayMonthlyBinding((LinearLayout) rootView, layout, rv,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
