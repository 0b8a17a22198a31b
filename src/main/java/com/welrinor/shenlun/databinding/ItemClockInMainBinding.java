/*
 * Binds the item_clock_in_main layout, a LinearLayout root with ten required children: an
 * RImageView, two ImageViews, two nested LinearLayouts and five TextViews. bind is the single
 * point where instances are made, and the inflate overloads reach it after building the tree. It
 * walks the children in a fixed order and stops at the first missing one with a
 * NullPointerException that names its ID. Compared with the item_article_clock_in_main binding,
 * the lookups here also cover ll_watch_num and tv_num_tip.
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

public final class ItemClockInMainBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCycle;

  @NonNull
  public final TextView tvTitle;

  private ItemClockInMainBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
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

  @NonNull
  public static ItemClockInMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params during inflation; the addView below does the attaching
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_clock_in_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Lookups go ivPic, iv_state, iv_time, ll_time, ll_watch_num, tv_num_tip, tv_state, tv_time,
      // tv_time_cycle, tv_title, and each one overwrites id first. If the first six succeed and
      // tv_state fails, the message names tv_state and the last three are skipped.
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

      // A view found under this ID that is not a LinearLayout fails with ClassCastException at
      // this assignment rather than with the missing-view error.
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

      // All ten lookups succeeded to get here, so each field is non-null.
      return new ItemClockInMainBinding((LinearLayout) rootView, ivPic, ivState, ivTime, llTime,
          llWatchNum, tvNumTip, tvState, tvTime, tvTimeCycle, tvTitle);
    }
    // getResourceName yields the full package:type/entry name of the failed ID, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
