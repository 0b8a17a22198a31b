/*
 * Gives typed access to the views of the fragment_qs_detail layout. The two inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by resource id
 * and wraps the three included sub-layouts in their own binding objects. It then builds one
 * immutable holder whose public final fields point at those views, with getRoot returning the top
 * ConstraintLayout. If any required view is absent, bind stops at the first gap and throws
 * NullPointerException naming that resource, so a returned binding never holds a null field.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SampleCoverVideo;

/**
 * Each instance is tied to exactly one inflated view tree, because all fields are final and set
 * only in the private constructor. After the layout is inflated again, a new binding must be
 * obtained from inflate or bind; an old instance keeps pointing at the old, detached views.
 */
public final class FragmentQsDetailBinding implements ViewBinding {
  /**
   * This field is private and reached through getRoot. It is typed ConstraintLayout because bind
   * casts the view it receives to that class before constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aExpandImv;

  @NonNull
  public final LinearLayout answerHeadLay;

  @NonNull
  public final ConstraintLayout answerLay;

  @NonNull
  public final TextView answerTv;

  /**
   * Barrier is a ConstraintLayout helper rather than a visible widget, but bind finds it by id and
   * null-checks it exactly like the other views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView commentRcv;

  @NonNull
  public final SmartRefreshLayout commentRefreshLay;

  @NonNull
  public final ImageView coverImv;

  @NonNull
  public final ImageView downloadIconImv;

  @NonNull
  public final ImageView downloadPauseImv;

  @NonNull
  public final TextView evaluateTv;

  @NonNull
  public final ImageView feedbackImv;

  @NonNull
  public final ImageView filterImv;

  @NonNull
  public final TextView filterTv;

  @NonNull
  public final ImageView gridImv;

  /**
   * This field holds the nested binding built from the included layout, not the included View
   * itself. Views inside that layout are reached through its fields, and its root through its
   * getRoot.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final LayoutShareTopBinding includeShareTop;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivQuestionDownload;

  @NonNull
  public final ImageView likeImv;

  @NonNull
  public final LinearLayout likeLay;

  @NonNull
  public final TextView likeNumTv;

  @NonNull
  public final LinearLayout llCommend;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llMaterialSize;

  @NonNull
  public final LinearLayout llNote;

  @NonNull
  public final LinearLayout llOriginalSize;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llZan;

  @NonNull
  public final ImageView mExpandImv;

  @NonNull
  public final LinearLayout materialHeadLay;

  @NonNull
  public final TextView materialTv;

  @NonNull
  public final FrameLayout noCommentsLay;

  @NonNull
  public final ImageView oExpandImv;

  @NonNull
  public final LinearLayout originalHeadLay;

  @NonNull
  public final TextView originalTv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView qsTitleTv;

  @NonNull
  public final TextView readCountTv;

  @NonNull
  public final LinearLayout replyLay;

  @NonNull
  public final NestedScrollView scrollNsv;

  @NonNull
  public final ImageView shareImv;

  @NonNull
  public final LinearLayout shareLay;

  @NonNull
  public final TextView shareNumTv;

  @NonNull
  public final TextView studyStatusTv;

  /**
   * tagView is typed as plain View, so any view class carrying this id satisfies the lookup in
   * bind.
   */
  @NonNull
  public final View tagView;

  @NonNull
  public final TextView toGridTv;

  @NonNull
  public final FrameLayout toTopLay;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvMaterialSize;

  @NonNull
  public final TextView tvOriginalSize;

  @NonNull
  public final TextView tvShareNum;

  /**
   * This is the one field typed as RTextView from the imported widget library; bind assigns the
   * looked-up view to an RTextView variable, so a plain TextView with this id fails the cast.
   */
  @NonNull
  public final RTextView tvZanNum;

  @NonNull
  public final TextView typeTv;

  @NonNull
  public final LinearLayout videoHeadLay;

  @NonNull
  public final FrameLayout videoLay;

