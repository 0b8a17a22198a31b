/*
 * Holds typed, final references to the views with ids in the fragment_iqs_detail layout, so
 * calling code can reach each view as a field instead of searching the hierarchy itself. Both
 * inflate overloads lead to bind, which looks up every id under the root in a fixed order. For the
 * three included layouts, bind builds nested binding objects from their roots. It either returns
 * an instance with every field filled or throws an exception naming the first id it could not
 * find, so callers never get a partly populated binding.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.welrinor.shenlun.widgets.AudioView;

/**
 * Instances are immutable. All fields are final and set only in the private constructor, which
 * only bind calls. Each field therefore points at a view found in the same inflated hierarchy, and
 * the binding stays valid as long as that hierarchy is in use.
 */
public final class FragmentIqsDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is non-null once an instance exists, because bind refuses to
   * construct one if any lookup returns null. Code reading these fields needs no null checks.
   */
  @NonNull
  public final ImageView aExpandImv;

  @NonNull
  public final LinearLayout answerHeadLay;

  @NonNull
  public final ConstraintLayout answerLay;

  @NonNull
  public final TextView answerTv;

  @NonNull
  public final LinearLayout audioHeadLay;

  @NonNull
  public final LinearLayout audioLay;

  @NonNull
  public final AudioView audioView;

  /**
   * Barrier is a ConstraintLayout helper rather than a regular content view. It is still found by
   * id like the others, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RecyclerView commentRcv;

  @NonNull
  public final SmartRefreshLayout commentRefreshLay;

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
   * Holds the binding object for the included layout, not a view. Views inside that layout are
   * reached through this object's own fields.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  /**
   * Built from the root of the include whose id is include_share_bottom. The field name is the
   * camel-case form of that id.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  /**
   * Built from the root of the include whose id is include_share_top, in the same way as
   * includeShareBottom.
   */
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
  public final FrameLayout materialLay;

  @NonNull
  public final WebView materialWb;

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
   * Typed as plain View, so only View methods are available here without a cast.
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
  public final TextView tvOriginalSize;

  @NonNull
  public final TextView tvShareNum;

  /**
   * Unlike the other text fields, this one is an RTextView from the ruffian widget library. Its
   * lookup in bind fails with a ClassCastException if the layout declares a different view type
   * under this id.
   */
  @NonNull
  public final RTextView tvZanNum;

  @NonNull
  public final TextView typeTv;

  /**
   * Private, so bind is the only way to create an instance. Parameter order must match the
   * argument list in bind's return statement exactly. Several neighbours share a type, such as the
   * many LinearLayout and TextView parameters, so a swap there would still compile and silently
   * wire the wrong views.
   */
  private FragmentIqsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aExpandImv, @NonNull LinearLayout answerHeadLay,
      @NonNull ConstraintLayout answerLay, @NonNull TextView answerTv,
      @NonNull LinearLayout audioHeadLay, @NonNull LinearLayout audioLay,
      @NonNull AudioView audioView, @NonNull Barrier barrier, @NonNull RecyclerView commentRcv,
      @NonNull SmartRefreshLayout commentRefreshLay, @NonNull ImageView downloadIconImv,
      @NonNull ImageView downloadPauseImv, @NonNull TextView evaluateTv,
      @NonNull ImageView feedbackImv, @NonNull ImageView filterImv, @NonNull TextView filterTv,
      @NonNull ImageView gridImv, @NonNull LayoutNoDataBinding include,
      @NonNull LayoutShareBottomBinding includeShareBottom,
      @NonNull LayoutShareTopBinding includeShareTop, @NonNull ImageView ivDownload,
      @NonNull ImageView ivQuestionDownload, @NonNull ImageView likeImv,
      @NonNull LinearLayout likeLay, @NonNull TextView likeNumTv, @NonNull LinearLayout llCommend,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llNote,
      @NonNull LinearLayout llOriginalSize, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llZan, @NonNull ImageView mExpandImv,
      @NonNull LinearLayout materialHeadLay, @NonNull FrameLayout materialLay,
      @NonNull WebView materialWb, @NonNull FrameLayout noCommentsLay,
      @NonNull ImageView oExpandImv, @NonNull LinearLayout originalHeadLay,
      @NonNull TextView originalTv, @NonNull TextView progressTv, @NonNull TextView qsTitleTv,
      @NonNull TextView readCountTv, @NonNull LinearLayout replyLay,
      @NonNull NestedScrollView scrollNsv, @NonNull ImageView shareImv,
      @NonNull LinearLayout shareLay, @NonNull TextView shareNumTv,
      @NonNull TextView studyStatusTv, @NonNull View tagView, @NonNull TextView toGridTv,
      @NonNull FrameLayout toTopLay, @NonNull TextView tvDownload,
      @NonNull TextView tvOriginalSize, @NonNull TextView tvShareNum,
      @NonNull RTextView tvZanNum, @NonNull TextView typeTv) {
    // Plain assignments with no copying or checks. All validation has already happened in bind.
    this.rootView = rootView;
    this.aExpandImv = aExpandImv;
    this.answerHeadLay = answerHeadLay;
    this.answerLay = answerLay;
    this.answerTv = answerTv;
    this.audioHeadLay = audioHeadLay;
    this.audioLay = audioLay;
    this.audioView = audioView;
    this.barrier = barrier;
    this.commentRcv = commentRcv;
    this.commentRefreshLay = commentRefreshLay;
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
    this.llNote = llNote;
    this.llOriginalSize = llOriginalSize;
    this.llShare = llShare;
    this.llZan = llZan;
    this.mExpandImv = mExpandImv;
    this.materialHeadLay = materialHeadLay;
    this.materialLay = materialLay;
    this.materialWb = materialWb;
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
    this.tvOriginalSize = tvOriginalSize;
    this.tvShareNum = tvShareNum;
    this.tvZanNum = tvZanNum;
    this.typeTv = typeTv;
  }

  /**
   * Returns the outer ConstraintLayout of the layout. This is the view to place on screen for this
   * binding, and it is the object whose descendants the fields refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. This is the same as calling the three-argument
   * form with null and false.
   */
  @NonNull
  public static FragmentIqsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly. When attachToParent is false, parent may be null.
   */
  @NonNull
  public static FragmentIqsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot set to false, even when the caller wants attachment. With
    // true, LayoutInflater returns the parent instead of the layout's own root, and bind needs
    // that root. Passing parent still lets the root's layout parameters be generated for that
    // parent type.
    View root = inflater.inflate(R.layout.fragment_iqs_detail, parent, false);
    // Attachment is done by hand after inflation, so root keeps pointing at the layout root that
    // bind expects.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, including one created elsewhere. rootView
   * must be a ConstraintLayout. Otherwise the cast at construction throws a ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static FragmentIqsDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labelled block lets each failed check jump straight past the return to the error path
    // without nested ifs. Checks run in the order written, and the first null ends the block. For
    // example, if both answerLay and typeTv were absent, id would hold the answerLay id, because
    // that check comes earlier, and only that name would be reported.
    missingId: {
      // Each step first stores the id it is about to search for. That way id is already correct if
      // the lookup that follows returns null and the block is left.
      id = R.id.aExpandImv;
      // findChildViewById is generic, so the result is cast to the declared local type on
      // assignment. The null check only catches an absent id. A view of a different class under
      // this id throws a ClassCastException here instead of the missing-view error.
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

      id = R.id.audioHeadLay;
      LinearLayout audioHeadLay = ViewBindings.findChildViewById(rootView, id);
      if (audioHeadLay == null) {
        break missingId;
      }

      id = R.id.audioLay;
      LinearLayout audioLay = ViewBindings.findChildViewById(rootView, id);
      if (audioLay == null) {
        break missingId;
      }

      // AudioView is a widget from this app's widgets package. It is looked up exactly like the
      // platform views.
      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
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

      // SmartRefreshLayout comes from the scwang refresh library. A type mismatch in the layout
      // would surface as a ClassCastException on this assignment.
      id = R.id.commentRefreshLay;
      SmartRefreshLayout commentRefreshLay = ViewBindings.findChildViewById(rootView, id);
      if (commentRefreshLay == null) {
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

      // The include's id is searched first as a plain View, so its root may be any view type. The
      // null check then covers only the include itself.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is created only after the include root is known to exist. The nested
      // object, not the raw view, is what the field stores.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      id = R.id.include_share_bottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Same pattern as the first include. This nested binding is created from the
      // include_share_bottom root before the remaining lookups run.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.include_share_top;
      View includeShareTop = ViewBindings.findChildViewById(rootView, id);
      if (includeShareTop == null) {
        break missingId;
      }
      LayoutShareTopBinding binding_includeShareTop = LayoutShareTopBinding.bind(includeShareTop);

      // Resource ids from here on mix snake_case, such as iv_download, with camelCase. Field names
      // are always camelCase, so renaming a view means changing the layout id and the R.id
      // reference together.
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

      id = R.id.materialLay;
      FrameLayout materialLay = ViewBindings.findChildViewById(rootView, id);
      if (materialLay == null) {
        break missingId;
      }

      // The WebView is located like any other view here. Nothing in this class loads content into
      // it.
      id = R.id.materialWb;
      WebView materialWb = ViewBindings.findChildViewById(rootView, id);
      if (materialWb == null) {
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

      // Looked up as a plain View, so any view class under this id satisfies the lookup.
      id = R.id.tagView;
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

      // This is the only lookup that requires the RTextView type. Its null check works like the
      // rest.
      id = R.id.tv_zan_num;
      RTextView tvZanNum = ViewBindings.findChildViewById(rootView, id);
      if (tvZanNum == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, every required view has been found, and execution
      // reaches the return instead of falling out of the block.
      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups. The argument list must stay in the
      // constructor's parameter order, with the three nested bindings passed in place of the raw
      // include views.
      return new FragmentIqsDetailBinding((ConstraintLayout) rootView, aExpandImv, answerHeadLay,
          answerLay, answerTv, audioHeadLay, audioLay, audioView, barrier, commentRcv,
          commentRefreshLay, downloadIconImv, downloadPauseImv, evaluateTv, feedbackImv, filterImv,
          filterTv, gridImv, binding_include, binding_includeShareBottom, binding_includeShareTop,
          ivDownload, ivQuestionDownload, likeImv, likeLay, likeNumTv, llCommend, llDownload,
          llNote, llOriginalSize, llShare, llZan, mExpandImv, materialHeadLay, materialLay,
          materialWb, noCommentsLay, oExpandImv, originalHeadLay, originalTv, progressTv, qsTitleTv,
          readCountTv, replyLay, scrollNsv, shareImv, shareLay, shareNumTv, studyStatusTv, tagView,
          toGridTv, toTopLay, tvDownload, tvOriginalSize, tvShareNum, tvZanNum, typeTv);
    }
    // The id becomes a readable resource name, in the package:type/entry form, for example
    // com.welrinor.shenlun:id/answerTv. That name is appended to the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException rather than returning null. A caller that gets a
    // value back from bind therefore always has a complete binding, and a missing view stops
    // execution at the point of binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
