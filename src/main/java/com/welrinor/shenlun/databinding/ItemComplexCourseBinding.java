/*
 * Wraps one inflated item_complex_course layout and exposes thirteen of its descendant views as
 * typed final fields, keeping the root private behind getRoot. Callers either inflate the layout
 * through one of the two inflate overloads or hand an existing view to bind, and both routes end
 * in bind. bind looks up every id in a fixed order and only then calls the private constructor. A
 * binding is therefore never built with a missing view: the first absent id aborts construction
 * with a NullPointerException that names that id.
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

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class ItemComplexCourseBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; it is the same view passed to bind, cast to
   * LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final LinearLayout llPayNum;

  @NonNull
  public final LinearLayout llRealPrice;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llWatchNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RTextView tvState;

  @NonNull
  public final RTextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchNum;

  /**
   * Private, so the only way to obtain an instance is through bind, which has already checked
   * every argument for null.
   */
  private ItemComplexCourseBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
      @NonNull LinearLayout llPayNum, @NonNull LinearLayout llRealPrice,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWatchNum, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPayNum, @NonNull TextView tvPrice, @NonNull RTextView tvState,
      @NonNull RTextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvWatchNum) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llPayNum = llPayNum;
    this.llRealPrice = llRealPrice;
    this.llTime = llTime;
    this.llWatchNum = llWatchNum;
    this.tvOldPrice = tvOldPrice;
    this.tvPayNum = tvPayNum;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWatchNum = tvWatchNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComplexCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so the parent only supplies layout
   * params, then adds the view itself. Passing attachToParent true therefore needs a non-null
   * parent, since parent.addView is called on it directly.
   */
  @NonNull
  public static ItemComplexCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_complex_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComplexCourseBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource id in id before searching, so breaking out of this block
    // leaves id pointing at the first view that was not found; the ids after it are never checked.
    missingId: {
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_pay_num;
      LinearLayout llPayNum = rootView.findViewById(id);
      if (llPayNum == null) {
        break missingId;
      }

      id = R.id.ll_real_price;
      LinearLayout llRealPrice = rootView.findViewById(id);
      if (llRealPrice == null) {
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

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_num;
      TextView tvPayNum = rootView.findViewById(id);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      RTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      RTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_num;
      TextView tvWatchNum = rootView.findViewById(id);
      if (tvWatchNum == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException, even after all lookups have succeeded.
      return new ItemComplexCourseBinding((LinearLayout) rootView, ivPic, llPayNum, llRealPrice,
          llTime, llWatchNum, tvOldPrice, tvPayNum, tvPrice, tvState, tvTag, tvTime, tvTitle,
          tvWatchNum);
    }
    // getResourceName turns the numeric id into its full resource name for a readable message, for
    // example a name ending in id/ll_time if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
