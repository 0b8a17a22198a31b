/*
 * Wraps the view tree of the activity_i_offline_course_detail layout and holds one typed, non-null
 * reference for each view with an ID that the screen reads. Callers either inflate the layout,
 * which builds the tree and then binds it, or call bind on a tree that already exists. bind looks
 * up every ID in a fixed order and builds a nested LayoutShareBottomBinding for the included share
 * block. It calls the private constructor only after every lookup has succeeded. The first ID it
 * cannot find stops the binding with a NullPointerException that names that ID, so a half-filled
 * binding is never returned.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.ColorfulTextView;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

public final class ActivityIOfflineCourseDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private and exposed through getRoot. bind casts the view
   * it is given to LinearLayout, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and assigned once in the constructor. bind returns
   * null-checked views, so code that holds a binding can use any field without its own null check.
   */
  @NonNull
  public final LinearLayout bothLay;

  @NonNull
  public final TextView checkInTimeTv;

  @NonNull
  public final RTextView checkInTv;

  @NonNull
  public final TextView dBuyTv;

  @NonNull
  public final RLinearLayout dPayLay;

  @NonNull
  public final TextView dPriceTv;

  @NonNull
  public final TextView deBuyTv;

  @NonNull
  public final RLinearLayout dePayLay;

  @NonNull
  public final TextView dePriceTv;

  @NonNull
  public final TextView depositTimeTv;

  @NonNull
  public final TextView fBuyTv;

  @NonNull
  public final RLinearLayout fPayLay;

  @NonNull
  public final TextView fPriceTv;

  @NonNull
  public final TextView finalTimeTv;

  /**
   * A child binding rather than a plain view. It is built from the view with ID
   * include_share_bottom, so the included layout's own views are reached through this object, not
   * through fields on this class.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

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
  public final LinearLayout leftBuyLay;

  @NonNull
  public final TextView leftPriceTv;

  @NonNull
  public final LinearLayout llAction;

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
  public final LinearLayout paymentTimeLay;

  @NonNull
  public final LinearLayout protocolLay;

  @NonNull
  public final LinearLayout rightBuyLay;

  @NonNull
  public final TextView rightPriceTv;

  @NonNull
  public final LinearLayout rlBottom;

  /**
   * Typed as the app's PullRefreshRecycleView, so the layout must declare that exact widget type
   * for this ID.
   */
  @NonNull
  public final PullRefreshRecycleView rvComment;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Typed as the app's ColorfulTextView rather than a plain TextView, so the layout element with
   * this ID must be that widget or a subclass of it.
   */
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
  public final RTextView tvPaid;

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

  /**
   * Last field, in the same order as the constructor's parameters and as the lookups in bind. A
   * new view needs a matching field, parameter, assignment and lookup in all four places.
   */
  @NonNull
  public final View viewLineComment;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The arguments are positional, so their order must match the call at the end of bind.
   */
  private ActivityIOfflineCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bothLay, @NonNull TextView checkInTimeTv,
      @NonNull RTextView checkInTv, @NonNull TextView dBuyTv, @NonNull RLinearLayout dPayLay,
      @NonNull TextView dPriceTv, @NonNull TextView deBuyTv, @NonNull RLinearLayout dePayLay,
      @NonNull TextView dePriceTv, @NonNull TextView depositTimeTv, @NonNull TextView fBuyTv,
      @NonNull RLinearLayout fPayLay, @NonNull TextView fPriceTv, @NonNull TextView finalTimeTv,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull View introductionLine,
      @NonNull LinearLayout introductionTitleLay, @NonNull TextView introductionTv,
      @NonNull View itLine, @NonNull ImageView ivPic, @NonNull ImageView ivTitleArrow,
      @NonNull LinearLayout leftBuyLay, @NonNull TextView leftPriceTv,
      @NonNull LinearLayout llAction, @NonNull LinearLayout llComment,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llKefu, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llZan, @NonNull LinearLayout paymentTimeLay,
      @NonNull LinearLayout protocolLay, @NonNull LinearLayout rightBuyLay,
      @NonNull TextView rightPriceTv, @NonNull LinearLayout rlBottom,
      @NonNull PullRefreshRecycleView rvComment, @NonNull NestedScrollView scrollView,
      @NonNull ColorfulTextView teacherDescTv, @NonNull TextView teacherExpandTv,
      @NonNull LinearLayout teacherLay, @NonNull RecyclerView teachersRcv,
      @NonNull TextView tvBuyNum, @NonNull TextView tvCommentCondition,
      @NonNull TextView tvCommentMore, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCourseMaxNum, @NonNull TextView tvCourseTimeTip,
      @NonNull RTextView tvFailState, @NonNull RTextView tvPaid, @NonNull RTextView tvRemind,
      @NonNull TextView tvRemindNum, @NonNull TextView tvShareNum, @NonNull TextView tvTitle,
      @NonNull TextView tvWatch, @NonNull RTextView tvZanNum, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull View viewLineComment) {
    // Plain assignments with no checks. Non-null values depend entirely on bind having verified
    // each view first.
    this.rootView = rootView;
    this.bothLay = bothLay;
    this.checkInTimeTv = checkInTimeTv;
    this.checkInTv = checkInTv;
    this.dBuyTv = dBuyTv;
    this.dPayLay = dPayLay;
    this.dPriceTv = dPriceTv;
    this.deBuyTv = deBuyTv;
    this.dePayLay = dePayLay;
    this.dePriceTv = dePriceTv;
    this.depositTimeTv = depositTimeTv;
    this.fBuyTv = fBuyTv;
    this.fPayLay = fPayLay;
    this.fPriceTv = fPriceTv;
    this.finalTimeTv = finalTimeTv;
    // Stores the nested binding object, not the raw included view.
    this.includeShareBottom = includeShareBottom;
    this.introductionLine = introductionLine;
    this.introductionTitleLay = introductionTitleLay;
    this.introductionTv = introductionTv;
    this.itLine = itLine;
    this.ivPic = ivPic;
    this.ivTitleArrow = ivTitleArrow;
    this.leftBuyLay = leftBuyLay;
    this.leftPriceTv = leftPriceTv;
    this.llAction = llAction;
    this.llComment = llComment;
    this.llCommentCondition = llCommentCondition;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llKefu = llKefu;
    this.llShare = llShare;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llZan = llZan;
    this.paymentTimeLay = paymentTimeLay;
    this.protocolLay = protocolLay;
    this.rightBuyLay = rightBuyLay;
    this.rightPriceTv = rightPriceTv;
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
    this.tvPaid = tvPaid;
    this.tvRemind = tvRemind;
    this.tvRemindNum = tvRemindNum;
    this.tvShareNum = tvShareNum;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.tvZanNum = tvZanNum;
    this.vDivider1 = vDivider1;
    this.vDivider2 = vDivider2;
    this.viewLineComment = viewLineComment;
  }

  /**
   * Returns the same LinearLayout that bind received. After inflate(inflater), this is the view an
   * activity would pass to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The layout's root layout params are
   * then resolved without a parent.
   */
  @NonNull
  public static ActivityIOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false avoids the parent.addView call in the three-argument overload. That
    // call would fail on a null parent.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because the parent is
   * dereferenced directly below. With a parent but false, the parent only supplies layout params
   * and the view is not added.
   */
  @NonNull
  public static ActivityIOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when the caller wants the view attached.
    // Attachment happens on the next lines instead, so inflate returns the layout's own root to
    // bind, not the parent.
    View root = inflater.inflate(R.layout.activity_i_offline_course_detail, parent, false);
    // Attaches by hand after inflation. This gives the same end state as letting the inflater
    // attach, while keeping root pointing at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing ID throws after the view has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Accepts a tree that is already inflated. findViewById searches rootView and all its
   * descendants, so each ID may sit at any depth. If the same ID occurs twice, the first match
   * found is used.
   */
  @NonNull
  public static ActivityIOfflineCourseDetailBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. When a lookup fails, it still names the failed ID
    // when control leaves the block, and that feeds the error message.
    int id;
    // Labeled block used as an early exit. Any break jumps past the constructor call to the
    // exception code. Only a run with every view present reaches the return inside.
    missingId: {
      // The ID is recorded before each lookup, not after, so a break always reports the ID that
      // was just attempted.
      id = R.id.bothLay;
      // findViewById returns null when no descendant has the ID. The assignment to LinearLayout
      // relies on the layout declaring a compatible type for that ID. A different widget type
      // throws ClassCastException here instead of going through the missingId path.
      LinearLayout bothLay = rootView.findViewById(R.id.bothLay);
      // Every lookup follows this same pattern: set id, look it up, break on null. Lookups run in
      // declaration order, so only the first missing ID is ever reported, even if several are
      // absent.
      if (bothLay == null) {
        break missingId;
      }

      id = R.id.checkInTimeTv;
      TextView checkInTimeTv = rootView.findViewById(R.id.checkInTimeTv);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.checkInTv;
      RTextView checkInTv = rootView.findViewById(R.id.checkInTv);
      if (checkInTv == null) {
        break missingId;
      }

      id = R.id.dBuyTv;
      TextView dBuyTv = rootView.findViewById(R.id.dBuyTv);
      if (dBuyTv == null) {
        break missingId;
      }

      id = R.id.dPayLay;
      RLinearLayout dPayLay = rootView.findViewById(R.id.dPayLay);
      if (dPayLay == null) {
        break missingId;
      }

      id = R.id.dPriceTv;
      TextView dPriceTv = rootView.findViewById(R.id.dPriceTv);
      if (dPriceTv == null) {
        break missingId;
      }

      id = R.id.deBuyTv;
      TextView deBuyTv = rootView.findViewById(R.id.deBuyTv);
      if (deBuyTv == null) {
        break missingId;
      }

      id = R.id.dePayLay;
      RLinearLayout dePayLay = rootView.findViewById(R.id.dePayLay);
      if (dePayLay == null) {
        break missingId;
      }

      id = R.id.dePriceTv;
      TextView dePriceTv = rootView.findViewById(R.id.dePriceTv);
      if (dePriceTv == null) {
        break missingId;
      }

      id = R.id.depositTimeTv;
      TextView depositTimeTv = rootView.findViewById(R.id.depositTimeTv);
      if (depositTimeTv == null) {
        break missingId;
      }

      id = R.id.fBuyTv;
      TextView fBuyTv = rootView.findViewById(R.id.fBuyTv);
      if (fBuyTv == null) {
        break missingId;
      }

      id = R.id.fPayLay;
      RLinearLayout fPayLay = rootView.findViewById(R.id.fPayLay);
      if (fPayLay == null) {
        break missingId;
      }

      id = R.id.fPriceTv;
      TextView fPriceTv = rootView.findViewById(R.id.fPriceTv);
      if (fPriceTv == null) {
        break missingId;
      }

      id = R.id.finalTimeTv;
      TextView finalTimeTv = rootView.findViewById(R.id.finalTimeTv);
      if (finalTimeTv == null) {
        break missingId;
      }

      // Resource IDs written with underscores, such as include_share_bottom, correspond to
      // camel-case field names, such as includeShareBottom. Other IDs, such as bothLay, are used
      // unchanged.
      id = R.id.include_share_bottom;
      // Looked up as a plain View because it is the root of the included block. Its typed children
      // are resolved by the child binding on the next step.
      View includeShareBottom = rootView.findViewById(R.id.include_share_bottom);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If LayoutShareBottomBinding.bind throws, the IDs after
      // this point are never checked and the error comes from the child binding, not from this
      // method's missingId message.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.introductionLine;
      View introductionLine = rootView.findViewById(R.id.introductionLine);
      if (introductionLine == null) {
        break missingId;
      }

      id = R.id.introductionTitleLay;
      LinearLayout introductionTitleLay = rootView.findViewById(R.id.introductionTitleLay);
      if (introductionTitleLay == null) {
        break missingId;
      }

      id = R.id.introductionTv;
      TextView introductionTv = rootView.findViewById(R.id.introductionTv);
      if (introductionTv == null) {
        break missingId;
      }

      id = R.id.itLine;
      View itLine = rootView.findViewById(R.id.itLine);
      if (itLine == null) {
        break missingId;
      }

      // An example of the naming rule: iv_pic in the resource becomes ivPic in this class.
      // Renaming an ID in the layout changes both the R.id constant used here and the field name.
      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(R.id.iv_pic);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = rootView.findViewById(R.id.iv_title_arrow);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.leftBuyLay;
      LinearLayout leftBuyLay = rootView.findViewById(R.id.leftBuyLay);
      if (leftBuyLay == null) {
        break missingId;
      }

      id = R.id.leftPriceTv;
      TextView leftPriceTv = rootView.findViewById(R.id.leftPriceTv);
      if (leftPriceTv == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(R.id.ll_action);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(R.id.ll_comment);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.ll_comment_condition;
      LinearLayout llCommentCondition = rootView.findViewById(R.id.ll_comment_condition);
      if (llCommentCondition == null) {
        break missingId;
      }

      id = R.id.ll_comment_tip;
      LinearLayout llCommentTip = rootView.findViewById(R.id.ll_comment_tip);
      if (llCommentTip == null) {
        break missingId;
      }

      id = R.id.ll_contains;
      LinearLayout llContains = rootView.findViewById(R.id.ll_contains);
      if (llContains == null) {
        break missingId;
      }

      id = R.id.ll_kefu;
      LinearLayout llKefu = rootView.findViewById(R.id.ll_kefu);
      if (llKefu == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(R.id.ll_share);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_share_bottom;
      LinearLayout llShareBottom = rootView.findViewById(R.id.ll_share_bottom);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_top;
      LinearLayout llShareTop = rootView.findViewById(R.id.ll_share_top);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = rootView.findViewById(R.id.ll_zan);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.paymentTimeLay;
      LinearLayout paymentTimeLay = rootView.findViewById(R.id.paymentTimeLay);
      if (paymentTimeLay == null) {
        break missingId;
      }

      id = R.id.protocolLay;
      LinearLayout protocolLay = rootView.findViewById(R.id.protocolLay);
      if (protocolLay == null) {
        break missingId;
      }

      id = R.id.rightBuyLay;
      LinearLayout rightBuyLay = rootView.findViewById(R.id.rightBuyLay);
      if (rightBuyLay == null) {
        break missingId;
      }

      id = R.id.rightPriceTv;
      TextView rightPriceTv = rootView.findViewById(R.id.rightPriceTv);
      if (rightPriceTv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      LinearLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
      if (rlBottom == null) {
        break missingId;
      }

      // Field and variable names follow the ID, not the widget type. rl_bottom above is bound as a
      // LinearLayout despite its prefix, so the declared Java type, not the name, decides the
      // cast.
      id = R.id.rv_comment;
      PullRefreshRecycleView rvComment = rootView.findViewById(R.id.rv_comment);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.teacherDescTv;
      ColorfulTextView teacherDescTv = rootView.findViewById(R.id.teacherDescTv);
      if (teacherDescTv == null) {
        break missingId;
      }

      id = R.id.teacherExpandTv;
      TextView teacherExpandTv = rootView.findViewById(R.id.teacherExpandTv);
      if (teacherExpandTv == null) {
        break missingId;
      }

      id = R.id.teacherLay;
      LinearLayout teacherLay = rootView.findViewById(R.id.teacherLay);
      if (teacherLay == null) {
        break missingId;
      }

      id = R.id.teachersRcv;
      RecyclerView teachersRcv = rootView.findViewById(R.id.teachersRcv);
      if (teachersRcv == null) {
        break missingId;
      }

      id = R.id.tv_buy_num;
      TextView tvBuyNum = rootView.findViewById(R.id.tv_buy_num);
      if (tvBuyNum == null) {
        break missingId;
      }

      id = R.id.tv_comment_condition;
      TextView tvCommentCondition = rootView.findViewById(R.id.tv_comment_condition);
      if (tvCommentCondition == null) {
        break missingId;
      }

      id = R.id.tv_comment_more;
      TextView tvCommentMore = rootView.findViewById(R.id.tv_comment_more);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(R.id.tv_comment_num);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_course_max_num;
      TextView tvCourseMaxNum = rootView.findViewById(R.id.tv_course_max_num);
      if (tvCourseMaxNum == null) {
        break missingId;
      }

      id = R.id.tv_course_time_tip;
      TextView tvCourseTimeTip = rootView.findViewById(R.id.tv_course_time_tip);
      if (tvCourseTimeTip == null) {
        break missingId;
      }

      id = R.id.tv_fail_state;
      RTextView tvFailState = rootView.findViewById(R.id.tv_fail_state);
      if (tvFailState == null) {
        break missingId;
      }

      id = R.id.tv_paid;
      RTextView tvPaid = rootView.findViewById(R.id.tv_paid);
      if (tvPaid == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      RTextView tvRemind = rootView.findViewById(R.id.tv_remind);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_remind_num;
      TextView tvRemindNum = rootView.findViewById(R.id.tv_remind_num);
      if (tvRemindNum == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = rootView.findViewById(R.id.tv_share_num);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(R.id.tv_watch);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      RTextView tvZanNum = rootView.findViewById(R.id.tv_zan_num);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.v_divider1;
      View vDivider1 = rootView.findViewById(R.id.v_divider1);
      if (vDivider1 == null) {
        break missingId;
      }

      id = R.id.v_divider2;
      View vDivider2 = rootView.findViewById(R.id.v_divider2);
      if (vDivider2 == null) {
        break missingId;
      }

      id = R.id.view_line_comment;
      View viewLineComment = rootView.findViewById(R.id.view_line_comment);
      if (viewLineComment == null) {
        break missingId;
      }

      // Reached only when all the lookups before it succeeded. The cast of rootView to
      // LinearLayout throws ClassCastException if the tree's top view is any other type. The
      // arguments must stay in the exact order of the constructor's parameters, because several
      // are the same type and a swap would still compile.
      return new ActivityIOfflineCourseDetailBinding((LinearLayout) rootView, bothLay,
          checkInTimeTv, checkInTv, dBuyTv, dPayLay, dPriceTv, deBuyTv, dePayLay, dePriceTv,
          depositTimeTv, fBuyTv, fPayLay, fPriceTv, finalTimeTv, binding_includeShareBottom,
          introductionLine, introductionTitleLay, introductionTv, itLine, ivPic, ivTitleArrow,
          leftBuyLay, leftPriceTv, llAction, llComment, llCommentCondition, llCommentTip,
          llContains, llKefu, llShare, llShareBottom, llShareTop, llZan, paymentTimeLay,
          protocolLay, rightBuyLay, rightPriceTv, rlBottom, rvComment, scrollView, teacherDescTv,
          teacherExpandTv, teacherLay, teachersRcv, tvBuyNum, tvCommentCondition, tvCommentMore,
          tvCommentNum, tvCourseMaxNum, tvCourseTimeTip, tvFailState, tvPaid, tvRemind,
          tvRemindNum, tvShareNum, tvTitle, tvWatch, tvZanNum, vDivider1, vDivider2,
          viewLineComment);
    }
    // Turns the failed numeric ID into its full resource name, in the package:type/entry form. For
    // example, if tv_paid is absent, id holds R.id.tv_paid and the name ends in id/tv_paid. That
    // name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning null. Callers get
    // one failure point during binding instead of a null dereference later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
