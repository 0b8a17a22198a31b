/*
 * Binds the six views of the item_rec_live_video layout under a LinearLayout root: title,
 * subtitle, action and more texts, a cover image and an inner LinearLayout. inflate builds the
 * tree and passes it to bind. bind resolves each id in a set order and creates the binding, or
 * throws with the first id it could not find. The fields are public and final, so callers fill the
 * row directly.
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
 * Holds the live row of the home recommendations: header, cover, subtitle and action.
 */
public final class ItemRecLiveVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImv;

  /**
   * An inner layout, distinct from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout lvItemLay;

  @NonNull
  public final TextView lvOpTv;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; bind passes it views that were all found, so no field is null.
   */
  private ItemRecLiveVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView coverImv,
      @NonNull LinearLayout lvItemLay, @NonNull TextView lvOpTv, @NonNull TextView moreTv,
      @NonNull TextView subTitleTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.lvItemLay = lvItemLay;
    this.lvOpTv = lvOpTv;
    this.moreTv = moreTv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecLiveVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root takes no layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecLiveVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_rec_live_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecLiveVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    // The order is coverImv, lvItemLay, lvOpTv, moreTv, subTitleTv, titleTv. With lvOpTv and
    // titleTv both gone, the message names lvOpTv.
    missingId: {
      id = R.id.coverImv;
      ImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      // The variable's type performs the cast: a view with this id that is not a LinearLayout
      // throws ClassCastException at this assignment.
      id = R.id.lvItemLay;
      LinearLayout lvItemLay = ViewBindings.findChildViewById(rootView, id);
      if (lvItemLay == null) {
        break missingId;
      }

      id = R.id.lvOpTv;
      TextView lvOpTv = ViewBindings.findChildViewById(rootView, id);
      if (lvOpTv == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemRecLiveVideoBinding((LinearLayout) rootView, coverImv, lvItemLay, lvOpTv,
          moreTv, subTitleTv, titleTv);
    }
    // Reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
