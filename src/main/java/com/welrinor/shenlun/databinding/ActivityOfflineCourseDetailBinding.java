/*
 * Gives typed, ready-made references to the child views of the offline course detail screen, so
 * callers need no repeated id lookups. Either inflate method builds the view tree from
 * R.layout.activity_offline_course_detail and passes its root to bind. bind looks up each required
 * child by id, in a fixed order. If any child is absent, it throws a NullPointerException naming
 * the first missing id; otherwise it hands all views to the private constructor. Every field is
 * final and set once. The shared bottom share bar is exposed as its own nested binding rather than
 * as a plain view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.ColorfulTextView;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

/**
 * Instances come only from bind, directly or through inflate, so a binding that exists always has
 * every field non-null.
 */
public final class ActivityOfflineCourseDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkInTimeTv;

  /**
   * Holds the binding of the included share layout, not the include's View, so callers reach that
   * layout's children through this object.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final View introductionLine;

  @NonNull
  public final LinearLayout introductionTitleLay;

  /**
   * The course introduction is shown in a WebView, so its content is loaded as web content rather
   * than set as text.
   */
  @NonNull
  public final WebView introductionWb;

  @NonNull
  public final View itLine;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final View lineA;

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

  /**
   * Declared with the project's own PullRefreshRecycleView type; bind casts the looked-up view to
   * this type, so the layout must use that widget for this id.
   */
  @NonNull
  public final PullRefreshRecycleView rvComment;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout signLay;

  @NonNull
  public final TextView signTv;

  /**
   * Uses the project's ColorfulTextView rather than a plain TextView, and the layout must declare
   * the same type for bind's cast to succeed.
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
  public final TextView tvRemindNum;

  @NonNull
  public final TextView tvShareNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  /**
   * Typed as RTextView from the ruffian widget library; like every field, the declared type must
   * match the widget class in the layout.
   */
  @NonNull
  public final RTextView tvZanNum;

  @NonNull
  public final View vDivider1;

  @NonNull
  public final View vDivider2;

  @NonNull
  public final View viewLineComment;

  /**
   * Private so no caller can build a binding with missing views; bind is the only path in and has
   * already checked each argument for null.
   */
  private ActivityOfflineCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView checkInTimeTv, @NonNull LayoutShareBottomBinding includeShareBottom,
      @NonNull View introductionLine, @NonNull LinearLayout introductionTitleLay,
      @NonNull WebView introductionWb, @NonNull View itLine, @NonNull ImageView ivPic,
      @NonNull ImageView ivTitleArrow, @NonNull View lineA, @NonNull LinearLayout llAction,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llCommentCondition,
      @NonNull LinearLayout llCommentTip, @NonNull LinearLayout llContains,
      @NonNull LinearLayout llKefu, @NonNull LinearLayout llShare, @NonNull LinearLayout llShareBottom,
      @NonNull LinearLayout llShareTop, @NonNull LinearLayout llZan,
      @NonNull PullRefreshRecycleView rvComment, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout signLay, @NonNull TextView signTv,
      @NonNull ColorfulTextView teacherDescTv, @NonNull TextView teacherExpandTv,
      @NonNull LinearLayout teacherLay, @NonNull RecyclerView teachersRcv,
      @NonNull TextView tvBuyNum, @NonNull TextView tvCommentCondition,
      @NonNull TextView tvCommentMore, @NonNull TextView tvCommentNum,
      @NonNull TextView tvCourseMaxNum, @NonNull TextView tvCourseTimeTip,
      @NonNull TextView tvRemindNum, @NonNull TextView tvShareNum, @NonNull TextView tvTitle,
      @NonNull TextView tvWatch, @NonNull RTextView tvZanNum, @NonNull View vDivider1,
      @NonNull View vDivider2, @NonNull View viewLineComment) {
    // Plain field assignments in parameter order; the argument order in bind's constructor call
    // must match this parameter list exactly, since many parameters share a type and a swap would
    // still compile.
    this.rootView = rootView;
    this.checkInTimeTv = checkInTimeTv;
    this.includeShareBottom = includeShareBottom;
    this.introductionLine = introductionLine;
    this.introductionTitleLay = introductionTitleLay;
    this.introductionWb = introductionWb;
    this.itLine = itLine;
    this.ivPic = ivPic;
    this.ivTitleArrow = ivTitleArrow;
    this.lineA = lineA;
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
    this.rvComment = rvComment;
    this.scrollView = scrollView;
    this.signLay = signLay;
    this.signTv = signTv;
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
   * Satisfies ViewBinding, letting an activity pass this root to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's layout params from
   * the XML cannot be resolved against a container, and nothing is attached.
   */
  @NonNull
  public static ActivityOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfflineCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that inflate always returns the layout's own root,
    // which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_offline_course_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException; with false, parent is only used to build layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, such as one from setContentView, and validates it before
   * building the binding.
   */
  @NonNull
  public static ActivityOfflineCourseDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id in id before searching, so on a break the variable still names the
    // view that failed. Example: if ll_kefu is absent, the break happens at that check, later ids
    // are never searched, and the error below names ll_kefu.
    missingId: {
      id = R.id.checkInTimeTv;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // nothing matches; its generic result is cast to the declared type, so a type mismatch
      // surfaces as a ClassCastException rather than the missing-view error.
      TextView checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.include_share_bottom;
      // The include is first found as a plain View; only after the null check is it wrapped, so a
      // missing include reports include_share_bottom instead of failing inside the nested bind.
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // The nested binding is created immediately, so any failure it raises happens before the
      // remaining views of this screen are looked up.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.introductionLine;
      View introductionLine = ViewBindings.findChildViewById(rootView, id);
      if (introductionLine == null) {
        break missingId;
      }

      id = R.id.introductionTitleLay;
      LinearLayout introductionTitleLay = ViewBindings.findChildViewById(rootView, id);
      if (introductionTitleLay == null) {
        break missingId;
      }

      id = R.id.introductionWb;
      WebView introductionWb = ViewBindings.findChildViewById(rootView, id);
      if (introductionWb == null) {
        break missingId;
      }

      id = R.id.itLine;
      View itLine = ViewBindings.findChildViewById(rootView, id);
      if (itLine == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_title_arrow;
      ImageView ivTitleArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleArrow == null) {
        break missingId;
      }

      id = R.id.lineA;
      View lineA = ViewBindings.findChildViewById(rootView, id);
      if (lineA == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = ViewBindings.findChildViewById(rootView, id);
      if (llAction == null) {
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

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      // Lookups continue in the same order as the fields; reordering them changes only which id is
      // reported first when several are missing.
      id = R.id.rv_comment;
      PullRefreshRecycleView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signLay;
      ConstraintLayout signLay = ViewBindings.findChildViewById(rootView, id);
      if (signLay == null) {
        break missingId;
      }

      id = R.id.signTv;
      TextView signTv = ViewBindings.findChildViewById(rootView, id);
      if (signTv == null) {
        break missingId;
      }

      id = R.id.teacherDescTv;
      ColorfulTextView teacherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherDescTv == null) {
        break missingId;
      }

      id = R.id.teacherExpandTv;
      TextView teacherExpandTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherExpandTv == null) {
        break missingId;
      }

      id = R.id.teacherLay;
      LinearLayout teacherLay = ViewBindings.findChildViewById(rootView, id);
      if (teacherLay == null) {
        break missingId;
      }

      id = R.id.teachersRcv;
      // Declared as a plain RecyclerView, so any RecyclerView subclass in the layout satisfies the
      // cast.
      RecyclerView teachersRcv = ViewBindings.findChildViewById(rootView, id);
      if (teachersRcv == null) {
        break missingId;
      }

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
      // Same lookup pattern as above; the assignment to a RTextView variable is where a wrong
      // widget class in the layout would fail.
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

      id = R.id.view_line_comment;
      // Last required view; passing this check means every lookup in the block succeeded.
      View viewLineComment = ViewBindings.findChildViewById(rootView, id);
      if (viewLineComment == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every child was found; if the layout's top
      // element were another type, this throws ClassCastException instead of the missing-view
      // error.
      return new ActivityOfflineCourseDetailBinding((LinearLayout) rootView,
          checkInTimeTv, binding_includeShareBottom, introductionLine, introductionTitleLay,
          introductionWb, itLine, ivPic, ivTitleArrow, lineA, llAction, llComment, llCommentCondition,
          llCommentTip, llContains, llKefu, llShare, llShareBottom, llShareTop, llZan, rvComment,
          scrollView, signLay, signTv, teacherDescTv, teacherExpandTv, teacherLay, teachersRcv,
          tvBuyNum, tvCommentCondition, tvCommentMore, tvCommentNum, tvCourseMaxNum, tvCourseTimeTip,
          tvRemindNum, tvShareNum, tvTitle, tvWatch, tvZanNum, vDivider1, vDivider2, viewLineComment);
    }
    // Reached only through a break, never by falling out of the block, because the block ends with
    // a return; getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // message carries the resource name, e.g. one ending in tv_title when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
