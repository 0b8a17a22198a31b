/*
 * Binds the item_i_clock_in layout to a LinearLayout root and ten typed children: an RImageView,
 * two ImageViews, two LinearLayouts and five TextViews. Both inflate overloads produce the view
 * and call bind. bind searches for each id in the same order as the fields and builds the binding
 * only when every one is present; otherwise it throws a NullPointerException naming the first id
 * it missed. In this binding, tvState is declared as a plain TextView.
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

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

public final class ItemIClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWatchNum;

  @NonNull
  public final TextView tvNumTip;

  /**
   * Typed as TextView, so bind accepts any TextView subclass with id tv_state, and callers get
   * only TextView methods unless they cast.
   */
  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCycle;

  @NonNull
  public final TextView tvTitle;

  private ItemIClockInBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
      @NonNull ImageView ivState, @NonNull ImageView ivTime, @NonNull LinearLayout llTime,
      @NonNull LinearLayout llWatchNum, @NonNull TextView tvNumTip, @NonNull TextView tvState,
      @NonNull TextView tvTime, @NonNull TextView tvTimeCycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.llTime = llTime;
    this.llWatchNum = llWatchNum;
    this.tvNumTip = tvNumTip;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTimeCycle = tvTimeCycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the view is created detached and without a
   * parent's layout params.
   */
  @NonNull
  public static ItemIClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the given parent with attachToRoot false lets the parent generate layout
    // params, while leaving attachment to the addView call below.
    View root = inflater.inflate(R.layout.item_i_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIClockInBinding bind(@NonNull View rootView) {
    int id;
    // A single labeled block replaces ten separate throw sites: every failed lookup breaks out to
    // the shared message code after the block.
    missingId: {
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_watch_num;
      LinearLayout llWatchNum = rootView.findViewById(id);
      if (llWatchNum == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = rootView.findViewById(id);
      if (tvNumTip == null) {
        break missingId;
      }

      // The generic findViewById result is assigned to TextView, so a non-TextView carrying
      // tv_state would raise ClassCastException here rather than the missing-id exception.
      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_cycle;
      TextView tvTimeCycle = rootView.findViewById(id);
      if (tvTimeCycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemIClockInBinding((LinearLayout) rootView, ivPic, ivState, ivTime, llTime,
          llWatchNum, tvNumTip, tvState, tvTime, tvTimeCycle, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
