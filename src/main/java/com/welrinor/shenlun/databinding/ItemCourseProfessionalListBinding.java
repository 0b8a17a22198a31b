/*
 * Binds the item_course_professional_list layout to a LinearLayout root and thirteen typed
 * descendants, found by their ids. It declares the same field names and view types as
 * ItemComplexCourseBinding but inflates and binds a different layout. Either inflate overload
 * creates the view and delegates to bind. bind checks the ids one by one and constructs the
 * binding only when all of them are found; the first missing one aborts with a
 * NullPointerException.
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

public final class ItemCourseProfessionalListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public fields all point into this view's subtree.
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
   * Receives views that bind has already confirmed are non-null, and stores them without further
   * checks.
   */
  private ItemCourseProfessionalListBinding(@NonNull LinearLayout rootView,
      @NonNull RImageView ivPic, @NonNull LinearLayout llPayNum, @NonNull LinearLayout llRealPrice,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llWatchNum,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPayNum, @NonNull TextView tvPrice,
      @NonNull RTextView tvState, @NonNull RTextView tvTag, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWatchNum) {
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

  /**
   * Passes a null parent and false, so the view gets no parent-derived layout params and stays
   * detached.
   */
  @NonNull
  public static ItemCourseProfessionalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProfessionalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching is done separately below, so inflate still
    // returns the layout's own root for bind.
    View root = inflater.inflate(R.layout.item_course_professional_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the layout root: it is cast to LinearLayout and stored as getRoot's value, and the
   * lookups search only its own subtree.
   */
  @NonNull
  public static ItemCourseProfessionalListBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup is what lets the shared error path below report the exact view
    // that failed. For instance, a missing ll_watch_num stops the block after four successful
    // lookups.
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

      // The argument order must match the constructor's parameter order. Several neighbouring
      // parameters share a type, so a swap such as llTime with llWatchNum would still compile.
      return new ItemCourseProfessionalListBinding((LinearLayout) rootView, ivPic, llPayNum,
          llRealPrice, llTime, llWatchNum, tvOldPrice, tvPayNum, tvPrice, tvState, tvTag, tvTime,
          tvTitle, tvWatchNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
