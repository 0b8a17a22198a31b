/*
 * Binds the views of the activity_xc_clock_in_detail layout to typed final fields, so callers
 * reach them without doing their own lookups. Callers get an instance from either inflate
 * overload, which builds the view tree and hands its root to bind. They can also call bind
 * directly on a tree they already have. bind looks up every required child by id in a fixed order
 * and wraps the included share-bottom layout in its own binding. Only after all of that does it
 * call the private constructor, so every field of a returned instance refers to a view that was
 * found. The first missing id stops the lookup with an exception naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBarJava;

/**
 * Holds one reference per bound view; every field is final and set once in the private
 * constructor, so an instance never changes after bind returns it.
 */
public final class ActivityXcClockInDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot; it is the same object as llContains, because
   * bind passes the root view itself for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseTips;

  @NonNull
  public final RTextView btnCreateWork;

  @NonNull
  public final LinearLayout btnCreateWorkView;

  @NonNull
  public final ImageView btnUnfold;

  @NonNull
  public final LinearLayout btnUnfoldChart;

  @NonNull
  public final LineChart chart;

  @NonNull
  public final WebView contentWb;

  @NonNull
  public final ImageView downloadIconImv;

  @NonNull
  public final ImageView downloadPauseImv;

  /**
   * Not a view but the binding of the included share-bottom layout, so that layout's children are
   * reached through this object rather than as fields of this class.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llChartView;

  @NonNull
  public final LinearLayout llCommentCondition;

  @NonNull
  public final LinearLayout llCommentTip;

  /**
   * Refers to the root LinearLayout rather than to a child, so changes made through llContains and
   * through getRoot act on the same view.
   */
  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final LinearLayout llPleaseCreate;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llShareTop;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final LinearLayout llWorkListTitle;

  @NonNull
  public final TextView nowProgressTv;

  @NonNull
  public final ImageView playImv;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvWorkDayList;

  @NonNull
  public final TextView timesAbsentTv;

  @NonNull
  public final TextView timesDoneTv;

  @NonNull
  public final TitleBarJava titleBar;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvSeatCount;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView tvUnfoldChartTitle;

  @NonNull
  public final TextView videoDescTv;

  @NonNull
  public final RImageView videoImv;

  @NonNull
  public final ConstraintLayout videoLay;

  @NonNull
  public final LinearLayout videoLbLay;

  @NonNull
  public final View videoLine;

  @NonNull
  public final RecyclerView videoRcv;

  /**
   * Private so that bind is the only way to build an instance, which is what guarantees each
   * non-null field holds a view found in the tree; each argument is stored in the field of the
   * same name.
   */
  private ActivityXcClockInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseTips, @NonNull RTextView btnCreateWork,
      @NonNull LinearLayout btnCreateWorkView, @NonNull ImageView btnUnfold,
      @NonNull LinearLayout btnUnfoldChart, @NonNull LineChart chart, @NonNull WebView contentWb,
      @NonNull ImageView downloadIconImv, @NonNull ImageView downloadPauseImv,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull ImageView ivPic,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llChartView,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llPleaseCreate,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llWorkListTitle,
      @NonNull TextView nowProgressTv, @NonNull ImageView playImv, @NonNull TextView progressTv,
      @NonNull RecyclerView rvEvents, @NonNull RecyclerView rvWorkDayList,
      @NonNull TextView timesAbsentTv, @NonNull TextView timesDoneTv, @NonNull TitleBarJava titleBar,
      @NonNull TextView tvCommentCondition, @NonNull TextView tvCommentNum,
      @NonNull TextView tvSeatCount, @NonNull TextView tvTipsText,
      @NonNull TextView tvUnfoldChartTitle, @NonNull TextView videoDescTv,
      @NonNull RImageView videoImv, @NonNull ConstraintLayout videoLay,
      @NonNull LinearLayout videoLbLay, @NonNull View videoLine,
      @NonNull RecyclerView videoRcv) {
    this.rootView = rootView;
    this.btnCloseTips = btnCloseTips;
    this.btnCreateWork = btnCreateWork;
    this.btnCreateWorkView = btnCreateWorkView;
    this.btnUnfold = btnUnfold;
    this.btnUnfoldChart = btnUnfoldChart;
    this.chart = chart;
    this.contentWb = contentWb;
    this.downloadIconImv = downloadIconImv;
    this.downloadPauseImv = downloadPauseImv;
    this.includeShareBottom = includeShareBottom;
    this.ivPic = ivPic;
    this.llCalendar = llCalendar;
    this.llChartView = llChartView;
    this.llCommentCondition = llCommentCondition;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llPleaseCreate = llPleaseCreate;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llTips = llTips;
    this.llWorkListTitle = llWorkListTitle;
    this.nowProgressTv = nowProgressTv;
    this.playImv = playImv;
    this.progressTv = progressTv;
    this.rvEvents = rvEvents;
    this.rvWorkDayList = rvWorkDayList;
    this.timesAbsentTv = timesAbsentTv;
    this.timesDoneTv = timesDoneTv;
    this.titleBar = titleBar;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentNum = tvCommentNum;
    this.tvSeatCount = tvSeatCount;
    this.tvTipsText = tvTipsText;
    this.tvUnfoldChartTitle = tvUnfoldChartTitle;
    this.videoDescTv = videoDescTv;
    this.videoImv = videoImv;
    this.videoLay = videoLay;
    this.videoLbLay = videoLbLay;
    this.videoLine = videoLine;
    this.videoRcv = videoRcv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which holds because bind casts the root
   * to LinearLayout before constructing.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; with a null parent the inflater has no parent to
   * build layout params from, so the root's layout width and height attributes are not applied
   * until the view is added somewhere.
   */
  @NonNull
  public static ActivityXcClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it; parent may be null only when
   * attachToParent is false, since with true and a null parent the addView call throws.
   */
  @NonNull
  public static ActivityXcClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so the returned view is the layout root itself rather
    // than the parent, while a non-null parent is still used to produce matching layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_xc_clock_in_detail, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which bind needs
    // in order to look up children and cast the root to LinearLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a LinearLayout since it is cast twice below; any other
   * root type fails with ClassCastException even after every lookup succeeds. Lookups run in a
   * fixed order, so when several views are missing only the first in that order is reported; for
   * example, if btnUnfold and chart are both absent, the message names btnUnfold.
   */
  @NonNull
  public static ActivityXcClockInDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCloseTips;
      ImageView btnCloseTips = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseTips == null) {
        break missingId;
      }

      id = R.id.btnCreateWork;
      RTextView btnCreateWork = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWork == null) {
        break missingId;
      }

      id = R.id.btnCreateWorkView;
      LinearLayout btnCreateWorkView = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateWorkView == null) {
        break missingId;
      }

      id = R.id.btnUnfold;
      ImageView btnUnfold = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfold == null) {
        break missingId;
      }

      id = R.id.btnUnfoldChart;
      LinearLayout btnUnfoldChart = ViewBindings.findChildViewById(rootView, id);
      if (btnUnfoldChart == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.contentWb;
      WebView contentWb = ViewBindings.findChildViewById(rootView, id);
      if (contentWb == null) {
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

      // The include's id is looked up as a plain View, because the type of the included root is
      // set by the included layout, not by this one.
      id = R.id.includeShareBottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null, and the
      // nested binding is built before the constructor needs it.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llChartView;
      LinearLayout llChartView = ViewBindings.findChildViewById(rootView, id);
      if (llChartView == null) {
        break missingId;
      }

      // This id and the tv_ ids below use underscores in the layout while their fields use camel
      // case, so searching for the field name will not find the id.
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

      // No lookup here: the field takes the root itself, so this step cannot fail a null check,
      // but it depends on the root being a LinearLayout.
      LinearLayout llContains = (LinearLayout) rootView;

      id = R.id.llPleaseCreate;
      LinearLayout llPleaseCreate = ViewBindings.findChildViewById(rootView, id);
      if (llPleaseCreate == null) {
        break missingId;
      }

      id = R.id.llShareBottom;
      LinearLayout llShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.llShareTop;
      LinearLayout llShareTop = ViewBindings.findChildViewById(rootView, id);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llWorkListTitle;
      LinearLayout llWorkListTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWorkListTitle == null) {
        break missingId;
      }

      id = R.id.nowProgressTv;
      TextView nowProgressTv = ViewBindings.findChildViewById(rootView, id);
      if (nowProgressTv == null) {
        break missingId;
      }

      id = R.id.playImv;
      ImageView playImv = ViewBindings.findChildViewById(rootView, id);
      if (playImv == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rvWorkDayList;
      RecyclerView rvWorkDayList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkDayList == null) {
        break missingId;
      }

      id = R.id.timesAbsentTv;
      TextView timesAbsentTv = ViewBindings.findChildViewById(rootView, id);
      if (timesAbsentTv == null) {
        break missingId;
      }

      id = R.id.timesDoneTv;
      TextView timesDoneTv = ViewBindings.findChildViewById(rootView, id);
      if (timesDoneTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBarJava titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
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

      id = R.id.tvSeatCount;
      TextView tvSeatCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tvTipsText;
      TextView tvTipsText = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tvUnfoldChartTitle;
      TextView tvUnfoldChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnfoldChartTitle == null) {
        break missingId;
      }

      id = R.id.videoDescTv;
      TextView videoDescTv = ViewBindings.findChildViewById(rootView, id);
      if (videoDescTv == null) {
        break missingId;
      }

      id = R.id.videoImv;
      RImageView videoImv = ViewBindings.findChildViewById(rootView, id);
      if (videoImv == null) {
        break missingId;
      }

      id = R.id.videoLay;
      ConstraintLayout videoLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLay == null) {
        break missingId;
      }

      id = R.id.videoLbLay;
      LinearLayout videoLbLay = ViewBindings.findChildViewById(rootView, id);
      if (videoLbLay == null) {
        break missingId;
      }

      id = R.id.videoLine;
      View videoLine = ViewBindings.findChildViewById(rootView, id);
      if (videoLine == null) {
        break missingId;
      }

      id = R.id.videoRcv;
      RecyclerView videoRcv = ViewBindings.findChildViewById(rootView, id);
      if (videoRcv == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the root is cast again here for
      // the rootView field, so it and llContains hold the same object.
      return new ActivityXcClockInDetailBinding((LinearLayout) rootView, btnCloseTips, btnCreateWork,
          btnCreateWorkView, btnUnfold, btnUnfoldChart, chart, contentWb, downloadIconImv,
          downloadPauseImv, binding_includeShareBottom, ivPic, llCalendar, llChartView,
          llCommentCondition, llCommentTip, llContains, llPleaseCreate, llShareBottom, llShareTop,
          llTips, llWorkListTitle, nowProgressTv, playImv, progressTv, rvEvents, rvWorkDayList,
          timesAbsentTv, timesDoneTv, titleBar, tvCommentCondition, tvCommentNum, tvSeatCount,
          tvTipsText, tvUnfoldChartTitle, videoDescTv, videoImv, videoLay, videoLbLay, videoLine,
          videoRcv);
    }
    // id still holds the constant of the view that failed, because each step assigns it before its
    // lookup; getResourceName turns it into the package:type/entry form, for example ending in
    // id/btnCreateWork when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing by throwing rather than returning null keeps the non-null result of bind true on
    // every path that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
