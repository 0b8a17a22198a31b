/*
 * View binding for the course comment detail screen: inflate builds the layout without attaching
 * it and passes the root to bind. bind looks up eighteen child views by id and stops at the first
 * one missing. On success every field is a non-null view found under the root. On failure the
 * missing view's resource name goes into a NullPointerException, so a layout change that drops or
 * renames an id fails at bind time rather than at first use.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

/**
 * Holds the course header, comment list and bottom bar of
 * activity_course_professional_comment_detail_list. The root must be a LinearLayout.
 */
public final class ActivityCourseProfessionalCommentDetailListBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCommentCondition;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RecyclerView rvComment;

  /**
   * TitleBar is the app's own widget; the binding only needs a view of that type with this id in
   * the layout.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCourseMaxNum;

  @NonNull
  public final TextView tvCourseTimeTip;

  @NonNull
  public final TextView tvFailState;

  @NonNull
  public final TextView tvPaid;

  @NonNull
  public final TextView tvRemind;

  @NonNull
  public final TextView tvRemindNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  /**
   * Private: instances come only from bind, which has already checked every view.
   */
  private ActivityCourseProfessionalCommentDetailListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivPic, @NonNull LinearLayout llCommentCondition,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlNoData,
      @NonNull RecyclerView rvComment, @NonNull TitleBar titleBar, @NonNull TextView tvBuyNum,
      @NonNull TextView tvComment, @NonNull TextView tvCommentCondition,
      @NonNull TextView tvCommentNum, @NonNull TextView tvCourseMaxNum,
      @NonNull TextView tvCourseTimeTip, @NonNull TextView tvFailState, @NonNull TextView tvPaid,
      @NonNull TextView tvRemind, @NonNull TextView tvRemindNum, @NonNull TextView tvTitle,
      @NonNull TextView tvWatch) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.llCommentCondition = llCommentCondition;
    this.rlBottom = rlBottom;
    this.rlNoData = rlNoData;
    this.rvComment = rvComment;
    this.titleBar = titleBar;
    this.tvBuyNum = tvBuyNum;
    this.tvComment = tvComment;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentNum = tvCommentNum;
    this.tvCourseMaxNum = tvCourseMaxNum;
    this.tvCourseTimeTip = tvCourseTimeTip;
    this.tvFailState = tvFailState;
    this.tvPaid = tvPaid;
    this.tvRemind = tvRemind;
    this.tvRemindNum = tvRemindNum;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same view that was passed to bind, so it stays the root even after being attached to a
    // parent.
    return rootView;
  }

  /**
   * Shorthand for an unattached inflate, as an activity uses before setContentView.
   */
  @NonNull
  public static ActivityCourseProfessionalCommentDetailListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseProfessionalCommentDetailListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_course_professional_comment_detail_list, parent, false);
    if (attachToParent) {
      // Done after inflation, so bind sees the same tree either way.
      parent.addView(root);
    }
    // Inflating and attaching never check ids; only bind does.
    return bind(root);
  }

  @NonNull
  public static ActivityCourseProfessionalCommentDetailListBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    // A labeled block lets any failed lookup leave with one break, skipping the constructor and
    // falling through to the throw below.
    missingId: {
      // findChildViewById searches only the root's descendants, so a view with this id elsewhere
      // in the window does not count.
      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_comment_condition;
      LinearLayout llCommentCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCondition == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_no_data;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      // titleBar is the one camel-case id here; the lookup uses it exactly as the layout declares
      // it.
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of id, so with both tv_title and tv_watch missing, the
      // error names tv_title.
      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment_condition;
      TextView tvCommentCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCondition == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_course_max_num;
      TextView tvCourseMaxNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseMaxNum == null) {
        break missingId;
      }

      id = R.id.tv_course_time_tip;
      TextView tvCourseTimeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_fail_state;
      TextView tvFailState = ViewBindings.findChildViewById(rootView, id);
      if (tvFailState == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      TextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_num;
      TextView tvRemindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; passing it means all eighteen views exist.
      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityCourseProfessionalCommentDetailListBinding((LinearLayout) rootView, ivPic,
          llCommentCondition, rlBottom, rlNoData, rvComment, titleBar, tvBuyNum, tvComment,
          tvCommentCondition, tvCommentNum, tvCourseMaxNum, tvCourseTimeTip, tvFailState, tvPaid,
          tvRemind, tvRemindNum, tvTitle, tvWatch);
    }
    // Runs only after a break, when id still holds the missing view's id; getResourceName gives
    // the package:type/entry form, for example one ending in id/tv_watch.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers need no try block, and the message carries the
    // name into the crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