  @NonNull
  public final SampleCoverVideo videoView;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind passes
   * only values it has already null-checked. Many neighbouring parameters share a type (ImageView,
   * TextView, LinearLayout). If an argument is swapped at the call in bind, the code still
   * compiles but fields point at the wrong views, so the order here and at that call must be kept
   * in step.
   */
  private FragmentQsDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView aExpandImv,
      @NonNull LinearLayout answerHeadLay, @NonNull ConstraintLayout answerLay,
      @NonNull TextView answerTv, @NonNull Barrier barrier, @NonNull RecyclerView commentRcv,
      @NonNull SmartRefreshLayout commentRefreshLay, @NonNull ImageView coverImv,
      @NonNull ImageView downloadIconImv, @NonNull ImageView downloadPauseImv,
      @NonNull TextView evaluateTv, @NonNull ImageView feedbackImv, @NonNull ImageView filterImv,
      @NonNull TextView filterTv, @NonNull ImageView gridImv, @NonNull LayoutNoDataBinding include,
      @NonNull LayoutShareBottomBinding includeShareBottom,
      @NonNull LayoutShareTopBinding includeShareTop, @NonNull ImageView ivDownload,
      @NonNull ImageView ivQuestionDownload, @NonNull ImageView likeImv,
      @NonNull LinearLayout likeLay, @NonNull TextView likeNumTv, @NonNull LinearLayout llCommend,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llMaterialSize,
      @NonNull LinearLayout llNote, @NonNull LinearLayout llOriginalSize,
      @NonNull LinearLayout llShare, @NonNull LinearLayout llZan, @NonNull ImageView mExpandImv,
      @NonNull LinearLayout materialHeadLay, @NonNull TextView materialTv,
      @NonNull FrameLayout noCommentsLay, @NonNull ImageView oExpandImv,
      @NonNull LinearLayout originalHeadLay, @NonNull TextView originalTv,
      @NonNull TextView progressTv, @NonNull TextView qsTitleTv, @NonNull TextView readCountTv,
      @NonNull LinearLayout replyLay, @NonNull NestedScrollView scrollNsv,
      @NonNull ImageView shareImv, @NonNull LinearLayout shareLay, @NonNull TextView shareNumTv,
      @NonNull TextView studyStatusTv, @NonNull View tagView, @NonNull TextView toGridTv,
      @NonNull FrameLayout toTopLay, @NonNull TextView tvDownload,
      @NonNull TextView tvMaterialSize, @NonNull TextView tvOriginalSize,
      @NonNull TextView tvShareNum, @NonNull RTextView tvZanNum, @NonNull TextView typeTv,
      @NonNull LinearLayout videoHeadLay, @NonNull FrameLayout videoLay,
      @NonNull SampleCoverVideo videoView) {
    this.rootView = rootView;
    this.aExpandImv = aExpandImv;
    this.answerHeadLay = answerHeadLay;
    this.answerLay = answerLay;
    this.answerTv = answerTv;
    this.barrier = barrier;
    this.commentRcv = commentRcv;
    this.commentRefreshLay = commentRefreshLay;
    this.coverImv = coverImv;
    this.downloadIconImv = downloadIconImv;
    this.downloadPauseImv = downloadPauseImv;
    this.evaluateTv = evaluateTv;
    this.feedbackImv = feedbackImv;
    this.filterImv = filterImv;
    this.filterTv = filterTv;
    this.gridImv = gridImv;
    this.include = include;
    this.includeShareBottom = includeShareBottom;
    this.includeShareTop = includeShareTop;
    this.ivDownload = ivDownload;
    this.ivQuestionDownload = ivQuestionDownload;
    this.likeImv = likeImv;
    this.likeLay = likeLay;
    this.likeNumTv = likeNumTv;
    this.llCommend = llCommend;
    this.llDownload = llDownload;
    this.llMaterialSize = llMaterialSize;
    this.llNote = llNote;
    this.llOriginalSize = llOriginalSize;
    this.llShare = llShare;
    this.llZan = llZan;
    this.mExpandImv = mExpandImv;
    this.materialHeadLay = materialHeadLay;
    this.materialTv = materialTv;
    this.noCommentsLay = noCommentsLay;
    this.oExpandImv = oExpandImv;
    this.originalHeadLay = originalHeadLay;
    this.originalTv = originalTv;
    this.progressTv = progressTv;
    this.qsTitleTv = qsTitleTv;
    this.readCountTv = readCountTv;
    this.replyLay = replyLay;
    this.scrollNsv = scrollNsv;
    this.shareImv = shareImv;
    this.shareLay = shareLay;
    this.shareNumTv = shareNumTv;
    this.studyStatusTv = studyStatusTv;
    this.tagView = tagView;
    this.toGridTv = toGridTv;
    this.toTopLay = toTopLay;
    this.tvDownload = tvDownload;
    this.tvMaterialSize = tvMaterialSize;
    this.tvOriginalSize = tvOriginalSize;
    this.tvShareNum = tvShareNum;
    this.tvZanNum = tvZanNum;
    this.typeTv = typeTv;
    this.videoHeadLay = videoHeadLay;
    this.videoLay = videoLay;
    this.videoView = videoView;
  }

  /**
   * This narrows ViewBinding's View return type to ConstraintLayout. Callers get the layout root
   * without a cast, for example to return it from a fragment's view-creation step.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parent passed on is null, so LayoutInflater generates no layout params from the XML root
   * element. The returned root is not attached to anything, and the caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentQsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When it is false, parent may be null and is used only by the inflater.
   */
  @NonNull
  public static FragmentQsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true, LayoutInflater would
    // return the parent instead of the inflated layout root, and bind needs the layout root
    // itself. Attaching is therefore done separately just below.
    View root = inflater.inflate(R.layout.fragment_qs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the binding sees the same views whether or not the root was
    // attached.
    return bind(root);
  }

  /**
   * rootView must be the root of an inflated fragment_qs_detail tree and must be a
   * ConstraintLayout. A view missing any required id yields NullPointerException, and a root of
   * another class fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentQsDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name goes into the exception below.
    int id;
    // Each failed null check leaves this labelled block early and jumps straight to the exception
    // code after it. A normal pass through the block always ends in the return, so the code after
    // the block runs only after a break.
    missingId: {
      // id is updated before every lookup so that, at any break, it holds the id that just failed.
      // For example, if answerTv is absent, the first three lookups succeed, id becomes
      // R.id.answerTv, the check breaks, and the exception message names answerTv.
      id = R.id.aExpandImv;
      // findChildViewById is generic in its return type, which is inferred from the local variable
      // here. A view of the wrong class under this id therefore fails with ClassCastException at
      // this assignment, rather than returning null.
      ImageView aExpandImv = ViewBindings.findChildViewById(rootView, id);
      if (aExpandImv == null) {
        break missingId;
      }

      id = R.id.answerHeadLay;
      LinearLayout answerHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (answerHeadLay == null) {
        break missingId;
      }

      id = R.id.answerLay;
      ConstraintLayout answerLay = ViewBindings.findChildViewById(rootView, id);
      if (answerLay == null) {
        break missingId;
      }

      id = R.id.answerTv;
      TextView answerTv = ViewBindings.findChildViewById(rootView, id);
      if (answerTv == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.commentRcv;
      RecyclerView commentRcv = ViewBindings.findChildViewById(rootView, id);
      if (commentRcv == null) {
        break missingId;
      }

      id = R.id.commentRefreshLay;
      SmartRefreshLayout commentRefreshLay = ViewBindings.findChildViewById(rootView, id);
      if (commentRefreshLay == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.downloadIconImv;
      ImageView downloadIconImv = ViewBindings.findChildViewById(rootView, id);
      if (downloadIconImv == null) {
        break missingId;
      }

      id = R.id.downloadPauseImv;
      ImageView downloadPauseImv = ViewBindings.findChildViewById(rootView, id);
      if (downloadPauseImv == null) {
        break missingId;
      }

      id = R.id.evaluateTv;
      TextView evaluateTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluateTv == null) {
        break missingId;
      }

      id = R.id.feedbackImv;
      ImageView feedbackImv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImv == null) {
        break missingId;
      }

      id = R.id.filterImv;
      ImageView filterImv = ViewBindings.findChildViewById(rootView, id);
      if (filterImv == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.gridImv;
      ImageView gridImv = ViewBindings.findChildViewById(rootView, id);
      if (gridImv == null) {
        break missingId;
      }

      id = R.id.include;
      // The included layout's root is fetched as a plain View and handed to
      // LayoutNoDataBinding.bind. The field keeps that nested binding, and the View itself is not
      // stored.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // Resource ids here use underscores (include_share_bottom) while the field is camel-cased
      // (includeShareBottom), so searching R.id by the field name will not find the id.
      id = R.id.include_share_bottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.include_share_top;
      View includeShareTop = ViewBindings.findChildViewById(rootView, id);
      if (includeShareTop == null) {
        break missingId;
      }
      // This is the last of the three nested bindings. Each is built right after its own null
      // check, so none is created from a missing view.
      LayoutShareTopBinding binding_includeShareTop = LayoutShareTopBinding.bind(includeShareTop);

      // From here on, every lookup is a single view with a null check. A missing one breaks out
      // before any later lookup is attempted, so the exception always names the earliest missing
      // id in this order, not every missing id.
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_question_download;
      ImageView ivQuestionDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionDownload == null) {
        break missingId;
      }

      id = R.id.likeImv;
      ImageView likeImv = ViewBindings.findChildViewById(rootView, id);
      if (likeImv == null) {
        break missingId;
      }

      id = R.id.likeLay;
      LinearLayout likeLay = ViewBindings.findChildViewById(rootView, id);
      if (likeLay == null) {
        break missingId;
      }

      id = R.id.likeNumTv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.ll_commend;
      LinearLayout llCommend = ViewBindings.findChildViewById(rootView, id);
      if (llCommend == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_material_size;
      LinearLayout llMaterialSize = ViewBindings.findChildViewById(rootView, id);
      if (llMaterialSize == null) {
        break missingId;
      }

      id = R.id.ll_note;
      LinearLayout llNote = ViewBindings.findChildViewById(rootView, id);
      if (llNote == null) {
        break missingId;
      }

      id = R.id.ll_original_size;
      LinearLayout llOriginalSize = ViewBindings.findChildViewById(rootView, id);
      if (llOriginalSize == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.ll_zan;
      LinearLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.mExpandImv;
      ImageView mExpandImv = ViewBindings.findChildViewById(rootView, id);
      if (mExpandImv == null) {
        break missingId;
      }

      id = R.id.materialHeadLay;
      LinearLayout materialHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (materialHeadLay == null) {
        break missingId;
      }

      id = R.id.materialTv;
      TextView materialTv = ViewBindings.findChildViewById(rootView, id);
      if (materialTv == null) {
        break missingId;
      }

      id = R.id.noCommentsLay;
      FrameLayout noCommentsLay = ViewBindings.findChildViewById(rootView, id);
      if (noCommentsLay == null) {
        break missingId;
      }

      id = R.id.oExpandImv;
      ImageView oExpandImv = ViewBindings.findChildViewById(rootView, id);
      if (oExpandImv == null) {
        break missingId;
      }

      id = R.id.originalHeadLay;
      LinearLayout originalHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (originalHeadLay == null) {
        break missingId;
      }

      id = R.id.originalTv;
      TextView originalTv = ViewBindings.findChildViewById(rootView, id);
      if (originalTv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.qsTitleTv;
      TextView qsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qsTitleTv == null) {
        break missingId;
      }

      id = R.id.readCountTv;
      TextView readCountTv = ViewBindings.findChildViewById(rootView, id);
      if (readCountTv == null) {
        break missingId;
      }

      id = R.id.replyLay;
      LinearLayout replyLay = ViewBindings.findChildViewById(rootView, id);
      if (replyLay == null) {
        break missingId;
      }

      id = R.id.scrollNsv;
      NestedScrollView scrollNsv = ViewBindings.findChildViewById(rootView, id);
      if (scrollNsv == null) {
        break missingId;
      }

      id = R.id.shareImv;
      ImageView shareImv = ViewBindings.findChildViewById(rootView, id);
      if (shareImv == null) {
        break missingId;
      }

      id = R.id.shareLay;
      LinearLayout shareLay = ViewBindings.findChildViewById(rootView, id);
      if (shareLay == null) {
        break missingId;
      }

      id = R.id.shareNumTv;
      TextView shareNumTv = ViewBindings.findChildViewById(rootView, id);
      if (shareNumTv == null) {
        break missingId;
      }

      id = R.id.studyStatusTv;
      TextView studyStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (studyStatusTv == null) {
        break missingId;
      }

      id = R.id.tagView;
      // The target type is plain View, so the only way this lookup can fail is that no view under
      // the root carries R.id.tagView.
      View tagView = ViewBindings.findChildViewById(rootView, id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.toGridTv;
      TextView toGridTv = ViewBindings.findChildViewById(rootView, id);
      if (toGridTv == null) {
        break missingId;
      }

      id = R.id.toTopLay;
      FrameLayout toTopLay = ViewBindings.findChildViewById(rootView, id);
      if (toTopLay == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_material_size;
      TextView tvMaterialSize = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialSize == null) {
        break missingId;
      }

      id = R.id.tv_original_size;
      TextView tvOriginalSize = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalSize == null) {
        break missingId;
      }

      id = R.id.tv_share_num;
      TextView tvShareNum = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNum == null) {
        break missingId;
      }

      id = R.id.tv_zan_num;
      // Like the other lookups, this one depends on the layout declaring the view as RTextView or
      // a subclass of it.
      RTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      id = R.id.videoHeadLay;
      LinearLayout videoHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (videoHeadLay == null) {
        break missingId;
      }

      id = R.id.videoLay;
      FrameLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      id = R.id.videoView;
      // This is the final required view. Construction is reached only after every lookup above has
      // returned non-null.
      SampleCoverVideo videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // rootView is cast here, so a root of another class throws ClassCastException only after
      // every child lookup has already succeeded. The nested binding objects are passed in place
      // of the included Views, in the same order as the constructor's parameters.
      return new FragmentQsDetailBinding((ConstraintLayout) rootView, aExpandImv, answerHeadLay,
          answerLay, answerTv, barrier, commentRcv, commentRefreshLay, coverImv, downloadIconImv,
          downloadPauseImv, evaluateTv, feedbackImv, filterImv, filterTv, gridImv, binding_include,
          binding_includeShareBottom, binding_includeShareTop, ivDownload, ivQuestionDownload,
          likeImv, likeLay, likeNumTv, llCommend, llDownload, llMaterialSize, llNote,
          llOriginalSize, llShare, llZan, mExpandImv, materialHeadLay, materialTv, noCommentsLay,
          oExpandImv, originalHeadLay, originalTv, progressTv, qsTitleTv, readCountTv, replyLay,
          scrollNsv, shareImv, shareLay, shareNumTv, studyStatusTv, tagView, toGridTv, toTopLay,
          tvDownload, tvMaterialSize, tvOriginalSize, tvShareNum, tvZanNum, typeTv, videoHeadLay,
          videoLay, videoView);
    }
    // This is reached only through a break, with id still holding the lookup that returned null.
    // getResourceName turns the integer id into its full resource name in package:type/entry form,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown so that a layout missing a required view fails at bind time,
    // with the offending id named in the message. Otherwise it would surface later as a null field
    // access elsewhere.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
