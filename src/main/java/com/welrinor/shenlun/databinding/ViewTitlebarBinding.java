/*
 * Binds the view_titlebar layout to typed fields for the back icon, two image menus, a text menu,
 * the title and a divider line. The inflate overloads inflate the layout and hand its root to
 * bind. bind resolves all six children in a fixed order and casts the root to ConstraintLayout.
 * The first child it cannot find ends the lookups with a NullPointerException that carries that
 * view's resource name.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ViewTitlebarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aMenuImv;

  @NonNull
  public final ImageView bMenuImv;

  @NonNull
  public final ImageView backImv;

  /**
   * Held as a plain View, so any widget type carrying this ID satisfies the binding.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView textMenuTv;

  @NonNull
  public final TextView titleTv;

  private ViewTitlebarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aMenuImv,
      @NonNull ImageView bMenuImv, @NonNull ImageView backImv, @NonNull View line,
      @NonNull TextView textMenuTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.aMenuImv = aMenuImv;
    this.bMenuImv = bMenuImv;
    this.backImv = backImv;
    this.line = line;
    this.textMenuTv = textMenuTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the parent only shapes layout params; addView below
    // attaches it on request and needs a non-null parent then.
    View root = inflater.inflate(R.layout.view_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run aMenuImv, bMenuImv, backImv, line, textMenuTv, titleTv; if several are missing,
    // only the first in this order is reported, because id keeps the value that failed.
    missingId: {
      id = R.id.aMenuImv;
      ImageView aMenuImv = ViewBindings.findChildViewById(rootView, id);
      if (aMenuImv == null) {
        break missingId;
      }

      id = R.id.bMenuImv;
      ImageView bMenuImv = ViewBindings.findChildViewById(rootView, id);
      if (bMenuImv == null) {
        break missingId;
      }

      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textMenuTv;
      TextView textMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (textMenuTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast is done only after every child is found, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than the missing-view message.
      return new ViewTitlebarBinding((ConstraintLayout) rootView, aMenuImv, bMenuImv, backImv, line,
          textMenuTv, titleTv);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
