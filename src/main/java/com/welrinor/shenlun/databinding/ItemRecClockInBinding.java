/*
 * Binds the seven views of the item_rec_clock_in layout under a LinearLayout root: four texts,
 * more text, a cover image and an inner LinearLayout. inflate builds the tree, adds it to a parent
 * if asked, and passes it to bind. bind resolves every id in turn and returns a binding holding
 * them all. The public final fields let callers set text, images and click listeners without
 * further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Holds the daily-event row of the home recommendations: header, cover, title, sign-ups and action.
 */
public final class ItemRecClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ciApplyNumTv;

  @NonNull
  public final TextView ciTitleTv;

  @NonNull
  public final ImageView coverImv;

  /**
   * An inner layout, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemLay;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView opTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Reached only from bind after all seven lookups succeeded, so every field refers to a view.
   */
  private ItemRecClockInBinding(@NonNull LinearLayout rootView, @NonNull TextView ciApplyNumTv,
      @NonNull TextView ciTitleTv, @NonNull ImageView coverImv, @NonNull LinearLayout itemLay,
      @NonNull TextView moreTv, @NonNull TextView opTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.ciApplyNumTv = ciApplyNumTv;
    this.ciTitleTv = ciTitleTv;
    this.coverImv = coverImv;
    this.itemLay = itemLay;
    this.moreTv = moreTv;
    this.opTv = opTv;
    this.titleTv = titleTv;
  }

  /**
   * Returns the LinearLayout type rather than View, so callers get the layout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rec_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecClockInBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    // The ids are checked in the order of their names. If both coverImv and titleTv are absent,
    // the error names coverImv, because the block breaks at the first miss and id keeps that
    // value.
    missingId: {
      id = R.id.ciApplyNumTv;
      TextView ciApplyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (ciApplyNumTv == null) {
        break missingId;
      }

      id = R.id.ciTitleTv;
      TextView ciTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ciTitleTv == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      // The lookup is typed by the variable: an itemLay id on a view that is not a LinearLayout
      // fails with ClassCastException, not the missing-view error.
      id = R.id.itemLay;
      LinearLayout itemLay = ViewBindings.findChildViewById(rootView, id);
      if (itemLay == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.opTv;
      TextView opTv = ViewBindings.findChildViewById(rootView, id);
      if (opTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemRecClockInBinding((LinearLayout) rootView, ciApplyNumTv, ciTitleTv, coverImv,
          itemLay, moreTv, opTv, titleTv);
    }
    // Only reached through a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
