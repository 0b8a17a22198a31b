/*
 * Wraps the dialog_clock_in_rule layout so callers reach its root LinearLayout and three TextViews
 * through final fields instead of repeated lookups. Either inflate overload builds the view tree
 * and hands it to bind, which looks up each child by id and throws if any is absent; bind can also
 * be called directly on a tree inflated elsewhere.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogClockInRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView suerTv;

  @NonNull
  public final TextView titleTv;

  private DialogClockInRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView suerTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.suerTv = suerTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, while
    // attaching is left to the explicit addView below; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_clock_in_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInRuleBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id last looked up, so breaking out of this block lets the message below
    // name the first missing view, for example suerTv when contentTv was found but suerTv was not.
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.suerTv;
      TextView suerTv = ViewBindings.findChildViewById(rootView, id);
      if (suerTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogClockInRuleBinding((LinearLayout) rootView, contentTv, suerTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
