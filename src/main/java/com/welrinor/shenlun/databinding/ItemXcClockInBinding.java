/*
 * Gives typed access to ten child views of item_xc_clock_in under a LinearLayout root. The
 * children are an RImageView from the com.ruffian library, two ImageViews, two LinearLayouts and
 * five TextViews. bind finds each by id once and passes them all to the private constructor. It
 * stops at the first missing id and throws. Both inflate overloads end in bind, so every instance
 * has all ten references non-null.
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

public final class ItemXcClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Must be an RImageView in the layout. Unlike the other fields, it is looked up by the
   * camel-case id ivPic rather than an underscore id.
   */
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

  /**
   * Private, so an instance exists only after bind has found all ten children.
   */
  private ItemXcClockInBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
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
  public static ItemXcClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXcClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root. The optional parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_xc_clock_in, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXcClockInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so a break leaves id naming the first view not
    // found. The order is ivPic, iv_state, iv_time, ll_time, ll_watch_num, tv_num_tip, tv_state,
    // tv_time, tv_time_cycle, tv_title. If both tv_time and tv_title are missing, tv_time is
    // reported.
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

      // Throws ClassCastException if the root is not a LinearLayout, even after every lookup
      // succeeded.
      return new ItemXcClockInBinding((LinearLayout) rootView, ivPic, ivState, ivTime, llTime,
          llWatchNum, tvNumTip, tvState, tvTime, tvTimeCycle, tvTitle);
    }
    // Builds the message from the resource name of the id that failed, for example the full name
    // of tv_state when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
