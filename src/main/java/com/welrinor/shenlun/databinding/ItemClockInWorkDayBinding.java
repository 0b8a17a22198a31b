/*
 * Binds the item_clock_in_work_day layout, whose RelativeLayout root holds a submission ImageView,
 * a content LinearLayout and day and weekday TextViews. Both inflate paths inflate without
 * attaching, optionally call addView, and finish in bind. bind checks the four children in the
 * order ivIsWorkSubmitted, llContent, tvDay, tvWeekDay. The first absent one stops the search, and
 * its resource name goes into the exception. The layout field is the root cast, so it and getRoot
 * return the same RelativeLayout.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemClockInWorkDayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivIsWorkSubmitted;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvWeekDay;

  private ItemClockInWorkDayBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivIsWorkSubmitted, @NonNull RelativeLayout layout,
      @NonNull LinearLayout llContent, @NonNull TextView tvDay, @NonNull TextView tvWeekDay) {
    this.rootView = rootView;
    this.ivIsWorkSubmitted = ivIsWorkSubmitted;
    this.layout = layout;
    this.llContent = llContent;
    this.tvDay = tvDay;
    this.tvWeekDay = tvWeekDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInWorkDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInWorkDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the item root rather than the parent.
    // When attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_clock_in_work_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInWorkDayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivIsWorkSubmitted;
      ImageView ivIsWorkSubmitted = ViewBindings.findChildViewById(rootView, id);
      if (ivIsWorkSubmitted == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it cannot be missing; the cast throws
      // ClassCastException if the inflated root is not a RelativeLayout.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvWeekDay;
      TextView tvWeekDay = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekDay == null) {
        break missingId;
      }

      return new ItemClockInWorkDayBinding((RelativeLayout) rootView, ivIsWorkSubmitted, layout,
          llContent, tvDay, tvWeekDay);
    }
    // id still holds the last id tried, which is the one that came back null. For example, if
    // tvDay is absent the message names tvDay's resource, and tvWeekDay is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
