/*
 * Binds the views of the activity_course_details layout to typed final fields, so callers reach
 * each view without doing their own lookups. inflate builds the view tree from the layout and
 * hands its root to bind. bind looks up every required child by resource ID, binds the nested
 * share-bottom include through that include's own binding class, and passes all results to the
 * private constructor. Lookups run in a fixed order and stop at the first missing ID, whose
 * resource name is then thrown in a NullPointerException. Once built, the object only holds
 * references and never reassigns them.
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

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.CourseVideo;

/**
 * Holds the root plus one reference per required view. Every field is final and assigned once by
 * the constructor, so a binding keeps pointing at the tree it was bound to.
 */
public final class ActivityCourseDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the same view into llContains, so getRoot() and llContains
   * return one object.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A binding object rather than a plain view, so the include's own children are reached through
   * its fields.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final RImageView ivTeacher;

  @NonNull
  public final ImageView ivTitleArrow;

  @NonNull
  public final RLinearLayout llBuy;

  @NonNull
  public final LinearLayout llCommentCondition;

  @NonNull
  public final LinearLayout llCommentTip;

  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final RLinearLayout llDanmuShow;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llShareTop;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final TextView publishTimeTv;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RRelativeLayout rlDanmuNo;

  @NonNull
  public final RRelativeLayout rlDanmuShowNo;

  @NonNull
  public final RelativeLayout rlNoData;

  @NonNull
  public final RelativeLayout rlSection;

  @NonNull
  public final RRelativeLayout rlSectionMore;

  /**
   * Only the view is bound here. No adapter or layout manager is set by this class, for this list
   * or for rvSection.
   */
  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvSection;

  @NonNull
  public final RelativeLayout teacherLay;

  @NonNull
  public final RTextView tvComment;

  @NonNull
  public final RTextView tvComment2;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDanmu;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRealPrice;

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

  @NonNull
  public final CourseVideo videoView;

  @NonNull
  public final View viewLine;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * argument was found non-null. It just stores references and does no checks of its own.
   */
  private ActivityCourseDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull ImageView ivDownload,
      @NonNull RImageView ivTeacher, @NonNull ImageView ivTitleArrow, @NonNull RLinearLayout llBuy,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull RLinearLayout llDanmuShow,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llNote, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llZan, @NonNull TextView publishTimeTv, @NonNull RelativeLayout rlBottom,
      @NonNull RRelativeLayout rlDanmuNo, @NonNull RRelativeLayout rlDanmuShowNo,
      @NonNull RelativeLayout rlNoData, @NonNull RelativeLayout rlSection,
      @NonNull RRelativeLayout rlSectionMore, @NonNull RecyclerView rvComment,
      @NonNull RecyclerView rvSection, @NonNull RelativeLayout teacherLay,
      @NonNull RTextView tvComment, @NonNull RTextView tvComment2,
      @NonNull TextView tvCommentCondition, @NonNull TextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull TextView tvDanmu, @NonNull TextView tvDownload,
      @NonNull TextView tvOldPrice, @NonNull TextView tvRealPrice, @NonNull TextView tvShareNum,
      @NonNull TextView tvTeacherDesc, @NonNull TextView tvTeacherDescOpen,
      @NonNull TextView tvTeacherName, @NonNull TextView tvTitle, @NonNull TextView tvWatch,
      @NonNull RTextView tvZanNum, @NonNull CourseVideo videoView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeShareBottom = includeShareBottom;
    this.ivDownload = ivDownload;
    this.ivTeacher = ivTeacher;
    this.ivTitleArrow = ivTitleArrow;
    this.llBuy = llBuy;
    this.llCommentCondition = llCommentCondition;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llDanmuShow = llDanmuShow;
    this.llDownload = llDownload;
    this.llNote = llNote;
    this.llShare = llShare;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llZan = llZan;
    this.publishTimeTv = publishTimeTv;
    this.rlBottom = rlBottom;
    this.rlDanmuNo = rlDanmuNo;
    this.rlDanmuShowNo = rlDanmuShowNo;
    this.rlNoData = rlNoData;
    this.rlSection = rlSection;
    this.rlSectionMore = rlSectionMore;
    this.rvComment = rvComment;
    this.rvSection = rvSection;
    this.teacherLay = teacherLay;
    this.tvComment = tvComment;
    this.tvComment2 = tvComment2;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvDanmu = tvDanmu;
    this.tvDownload = tvDownload;
    this.tvOldPrice = tvOldPrice;
    this.tvRealPrice = tvRealPrice;
    this.tvShareNum = tvShareNum;
    this.tvTeacherDesc = tvTeacherDesc;
    this.tvTeacherDescOpen = tvTeacherDescOpen;
    this.tvTeacherName = tvTeacherName;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.tvZanNum = tvZanNum;
    this.videoView = videoView;
    this.viewLine = viewLine;
  }

  /**
   * Satisfies ViewBinding by returning the root given to bind, typed as LinearLayout because bind
   * casts it to that.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container to build
   * the root's layout params from, and the root is returned detached.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment forced off and then adds the root by hand, so the parent can still
   * supply layout params during inflation while attachment is decided here. When attachToParent is
   * true the parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityCourseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so if a lookup fails the root has already been added to
    // the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Resolves each required view under rootView in declaration order and builds the binding only
   * when all are present. findChildViewById searches the root's descendants, not the root itself,
   * and returns null when nothing matches. Because its return type is generic, a view of the wrong
   * class under a matching ID fails with ClassCastException at the assignment, not through the
   * missing-ID path below.
   */
  @NonNull
  public static ActivityCourseDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Labelled block: each break skips the constructor call and lands on the error code after the
    // block, with id still holding the ID that failed. The return inside is reached only when
    // every lookup succeeded.
    missingId: {
      id = R.id.include_share_bottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so if the include's own bind throws, that exception
      // leaves this method unchanged instead of becoming the message built below.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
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

      id = R.id.ll_buy;
      RLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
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

      // Taken from the root by cast instead of by lookup, so it needs no ID check and is the same
      // object as rootView. A root that is not a LinearLayout throws ClassCastException here,
      // partway through the lookups.
      LinearLayout llContains = (LinearLayout) rootView;

      id = R.id.ll_danmu_show;
      RLinearLayout llDanmuShow = ViewBindings.findChildViewById(rootView, id);
      if (llDanmuShow == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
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

      id = R.id.publishTimeTv;
      TextView publishTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTimeTv == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_danmu_no;
      RRelativeLayout rlDanmuNo = ViewBindings.findChildViewById(rootView, id);
      if (rlDanmuNo == null) {
        break missingId;
      }

      id = R.id.rl_danmu_show_no;
      RRelativeLayout rlDanmuShowNo = ViewBindings.findChildViewById(rootView, id);
      if (rlDanmuShowNo == null) {
        break missingId;
      }

      id = R.id.rl_noData;
      RelativeLayout rlNoData = ViewBindings.findChildViewById(rootView, id);
      if (rlNoData == null) {
        break missingId;
      }

      id = R.id.rl_section;
      RelativeLayout rlSection = ViewBindings.findChildViewById(rootView, id);
      if (rlSection == null) {
        break missingId;
      }

      id = R.id.rl_section_more;
      RRelativeLayout rlSectionMore = ViewBindings.findChildViewById(rootView, id);
      if (rlSectionMore == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.rv_section;
      RecyclerView rvSection = ViewBindings.findChildViewById(rootView, id);
      if (rvSection == null) {
        break missingId;
      }

      id = R.id.teacherLay;
      RelativeLayout teacherLay = ViewBindings.findChildViewById(rootView, id);
      if (teacherLay == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      RTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_comment2;
      RTextView tvComment2 = ViewBindings.findChildViewById(rootView, id);
      if (tvComment2 == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_danmu;
      TextView tvDanmu = ViewBindings.findChildViewById(rootView, id);
      if (tvDanmu == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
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

      // Lookups stop at the first failure. If both tv_title and tv_watch are missing, only
      // tv_title is reported, because it is checked first.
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

      id = R.id.video_view;
      CourseVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. The root is cast to LinearLayout again for the
      // rootView field, and llContains carries that same reference.
      return new ActivityCourseDetailsBinding((LinearLayout) rootView, binding_includeShareBottom,
          ivDownload, ivTeacher, ivTitleArrow, llBuy, llCommentCondition, llCommentTip, llContains,
          llDanmuShow, llDownload, llNote, llShare, llShareBottom, llShareTop, llZan, publishTimeTv,
          rlBottom, rlDanmuNo, rlDanmuShowNo, rlNoData, rlSection, rlSectionMore, rvComment,
          rvSection, teacherLay, tvComment, tvComment2, tvCommentCondition, tvCommentNum, tvContent,
          tvDanmu, tvDownload, tvOldPrice, tvRealPrice, tvShareNum, tvTeacherDesc, tvTeacherDescOpen,
          tvTeacherName, tvTitle, tvWatch, tvZanNum, videoView, viewLine);
    }
    // Converts the last attempted ID into its full resource name for the message. For example, a
    // missing title gives "com.welrinor.shenlun:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as an unchecked NullPointerException, so callers need no try
    // block, and a layout that lacks a required view fails when bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
