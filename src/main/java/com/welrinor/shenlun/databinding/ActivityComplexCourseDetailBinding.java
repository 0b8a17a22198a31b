/*
 * Holds typed references to the views of the activity_complex_course_detail layout, so callers
 * reach them as fields instead of looking each up by ID. Either inflate overload builds the layout
 * and hands its root to bind. bind finds each required view under that root, wraps the included
 * share bar in its own binding, and passes everything to the private constructor in one call.
 * Because bind is the only path to an instance, a binding exists only when every listed view was
 * found; otherwise bind throws, naming the first missing ID.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.ColorfulTextView;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

/**
 * Instances are fixed holders: every field is final and set once in the constructor, and the
 * private constructor leaves bind as the sole way to create one.
 */
public final class ActivityComplexCourseDetailBinding implements ViewBinding {
  /**
   * Declared as NestedScrollView, so bind casts the root view to that type, and a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A nested binding rather than a plain view, built by LayoutShareBottomBinding.bind on the view
   * found under include_share_bottom; the included layout's children are reached through this
   * object.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  /**
   * Fields typed as plain View, such as this one, itLine, the dividers and viewLineComment, accept
   * any view under their ID. The narrower-typed fields need the found view to be of that type, or
   * bind fails at the assignment.
   */
  @NonNull
  public final View introductionLine;

  @NonNull
  public final LinearLayout introductionTitleLay;

  @NonNull
  public final TextView introductionTv;

  @NonNull
  public final View itLine;

  @NonNull
  public final ImageView ivPic;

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
  public final LinearLayout llZan;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final PullRefreshRecycleView rvComment;

