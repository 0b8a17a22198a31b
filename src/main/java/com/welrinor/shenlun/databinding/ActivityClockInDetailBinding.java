/*
 * Holds typed references to the twenty-one required views of the activity_clock_in_detail layout,
 * so callers reach them without repeated lookups. A caller either inflates the layout through one
 * of the inflate overloads, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each view by ID in a fixed order and builds the binding only when every
 * lookup succeeds; otherwise it throws. Each reference sits in a final field set once by the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityClockInDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the given root to
   * LinearLayout, so the layout's root element must be one.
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

  /**
   * An MPAndroidChart line chart; bind requires the view with ID chart to be a LineChart or a
   * subclass of it.
   */
  @NonNull
  public final LineChart chart;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final LinearLayout llChartView;

  @NonNull
  public final LinearLayout llCommentCondition;

  @NonNull
  public final LinearLayout llCommentTip;

  @NonNull
  public final LinearLayout llPleaseCreate;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvWorkDayList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSeatCount;

  @NonNull
  public final TextView tvTipsText;

  @NonNull
  public final TextView tvUnfoldChartTitle;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private ActivityClockInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseTips, @NonNull RTextView btnCreateWork,
      @NonNull LinearLayout btnCreateWorkView, @NonNull ImageView btnUnfold,
      @NonNull LinearLayout btnUnfoldChart, @NonNull LineChart chart, @NonNull RImageView ivPic,
      @NonNull LinearLayout llChartView, @NonNull LinearLayout llCommentCondition,
      @NonNull LinearLayout llCommentTip, @NonNull LinearLayout llPleaseCreate,
      @NonNull LinearLayout llTips, @NonNull RecyclerView rvEvents,
      @NonNull RecyclerView rvWorkDayList, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommentCondition, @NonNull TextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull TextView tvSeatCount, @NonNull TextView tvTipsText,
      @NonNull TextView tvUnfoldChartTitle) {
    this.rootView = rootView;
    this.btnCloseTips = btnCloseTips;
    this.btnCreateWork = btnCreateWork;
    this.btnCreateWorkView = btnCreateWorkView;
    this.btnUnfold = btnUnfold;
    this.btnUnfoldChart = btnUnfoldChart;
    this.chart = chart;
    this.ivPic = ivPic;
    this.llChartView = llChartView;
    this.llCommentCondition = llCommentCondition;
    this.llCommentTip = llCommentTip;
    this.llPleaseCreate = llPleaseCreate;
    this.llTips = llTips;
    this.rvEvents = rvEvents;
    this.rvWorkDayList = rvWorkDayList;
    this.titleBar = titleBar;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvSeatCount = tvSeatCount;
    this.tvTipsText = tvTipsText;
    this.tvUnfoldChartTitle = tvUnfoldChartTitle;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than the plain View that the
   * ViewBinding interface declares, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container; use the three-argument form when a parent is known.
   */
  @NonNull
  public static ActivityClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is dereferenced to add the
   * view.
   */
  @NonNull
  public static ActivityClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand afterwards, because with true the inflater
    // would return parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_clock_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the whole subtree under rootView, so the views may sit at any depth; the
   * first ID not found ends the search with a NullPointerException.
   */
  @NonNull
  public static ActivityClockInDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labelled block lets every failed lookup jump to one shared error path with id still
    // holding the ID that failed; for example, if no view has ID tv_content, id equals
    // R.id.tv_content when the block exits and later IDs are never checked.
    missingId: {
      id = R.id.btnCloseTips;
      ImageView btnCloseTips = rootView.findViewById(id);
      if (btnCloseTips == null) {
        break missingId;
      }

      id = R.id.btnCreateWork;
      RTextView btnCreateWork = rootView.findViewById(id);
      if (btnCreateWork == null) {
        break missingId;
      }

      id = R.id.btnCreateWorkView;
      LinearLayout btnCreateWorkView = rootView.findViewById(id);
      if (btnCreateWorkView == null) {
        break missingId;
      }

      id = R.id.btnUnfold;
      ImageView btnUnfold = rootView.findViewById(id);
      if (btnUnfold == null) {
        break missingId;
      }

      id = R.id.btnUnfoldChart;
      LinearLayout btnUnfoldChart = rootView.findViewById(id);
      if (btnUnfoldChart == null) {
        break missingId;
      }

      id = R.id.chart;
      LineChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llChartView;
      LinearLayout llChartView = rootView.findViewById(id);
      if (llChartView == null) {
        break missingId;
      }

      // The XML ID here is ll_comment_condition, spelled differently from the field, so search the
      // layout for the underscore form when renaming.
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

      id = R.id.llPleaseCreate;
      LinearLayout llPleaseCreate = rootView.findViewById(id);
      if (llPleaseCreate == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = rootView.findViewById(id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.rvWorkDayList;
      RecyclerView rvWorkDayList = rootView.findViewById(id);
      if (rvWorkDayList == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_condition;
      TextView tvCommentCondition = rootView.findViewById(id);
      if (tvCommentCondition == null) {
        break missingId;
      }

      id = R.id.tv_comment_num;
      TextView tvCommentNum = rootView.findViewById(id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvSeatCount;
      TextView tvSeatCount = rootView.findViewById(id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tvTipsText;
      TextView tvTipsText = rootView.findViewById(id);
      if (tvTipsText == null) {
        break missingId;
      }

      id = R.id.tvUnfoldChartTitle;
      TextView tvUnfoldChartTitle = rootView.findViewById(id);
      if (tvUnfoldChartTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityClockInDetailBinding((LinearLayout) rootView, btnCloseTips, btnCreateWork,
          btnCreateWorkView, btnUnfold, btnUnfoldChart, chart, ivPic, llChartView,
          llCommentCondition, llCommentTip, llPleaseCreate, llTips, rvEvents, rvWorkDayList,
          titleBar, tvCommentCondition, tvCommentNum, tvContent, tvSeatCount, tvTipsText,
          tvUnfoldChartTitle);
    }
    // getResourceName gives the package-qualified name in the form package:id/entry, so the
    // message identifies which entry of the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
