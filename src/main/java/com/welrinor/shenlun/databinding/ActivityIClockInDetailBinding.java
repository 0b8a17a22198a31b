/*
 * Maps the clock-in detail layout onto typed fields: image and text views, several LinearLayout
 * containers, a LineChart, two RecyclerViews, a TitleBar and one nested binding for an included
 * share layout. inflate creates the layout detached, adds it to the parent only when asked, and
 * passes the root to bind. bind checks each required view in field order and stops at the first
 * one it cannot find, reporting that id. Callers reach the included layout's children through
 * includeShareBottom, not through fields of this class.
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
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityIClockInDetailBinding implements ViewBinding {
  /**
   * This is the same object as llContains, because bind passes the root for both.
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
   * LineChart from the MPAndroidChart library, found by id like the plain views.
   */
  @NonNull
  public final LineChart chart;

  /**
   * This is a nested binding, not a View. It wraps the view found under R.id.includeShareBottom,
   * and its own fields expose that layout's children.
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
   * bind never looks this up by id; it assigns the layout root itself, so this field always equals
   * getRoot().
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
   * The parameters are positional and many share a type, such as the LinearLayouts and TextViews.
   * Reordering them here without changing the call in bind would silently swap views between
   * fields without any compile error.
   */
  private ActivityIClockInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseTips, @NonNull RTextView btnCreateWork,
      @NonNull LinearLayout btnCreateWorkView, @NonNull ImageView btnUnfold,
      @NonNull LinearLayout btnUnfoldChart, @NonNull LineChart chart,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull ImageView ivPic,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llChartView,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llPleaseCreate,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llWorkListTitle,
      @NonNull RecyclerView rvEvents, @NonNull RecyclerView rvWorkDayList,
      @NonNull TitleBar titleBar, @NonNull TextView tvCommentCondition,
      @NonNull TextView tvCommentNum, @NonNull TextView tvContent, @NonNull TextView tvSeatCount,
      @NonNull TextView tvTipsText, @NonNull TextView tvUnfoldChartTitle) {
    this.rootView = rootView;
    this.btnCloseTips = btnCloseTips;
    this.btnCreateWork = btnCreateWork;
    this.btnCreateWorkView = btnCreateWorkView;
    this.btnUnfold = btnUnfold;
    this.btnUnfoldChart = btnUnfoldChart;
    this.chart = chart;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the inflater. Because attaching is done by hand just
    // below, passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_i_clock_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIClockInDetailBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // Each lookup sets id before calling findViewById, so a null result breaks to the throw with
    // id naming the first absent view. Example: if every view up to llTips exists but
    // llWorkListTitle does not, the later ids are never checked and the message names
    // llWorkListTitle. Fixing one missing view can therefore reveal the next one on the following
    // run.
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

      // With an include tag, findViewById on the include's id returns the included layout's root,
      // which is then handed to that layout's own binding.
      id = R.id.includeShareBottom;
      View includeShareBottom = rootView.findViewById(id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so it runs before any views
      // listed after it are checked.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.ivPic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.llCalendar;
      LinearLayout llCalendar = rootView.findViewById(id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.llChartView;
      LinearLayout llChartView = rootView.findViewById(id);
      if (llChartView == null) {
        break missingId;
      }

      // These ids are snake_case, for example ll_comment_condition, while the field is camelCase
      // llCommentCondition. When searching the layout for a field's view, use the R.id name.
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

      // No id lookup or null check is done here. The cast throws ClassCastException when the root
      // is not a LinearLayout, and it does so before any later missing view can be reported.
      LinearLayout llContains = (LinearLayout) rootView;

      id = R.id.llPleaseCreate;
      LinearLayout llPleaseCreate = rootView.findViewById(id);
      if (llPleaseCreate == null) {
        break missingId;
      }

      id = R.id.llShareBottom;
      LinearLayout llShareBottom = rootView.findViewById(id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.llShareTop;
      LinearLayout llShareTop = rootView.findViewById(id);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.llTips;
      LinearLayout llTips = rootView.findViewById(id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.llWorkListTitle;
      LinearLayout llWorkListTitle = rootView.findViewById(id);
      if (llWorkListTitle == null) {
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

      // The tv_ ids likewise map to camelCase fields: tv_comment_condition, tv_comment_num and
      // tv_content.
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

      // The root is passed twice, first as rootView and then as llContains, after the cast.
      return new ActivityIClockInDetailBinding((LinearLayout) rootView, btnCloseTips, btnCreateWork,
          btnCreateWorkView, btnUnfold, btnUnfoldChart, chart, binding_includeShareBottom, ivPic,
          llCalendar, llChartView, llCommentCondition, llCommentTip, llContains, llPleaseCreate,
          llShareBottom, llShareTop, llTips, llWorkListTitle, rvEvents, rvWorkDayList, titleBar,
          tvCommentCondition, tvCommentNum, tvContent, tvSeatCount, tvTipsText, tvUnfoldChartTitle);
    }
    // Execution gets here only through a break. getResourceName gives the package:type/entry name,
    // so for example the message ends in "id/tvSeatCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