  /**
   * The same object as rootView: bind obtains it by casting the root, not by an ID lookup, so it
   * gives public access to the root under a field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ColorfulTextView teacherDescTv;

  @NonNull
  public final TextView teacherExpandTv;

  @NonNull
  public final LinearLayout teacherLay;

  @NonNull
  public final RecyclerView teachersRcv;

  @NonNull
  public final TextView tvBuyNum;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvCourseMaxNum;

  @NonNull
  public final TextView tvCourseTimeTip;

  @NonNull
  public final RTextView tvFailState;

  @NonNull
  public final TextView tvOldPrice;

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
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final RTextView tvZanNum;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View vDivider4;

  @NonNull
  public final View viewLineComment;

  /**
   * Private, so it runs only after bind has checked every lookup. The argument order must match
   * the call in bind, since many neighbouring parameters share a type and a swapped pair would
   * still compile.
   */
  private ActivityComplexCourseDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull View introductionLine,
      @NonNull LinearLayout introductionTitleLay, @NonNull TextView introductionTv,
      @NonNull View itLine, @NonNull ImageView ivPic, @NonNull ImageView ivTitleArrow,
      @NonNull LinearLayout llAction, @NonNull RLinearLayout llBuy, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llKefu, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llZan, @NonNull RelativeLayout rlBottom,
      @NonNull PullRefreshRecycleView rvComment, @NonNull NestedScrollView scrollView,
      @NonNull ColorfulTextView teacherDescTv, @NonNull TextView teacherExpandTv,
      @NonNull LinearLayout teacherLay, @NonNull RecyclerView teachersRcv,
      @NonNull TextView tvBuyNum, @NonNull TextView tvCommentCondition,
      @NonNull TextView tvCommentMore, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCourseMaxNum, @NonNull TextView tvCourseTimeTip,
      @NonNull RTextView tvFailState, @NonNull TextView tvOldPrice, @NonNull RTextView tvPaid,
      @NonNull TextView tvRealPrice, @NonNull RTextView tvRemind, @NonNull TextView tvRemindNum,
      @NonNull TextView tvShareNum, @NonNull TextView tvTitle, @NonNull TextView tvWatch,
      @NonNull RTextView tvZanNum, @NonNull View vDivider1, @NonNull View vDivider2,
      @NonNull View vDivider4, @NonNull View viewLineComment) {
    this.rootView = rootView;
    this.includeShareBottom = includeShareBottom;
    this.introductionLine = introductionLine;
    this.introductionTitleLay = introductionTitleLay;
    this.introductionTv = introductionTv;
    this.itLine = itLine;
    this.ivPic = ivPic;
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
    this.llZan = llZan;
    this.rlBottom = rlBottom;
    this.rvComment = rvComment;
    this.scrollView = scrollView;
    this.teacherDescTv = teacherDescTv;
    this.teacherExpandTv = teacherExpandTv;
    this.teacherLay = teacherLay;
    this.teachersRcv = teachersRcv;
    this.tvBuyNum = tvBuyNum;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentMore = tvCommentMore;
    this.tvCommentNum = tvCommentNum;
    this.tvCourseMaxNum = tvCourseMaxNum;
    this.tvCourseTimeTip = tvCourseTimeTip;
    this.tvFailState = tvFailState;
    this.tvOldPrice = tvOldPrice;
    this.tvPaid = tvPaid;
    this.tvRealPrice = tvRealPrice;
    this.tvRemind = tvRemind;
    this.tvRemindNum = tvRemindNum;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.tvZanNum = tvZanNum;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.vDivider4 = vDivider4;
    this.viewLineComment = viewLineComment;
  }

  /**
   * Returns the root of the inflated tree, which is the same object held in scrollView.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params derived from
   * a parent.
   */
  @NonNull
  public static ActivityComplexCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only when attachToParent is false; with true and a null parent, the
   * addView call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityComplexCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, so the inflater returns the layout's own root rather
    // than the parent; a given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_complex_course_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root, which is what bind
    // needs to cast and search.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind behaves the same whether or not the root was attached, because its lookups start from
    // root itself.
    return bind(root);
  }

  /**
   * Looks up each required view with findViewById, which searches the root and its descendants,
   * and returns a binding only if all are found. Lookups run in field order, so when several views
   * are missing, only the first one checked is named. For example, with introductionLine and ivPic
   * both absent, the exception names introductionLine.
   */
  @NonNull
  public static ActivityComplexCourseDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Labeled block: each failed lookup jumps past the return to the throw below, with id still
    // holding the ID that failed.
    missingId: {
      // id is set before each lookup, not after, so a break reports exactly the ID whose lookup
      // returned null.
      id = R.id.include_share_bottom;
      View includeShareBottom = rootView.findViewById(id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding right away, before any of the remaining
      // lookups in this layout run.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.introductionLine;
      View introductionLine = rootView.findViewById(id);
      if (introductionLine == null) {
        break missingId;
      }

      id = R.id.introductionTitleLay;
      LinearLayout introductionTitleLay = rootView.findViewById(id);
      if (introductionTitleLay == null) {
        break missingId;
      }

      id = R.id.introductionTv;
      TextView introductionTv = rootView.findViewById(id);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.itLine;
      View itLine = rootView.findViewById(id);
      if (itLine == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = rootView.findViewById(id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      RLinearLayout llBuy = rootView.findViewById(id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_condition;
      LinearLayout llCommentCondition = rootView.findViewById(id);
      if (llCommentCondition == null) {
        break missingId;
      }

      id = R.id.ll_comment_tip;
      LinearLayout llCommentTip = rootView.findViewById(id);
      if (llCommentTip == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = rootView.findViewById(id);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(id);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_bottom;
      LinearLayout llShareBottom = rootView.findViewById(id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_top;
      LinearLayout llShareTop = rootView.findViewById(id);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = rootView.findViewById(id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      PullRefreshRecycleView rvComment = rootView.findViewById(id);
      if (rvComment == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself becomes scrollView. This cast fails with a
      // ClassCastException, not the missing-view exception, when the root is not a
      // NestedScrollView, and it runs before teacherDescTv and the later views are checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.teacherDescTv;
      ColorfulTextView teacherDescTv = rootView.findViewById(id);
      if (teacherDescTv == null) {
        break missingId;
      }

      id = R.id.teacherExpandTv;
      TextView teacherExpandTv = rootView.findViewById(id);
      if (teacherExpandTv == null) {
        break missingId;
      }

      id = R.id.teacherLay;
      LinearLayout teacherLay = rootView.findViewById(id);
      if (teacherLay == null) {
        break missingId;
      }

      id = R.id.teachersRcv;
      RecyclerView teachersRcv = rootView.findViewById(id);
      if (teachersRcv == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = rootView.findViewById(id);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_condition;
      TextView tvCommentCondition = rootView.findViewById(id);
      if (tvCommentCondition == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = rootView.findViewById(id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_course_max_num;
      TextView tvCourseMaxNum = rootView.findViewById(id);
      if (tvCourseMaxNum == null) {
        break missingId;
      }

      id = R.id.tv_course_time_tip;
      TextView tvCourseTimeTip = rootView.findViewById(id);
      if (tvCourseTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_fail_state;
      RTextView tvFailState = rootView.findViewById(id);
      if (tvFailState == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = rootView.findViewById(id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      RTextView tvPaid = rootView.findViewById(id);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = rootView.findViewById(id);
      if (tvRealPrice == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      RTextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_num;
      TextView tvRemindNum = rootView.findViewById(id);
      if (tvRemindNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      RTextView tvZanNum = rootView.findViewById(id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      View vDivider1 = rootView.findViewById(id);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = rootView.findViewById(id);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.v_divider4;
      View vDivider4 = rootView.findViewById(id);
      if (vDivider4 == null) {
        break missingId;
      }

      // Last check; reaching the return below means no lookup above returned null.
      id = R.id.view_line_comment;
      View viewLineComment = rootView.findViewById(id);
      if (viewLineComment == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and scrollView end up as the
      // same object.
      return new ActivityComplexCourseDetailBinding((NestedScrollView) rootView,
          binding_includeShareBottom, introductionLine, introductionTitleLay, introductionTv,
          itLine, ivPic, ivTitleArrow, llAction, llBuy, llComment, llCommentCondition, llCommentTip,
          llContains, llKefu, llShare, llShareBottom, llShareTop, llZan, rlBottom, rvComment,
          scrollView, teacherDescTv, teacherExpandTv, teacherLay, teachersRcv, tvBuyNum,
          tvCommentCondition, tvCommentMore, tvCommentNum, tvCourseMaxNum, tvCourseTimeTip,
          tvFailState, tvOldPrice, tvPaid, tvRealPrice, tvRemind, tvRemindNum, tvShareNum, tvTitle,
          tvWatch, tvZanNum, vDivider1, vDivider2, vDivider4, viewLineComment);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing tv_title yields a name ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
