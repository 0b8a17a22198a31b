/*
 * Inflates the activity_article_clock_in_detail layout and collects its required child views into
 * public final fields, so callers can reach them without repeated lookups. Both inflate overloads
 * end in bind, which finds each view by id in a fixed order and passes them all to the private
 * constructor. If any lookup returns null, bind throws a NullPointerException naming that resource
 * id. The view with id includeShareBottom is not stored directly but wrapped in its own
 * LayoutShareBottomBinding, and the root must be a LinearLayout because bind casts it to one.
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

import com.github.mikephil.charting.charts.BarChart;
import com.ruffian.library.widget.RTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityArticleClockInDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RTextView btnCreateWork;

  @NonNull
  public final LinearLayout btnCreateWorkView;

  @NonNull
  public final RTextView btnLive;

  @NonNull
  public final LinearLayout btnUnfoldChart;

  @NonNull
  public final BarChart chart;

  /**
   * Nested binding for the share-bottom block, built by LayoutShareBottomBinding.bind from the
   * view found under that id rather than stored as the raw View.
   */
  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final ImageView ivPagerDownload;

  @NonNull
  public final LinearLayout llChartView;

  @NonNull
  public final LinearLayout llCommentCondition;

  @NonNull
  public final LinearLayout llCommentTip;

  @NonNull
  public final NestedScrollView llContains;

  @NonNull
  public final LinearLayout llPleaseCreate;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llShareTop;

  @NonNull
  public final LinearLayout llWorkListTitle;

  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final PullRefreshRecycleView rvTestPager;

  @NonNull
  public final SmartRefreshLayout srlMain;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentCondition;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLiveState;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvSeatCount;

  @NonNull
  public final TextView tvUnfoldChartTitle;

  @NonNull
  public final View vDivider3;

  /**
   * Private, so bind is the only way to create an instance. It stores each argument as given and
   * performs no checks, relying on bind to have already rejected nulls.
   */
  private ActivityArticleClockInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RTextView btnCreateWork, @NonNull LinearLayout btnCreateWorkView,
      @NonNull RTextView btnLive, @NonNull LinearLayout btnUnfoldChart, @NonNull BarChart chart,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull ImageView ivPagerDownload,
      @NonNull LinearLayout llChartView, @NonNull LinearLayout llCommentCondition,
      @NonNull LinearLayout llCommentTip, @NonNull NestedScrollView llContains,
      @NonNull LinearLayout llPleaseCreate, @NonNull LinearLayout llShareBottom,
      @NonNull LinearLayout llShareTop, @NonNull LinearLayout llWorkListTitle,
      @NonNull RecyclerView rvEvents, @NonNull PullRefreshRecycleView rvTestPager,
      @NonNull SmartRefreshLayout srlMain, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommentCondition, @NonNull TextView tvCommentNum,
      @NonNull TextView tvContent, @NonNull TextView tvLiveState, @NonNull TextView tvLiveTime,
      @NonNull TextView tvSeatCount, @NonNull TextView tvUnfoldChartTitle, @NonNull View vDivider3) {
    this.rootView = rootView;
    this.btnCreateWork = btnCreateWork;
    this.btnCreateWorkView = btnCreateWorkView;
    this.btnLive = btnLive;
    this.btnUnfoldChart = btnUnfoldChart;
    this.chart = chart;
    this.includeShareBottom = includeShareBottom;
    this.ivPagerDownload = ivPagerDownload;
    this.llChartView = llChartView;
    this.llCommentCondition = llCommentCondition;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llPleaseCreate = llPleaseCreate;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llWorkListTitle = llWorkListTitle;
    this.rvEvents = rvEvents;
    this.rvTestPager = rvTestPager;
    this.srlMain = srlMain;
    this.titleBar = titleBar;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentNum = tvCommentNum;
    this.tvContent = tvContent;
    this.tvLiveState = tvLiveState;
    this.tvLiveTime = tvLiveTime;
    this.tvSeatCount = tvSeatCount;
    this.tvUnfoldChartTitle = tvUnfoldChartTitle;
    this.vDivider3 = vDivider3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to generate
    // layout params from, and the root is not attached anywhere until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A parent, if given, is still passed so the root's
    // layout params are generated for that parent; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_article_clock_in_detail, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the new root in either case; attaching doesn't change which views bind finds,
    // because findViewById searches from the root downward.
    return bind(root);
  }

  @NonNull
  public static ActivityArticleClockInDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up, so after a break it names the first
    // missing view for the error message.
    int id;
    // Labeled block: each lookup that finds nothing breaks out of it, which skips the constructor
    // call and falls through to the exception below. A run in which every lookup succeeds returns
    // from inside the block.
    missingId: {
      // Views are checked in this order, so when several are missing, only the first in this
      // sequence is reported.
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

      id = R.id.btnLive;
      RTextView btnLive = rootView.findViewById(id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.btnUnfoldChart;
      LinearLayout btnUnfoldChart = rootView.findViewById(id);
      if (btnUnfoldChart == null) {
        break missingId;
      }

      id = R.id.chart;
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.includeShareBottom;
      // Looked up as a plain View and checked only for presence. Its children are bound by
      // LayoutShareBottomBinding.bind in the next step.
      View includeShareBottom = rootView.findViewById(id);
      if (includeShareBottom == null) {
        break missingId;
      }
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      // Ids in the layout use both underscore and camelCase names. The field name is always the
      // camelCase form, for example iv_pager_download becomes ivPagerDownload.
      id = R.id.iv_pager_download;
      ImageView ivPagerDownload = rootView.findViewById(id);
      if (ivPagerDownload == null) {
        break missingId;
      }

      id = R.id.llChartView;
      LinearLayout llChartView = rootView.findViewById(id);
      if (llChartView == null) {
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

      id = R.id.llContains;
      NestedScrollView llContains = rootView.findViewById(id);
      if (llContains == null) {
        break missingId;
      }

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

      id = R.id.rv_test_pager;
      // findViewById's generic return is assigned straight to the custom PullRefreshRecycleView
      // type. If the view under this id has another class, the assignment throws
      // ClassCastException rather than breaking to the missing-id path.
      PullRefreshRecycleView rvTestPager = rootView.findViewById(id);
      if (rvTestPager == null) {
        break missingId;
      }

      id = R.id.srlMain;
      SmartRefreshLayout srlMain = rootView.findViewById(id);
      if (srlMain == null) {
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

      id = R.id.tvLiveState;
      TextView tvLiveState = rootView.findViewById(id);
      if (tvLiveState == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = rootView.findViewById(id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tvSeatCount;
      TextView tvSeatCount = rootView.findViewById(id);
      if (tvSeatCount == null) {
        break missingId;
      }

      id = R.id.tvUnfoldChartTitle;
      TextView tvUnfoldChartTitle = rootView.findViewById(id);
      if (tvUnfoldChartTitle == null) {
        break missingId;
      }

      id = R.id.v_divider3;
      View vDivider3 = rootView.findViewById(id);
      if (vDivider3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView is cast to LinearLayout here, so a
      // layout whose root is another type throws ClassCastException.
      return new ActivityArticleClockInDetailBinding((LinearLayout) rootView, btnCreateWork,
          btnCreateWorkView, btnLive, btnUnfoldChart, chart, binding_includeShareBottom,
          ivPagerDownload, llChartView, llCommentCondition, llCommentTip, llContains,
          llPleaseCreate, llShareBottom, llShareTop, llWorkListTitle, rvEvents, rvTestPager,
          srlMain, titleBar, tvCommentCondition, tvCommentNum, tvContent, tvLiveState, tvLiveTime,
          tvSeatCount, tvUnfoldChartTitle, vDivider3);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning a binding with null fields, keeps every @NonNull field
    // of a returned instance non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
