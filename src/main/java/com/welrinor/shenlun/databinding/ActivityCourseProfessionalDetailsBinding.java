/*
 * Binds the views of the activity_course_professional_details layout to typed final fields, so
 * callers reach them without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which then hand the new root to bind, or passes an already inflated
 * root straight to bind. bind resolves every required child by ID and binds the included share
 * layout through its own binding class. Only then does it call the private constructor. A single
 * missing view stops the whole binding with an exception naming that view's resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

/**
 * Holds one reference per required view, and none is nullable, because bind refuses to build an
 * instance unless every lookup succeeded. Fields are final and set only in the constructor, so a
 * binding keeps pointing at the same views for its whole life, even if the hierarchy later
 * changes.
 */
public final class ActivityCourseProfessionalDetailsBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is the very object also stored in scrollView,
   * since bind casts the root itself rather than looking that view up.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding for the included share layout. Its views are reached through this object rather than
   * through fields of this class, and it is built by handing the include's root view to
   * LayoutShareBottomBinding.bind.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final ImageView ivPagerDownload;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RImageView ivTeacher;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RLinearLayout llBuy;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentCondition;

  @NonNull
  public final LinearLayout llCommentTip;

  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final LinearLayout llKefu;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llShareTop;

  @NonNull
  public final LinearLayout llTaskSection;

  @NonNull
  public final RelativeLayout llTeacher;

  @NonNull
  public final LinearLayout llTestPager;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * One of three PullRefreshRecycleView lists, alongside rvTask and rvTestPager. Each is resolved
   * by its own ID, so they are distinct views even though they share a type.
   */
  @NonNull
  public final PullRefreshRecycleView rvComment;

  @NonNull
  public final PullRefreshRecycleView rvTask;

  @NonNull
  public final PullRefreshRecycleView rvTestPager;

  /**
   * Same instance as rootView under a second name, so scrolling through scrollView and through
   * getRoot acts on one container.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCourseMaxNum;

  @NonNull
  public final TextView tvCourseTimeTip;

  /**
   * Typed as RTextView rather than plain TextView, so the view under tv_fail_state must be that
   * class. A plain TextView there would fail the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final RTextView tvFailState;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPagerNum;

  @NonNull
  public final RTextView tvPaid;

  @NonNull
  public final TextView tvRealPrice;

  @NonNull
  public final RTextView tvRemind;

  @NonNull
  public final TextView tvRemindNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTeacherDesc;

  @NonNull
  public final TextView tvTeacherDescOpen;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final RTextView tvZanNum;

  /**
   * The seven numbered dividers and viewLineComment are held as plain View, so the layout may use
   * any view class for them. Each is still required to exist.
   */
  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider3;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View vDivider5;

  @NonNull
  public final View vDivider6;

  @NonNull
  public final View vDivider7;

  @NonNull
  public final View viewLineComment;

  /**
   * Private, so the only way to obtain a binding is through bind, directly or via inflate. It only
   * stores each argument in the matching field and checks nothing, relying on bind having already
   * rejected nulls.
   */
  private ActivityCourseProfessionalDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull ImageView ivPagerDownload,
      @NonNull ImageView ivPic, @NonNull RImageView ivTeacher, @NonNull ImageView ivTitleArrow,
      @NonNull LinearLayout llAction, @NonNull RLinearLayout llBuy, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llKefu, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llTaskSection, @NonNull RelativeLayout llTeacher,
      @NonNull LinearLayout llTestPager, @NonNull LinearLayout llZan,
      @NonNull RelativeLayout rlBottom, @NonNull PullRefreshRecycleView rvComment,
      @NonNull PullRefreshRecycleView rvTask, @NonNull PullRefreshRecycleView rvTestPager,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvBuyNum,
      @NonNull TextView tvCommentCondition, @NonNull TextView tvCommentMore,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvCourseMaxNum,
      @NonNull TextView tvCourseTimeTip, @NonNull RTextView tvFailState,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPagerNum, @NonNull RTextView tvPaid,
      @NonNull TextView tvRealPrice, @NonNull RTextView tvRemind, @NonNull TextView tvRemindNum,
      @NonNull TextView tvShareNum, @NonNull TextView tvTeacherDesc,
      @NonNull TextView tvTeacherDescOpen, @NonNull TextView tvTeacherName,
      @NonNull TextView tvTitle, @NonNull TextView tvWatch, @NonNull RTextView tvZanNum,
      @NonNull View vDivider1, @NonNull View vDivider2, @NonNull View vDivider3,
      @NonNull View vDivider4, @NonNull View vDivider5, @NonNull View vDivider6,
      @NonNull View vDivider7, @NonNull View viewLineComment) {
    this.rootView = rootView;
    this.includeShareBottom = includeShareBottom;
    this.ivPagerDownload = ivPagerDownload;
    this.ivPic = ivPic;
    this.ivTeacher = ivTeacher;
    this.ivTitleArrow = ivTitleArrow;
    this.llAction = llAction;
    this.llBuy = llBuy;
    this.llComment = llComment;
    this.llCommentCondition = llCommentCondition;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llKefu = llKefu;
    this.llShare = llShare;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llTaskSection = llTaskSection;
    this.llTeacher = llTeacher;
    this.llTestPager = llTestPager;
    this.llZan = llZan;
    this.rlBottom = rlBottom;
    this.rvComment = rvComment;
    this.rvTask = rvTask;
    this.rvTestPager = rvTestPager;
    this.scrollView = scrollView;
    this.tvBuyNum = tvBuyNum;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvCourseMaxNum = tvCourseMaxNum;
    this.tvCourseTimeTip = tvCourseTimeTip;
    this.tvFailState = tvFailState;
    this.tvOldPrice = tvOldPrice;
    this.tvPagerNum = tvPagerNum;
    this.tvPaid = tvPaid;
    this.tvRealPrice = tvRealPrice;
    this.tvRemind = tvRemind;
    this.tvRemindNum = tvRemindNum;
    this.tvShareNum = tvShareNum;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherDescOpen = tvTeacherDescOpen;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.tvZanNum = tvZanNum;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider3 = vDivider3;
    this.vDivider4 = vDivider4;
    this.vDivider5 = vDivider5;
    this.vDivider6 = vDivider6;
    this.vDivider7 = vDivider7;
    this.viewLineComment = viewLineComment;
  }

  /**
   * Satisfies ViewBinding by returning the stored root. The return type is narrowed to
   * NestedScrollView, so callers need no cast before using scroll methods.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Form for a detached layout: it passes a null parent and false. The root therefore gets no
   * layout params from a parent and is attached nowhere, and the caller must add it itself, for
   * example with setContentView.
   */
  @NonNull
  public static ActivityCourseProfessionalDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static ActivityCourseProfessionalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attachment, even when the caller asked to attach. A
    // non-null parent still lets the inflater build fitting layout params for the root. Keeping
    // attachment separate means the returned View is the layout's own root rather than the parent,
    // which is what bind needs as its starting point.
    View root = inflater.inflate(R.layout.activity_course_professional_details, parent, false);
    // Attaching happens only after inflation, so the root is added to parent as its last child.
    // bind then runs on the already attached root, and if bind throws, the root stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required IDs, so a root inflated elsewhere can be
   * bound too. Lookups run in a fixed order from include_share_bottom down to view_line_comment,
   * and the first ID not found is the one reported. Later IDs are not checked, so a layout missing
   * several views shows only one per run.
   */
  @NonNull
  public static ActivityCourseProfessionalDetailsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets each failed lookup jump straight past the return with break. Control
    // therefore falls out of the block only on failure, and at that point id still holds the ID
    // that was being looked up.
    missingId: {
      // id is overwritten before every lookup, never after, so on a break it names exactly the
      // view that was missing. For example, if ll_kefu is absent while everything before it is
      // present, id equals R.id.ll_kefu when the block exits.
      id = R.id.include_share_bottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Bound only after the null check, so a missing include never reaches
      // LayoutShareBottomBinding.bind. The found include view serves as that binding's root.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.iv_pager_download;
      ImageView ivPagerDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivPagerDownload == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_teacher;
      RImageView ivTeacher = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacher == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      RLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_condition;
      LinearLayout llCommentCondition = ViewBindings.findChildViewById(rootView, id);
      if (llCommentCondition == null) {
        break missingId;
      }

      id = R.id.ll_comment_tip;
      LinearLayout llCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (llCommentTip == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = ViewBindings.findChildViewById(rootView, id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = ViewBindings.findChildViewById(rootView, id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_bottom;
      LinearLayout llShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_top;
      LinearLayout llShareTop = ViewBindings.findChildViewById(rootView, id);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.ll_task_section;
      LinearLayout llTaskSection = ViewBindings.findChildViewById(rootView, id);
      if (llTaskSection == null) {
        break missingId;
      }

      id = R.id.ll_teacher;
      RelativeLayout llTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTeacher == null) {
        break missingId;
      }

      id = R.id.ll_test_pager;
      LinearLayout llTestPager = ViewBindings.findChildViewById(rootView, id);
      if (llTestPager == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      PullRefreshRecycleView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_task;
      PullRefreshRecycleView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.rv_test_pager;
      PullRefreshRecycleView rvTestPager = ViewBindings.findChildViewById(rootView, id);
      if (rvTestPager == null) {
        break missingId;
      }

      // No lookup happens here: scrollView is the root itself, cast to NestedScrollView. If the
      // root is some other class, this cast throws ClassCastException instead of the missing-view
      // error, and id is left unchanged by this step.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.tv_buy_num;
      TextView tvBuyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_condition;
      TextView tvCommentCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCondition == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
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
      RTextView tvFailState = ViewBindings.findChildViewById(rootView, id);
      if (tvFailState == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_pager_num;
      TextView tvPagerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPagerNum == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      RTextView tvPaid = ViewBindings.findChildViewById(rootView, id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      RTextView tvRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_num;
      TextView tvRemindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_teacher_desc;
      TextView tvTeacherDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDesc == null) {
        break missingId;
      }

      id = R.id.tv_teacher_desc_open;
      TextView tvTeacherDescOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherDescOpen == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = ViewBindings.findChildViewById(rootView, id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      RTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      View vDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider3;
      View vDivider3 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider3 == null) {
        break missingId;
      }

      id = R.id.v_divider4;
      View vDivider4 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider4 == null) {
        break missingId;
      }

      id = R.id.v_divider5;
      View vDivider5 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider5 == null) {
        break missingId;
      }

      id = R.id.v_divider6;
      View vDivider6 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider6 == null) {
        break missingId;
      }

      id = R.id.v_divider7;
      View vDivider7 = ViewBindings.findChildViewById(rootView, id);
      if (vDivider7 == null) {
        break missingId;
      }

      id = R.id.view_line_comment;
      View viewLineComment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineComment == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The root is cast again for the rootView
      // parameter, so rootView and scrollView receive the same object. Argument order must match
      // the constructor's parameter list, because many neighbouring parameters share a type and a
      // swap would still compile.
      return new ActivityCourseProfessionalDetailsBinding((NestedScrollView) rootView,
          binding_includeShareBottom, ivPagerDownload, ivPic, ivTeacher, ivTitleArrow, llAction,
          llBuy, llComment, llCommentCondition, llCommentTip, llContains, llKefu, llShare,
          llShareBottom, llShareTop, llTaskSection, llTeacher, llTestPager, llZan, rlBottom,
          rvComment, rvTask, rvTestPager, scrollView, tvBuyNum, tvCommentCondition, tvCommentMore,
          tvCommentNum, tvContent, tvCourseMaxNum, tvCourseTimeTip, tvFailState, tvOldPrice,
          tvPagerNum, tvPaid, tvRealPrice, tvRemind, tvRemindNum, tvShareNum, tvTeacherDesc,
          tvTeacherDescOpen, tvTeacherName, tvTitle, tvWatch, tvZanNum, vDivider1, vDivider2,
          vDivider3, vDivider4, vDivider5, vDivider6, vDivider7, viewLineComment);
    }
    // Turns the numeric ID left in id into its full resource name in package:type/entry form. For
    // example, a missing tv_title gives a name ending in id/tv_title instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException. The layout is never bound partially, so
    // callers either get a complete binding or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
