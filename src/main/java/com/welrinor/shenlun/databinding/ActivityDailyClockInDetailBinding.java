/*
 * Turns the activity_daily_clock_in_detail layout into a typed holder of its views. inflate builds
 * the tree and hands its root to bind. bind resolves each child by id, wraps the included
 * share-bottom view in its own LayoutShareBottomBinding, and passes everything to the private
 * constructor. The root itself fills two slots, rootView and llContains, because bind takes
 * llContains straight from the root instead of looking it up. Any missing id stops bind with an
 * exception naming that id, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBarJava;

/**
 * Fields mirror ids: most share the id's name, four come from underscored ids such as
 * ll_comment_condition, and llContains names the root.
 */
public final class ActivityDailyClockInDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseTips;

  /**
   * bind casts the found view to this library widget type, so the layout must declare that class,
   * or a subclass, under this id.
   */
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

  /**
   * A binding, not a view: bind finds the include's root view by id and binds it, so the included
   * layout's children are reached through this object's own fields.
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
   * Same object as rootView and getRoot(); it is never looked up by id, so it cannot trigger the
   * missing-view exception.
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
  public final RecyclerView rvEvents;

  @NonNull
  public final RecyclerView rvWorkDayList;

  @NonNull
  public final FrameLayout taskWebLay;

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

  /**
   * Private, so only bind creates instances. rootView and llContains arrive as the same argument,
   * and the order must match the call in bind because many neighbouring parameters share a type
   * and a swap would still compile.
   */
  private ActivityDailyClockInDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseTips, @NonNull RTextView btnCreateWork,
      @NonNull LinearLayout btnCreateWorkView, @NonNull ImageView btnUnfold,
      @NonNull LinearLayout btnUnfoldChart, @NonNull LineChart chart, @NonNull WebView contentWb,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull ImageView ivPic,
      @NonNull LinearLayout llCalendar, @NonNull LinearLayout llChartView,
      @NonNull LinearLayout llCommentCondition, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llPleaseCreate,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llTips, @NonNull LinearLayout llWorkListTitle,
      @NonNull TextView nowProgressTv, @NonNull RecyclerView rvEvents,
      @NonNull RecyclerView rvWorkDayList, @NonNull FrameLayout taskWebLay,
      @NonNull TextView timesAbsentTv, @NonNull TextView timesDoneTv,
      @NonNull TitleBarJava titleBar, @NonNull TextView tvCommentCondition,
      @NonNull TextView tvCommentNum, @NonNull TextView tvSeatCount, @NonNull TextView tvTipsText,
      @NonNull TextView tvUnfoldChartTitle) {
    this.rootView = rootView;
    this.btnCloseTips = btnCloseTips;
    this.btnCreateWork = btnCreateWork;
    this.btnCreateWorkView = btnCreateWorkView;
    this.btnUnfold = btnUnfold;
    this.btnUnfoldChart = btnUnfoldChart;
    this.chart = chart;
    this.contentWb = contentWb;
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
    this.rvEvents = rvEvents;
    this.rvWorkDayList = rvWorkDayList;
    this.taskWebLay = taskWebLay;
    this.timesAbsentTv = timesAbsentTv;
    this.timesDoneTv = timesDoneTv;
    this.titleBar = titleBar;
    this.tvCommentCondition = tvCommentCondition;
    this.tvCommentNum = tvCommentNum;
    this.tvSeatCount = tvSeatCount;
    this.tvTipsText = tvTipsText;
    this.tvUnfoldChartTitle = tvUnfoldChartTitle;
  }

  /**
   * Returns the LinearLayout that bind received, also held in llContains.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no ViewGroup to produce
   * LayoutParams and are not applied.
   */
  @NonNull
  public static ActivityDailyClockInDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyClockInDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the inflated root rather than the parent,
    // which is what bind must receive; parent is still used for LayoutParams. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_daily_clock_in_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, the view has already been added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all 30 looked-up ids, such as one inflated elsewhere from
   * this layout.
   */
  @NonNull
  public static ActivityDailyClockInDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id left at the id that failed, and the code after the block
    // reports it; lookups run top to bottom, so the first absent id is the one reported. For
    // example, with btnCloseTips present and btnCreateWork absent, the break after the second
    // lookup leaves id equal to R.id.btnCreateWork.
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

      // The include's id is looked up like any other view; only after that check passes is the
      // found view handed to LayoutShareBottomBinding.bind.
      id = R.id.includeShareBottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method at once, before the ids from ivPic
      // onward are checked and without reaching the missing-id message below.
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

      // This id, ll_comment_tip, tv_comment_condition and tv_comment_num are underscored in the
      // resources while their fields are camelCase, so a failure message for them shows the
      // underscored name.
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

      // No lookup and no null check: the root is the llContains view, and this cast throws
      // ClassCastException if the root is not a LinearLayout, after the earlier lookups have
      // already run.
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

      id = R.id.taskWebLay;
      FrameLayout taskWebLay = ViewBindings.findChildViewById(rootView, id);
      if (taskWebLay == null) {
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

      // The lookup is typed TitleBarJava, so the view under titleBar must be that class or a
      // subclass, or ClassCastException is thrown.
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

      // Reached only after all 30 lookups and the nested bind succeed; llContains is passed both
      // as the root and as its own field.
      return new ActivityDailyClockInDetailBinding(llContains, btnCloseTips, btnCreateWork,
          btnCreateWorkView, btnUnfold, btnUnfoldChart, chart, contentWb,
          binding_includeShareBottom, ivPic, llCalendar, llChartView, llCommentCondition,
          llCommentTip, llContains, llPleaseCreate, llShareBottom, llShareTop, llTips,
          llWorkListTitle, nowProgressTv, rvEvents, rvWorkDayList, taskWebLay, timesAbsentTv,
          timesDoneTv, titleBar, tvCommentCondition, tvCommentNum, tvSeatCount, tvTipsText,
          tvUnfoldChartTitle);
    }
    // Reached only when a direct lookup breaks out. getResourceName gives the package:id/name
    // form, for example "com.welrinor.shenlun:id/chart".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it reaches callers of inflate and bind without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
