/*
 * Inflates the activity_article_clock_in_detail_no layout and gathers its required child views
 * into public final fields. Both inflate overloads end in bind, which looks up each view by id in
 * a fixed order, builds a nested LayoutShareBottomBinding for the include_share_bottom view, and
 * passes everything to the private constructor. The first lookup that returns null leads to a
 * NullPointerException naming that id. llContains is not looked up at all: it is the root view
 * itself, cast to LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityArticleClockInDetailNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final RView ivAgreementSelect;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llCommentTip;

  /**
   * Same instance as rootView, so changes made through llContains act on the root layout.
   */
  @NonNull
  public final LinearLayout llContains;

  @NonNull
  public final LinearLayout llRequire;

  @NonNull
  public final LinearLayout llShareBottom;

  @NonNull
  public final LinearLayout llShareTop;

  @NonNull
  public final LinearLayout llWatchNum;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final RTextView tvState;

  @NonNull
  public final TextView tvTimeCycle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, and the arguments are stored unchecked.
   */
  private ActivityArticleClockInDetailNoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull RView ivAgreementSelect,
      @NonNull RImageView ivPic, @NonNull ImageView ivShare, @NonNull LinearLayout layoutAgreement,
      @NonNull RelativeLayout llBottom, @NonNull LinearLayout llCommentTip,
      @NonNull LinearLayout llContains, @NonNull LinearLayout llRequire,
      @NonNull LinearLayout llShareBottom, @NonNull LinearLayout llShareTop,
      @NonNull LinearLayout llWatchNum, @NonNull TitleBar titleBar,
      @NonNull TextView tvAgreement1, @NonNull TextView tvContent, @NonNull TextView tvNumTip,
      @NonNull TextView tvRequire, @NonNull RTextView tvState, @NonNull TextView tvTimeCycle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.includeShareBottom = includeShareBottom;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.layoutAgreement = layoutAgreement;
    this.llBottom = llBottom;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llRequire = llRequire;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llWatchNum = llWatchNum;
    this.titleBar = titleBar;
    this.tvAgreement1 = tvAgreement1;
    this.tvContent = tvContent;
    this.tvNumTip = tvNumTip;
    this.tvRequire = tvRequire;
    this.tvState = tvState;
    this.tvTimeCycle = tvTimeCycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleClockInDetailNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the returned root stands alone until the caller adds
    // it to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleClockInDetailNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. The parent only supplies layout params, and
    // addView below attaches when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_clock_in_detail_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleClockInDetailNoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error path can name the first view that was not found.
    int id;
    missingId: {
      // This layout uses the id include_share_bottom, unlike includeShareBottom in the other
      // clock-in detail layout; each binding looks up only its own layout's id.
      id = R.id.include_share_bottom;
      View includeShareBottom = rootView.findViewById(id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // Wraps the included view in its own binding; the field stores this wrapper, not the raw
      // View.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.iv_agreement_select;
      RView ivAgreementSelect = rootView.findViewById(id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      // Lookups run in this order, so when several views are missing, only the first in the
      // sequence appears in the exception.
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = rootView.findViewById(id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      RelativeLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment_tip;
      LinearLayout llCommentTip = rootView.findViewById(id);
      if (llCommentTip == null) {
        break missingId;
      }

      // There is no id lookup and no null check here: the root itself becomes llContains, and the
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llContains = (LinearLayout) rootView;

      id = R.id.ll_require;
      LinearLayout llRequire = rootView.findViewById(id);
      if (llRequire == null) {
        break missingId;
      }

      id = R.id.ll_share_bottom;
      LinearLayout llShareBottom = rootView.findViewById(id);
      if (llShareBottom == null) {
        break missingId;
      }

      id = R.id.ll_share_top;
      LinearLayout llShareTop = rootView.findViewById(id);
      if (llShareTop == null) {
        break missingId;
      }

      id = R.id.ll_watch_num;
      LinearLayout llWatchNum = rootView.findViewById(id);
      if (llWatchNum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement_1;
      TextView tvAgreement1 = rootView.findViewById(id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = rootView.findViewById(id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = rootView.findViewById(id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_state;
      // Assigned to the RTextView type directly from findViewById, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      RTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time_cycle;
      TextView tvTimeCycle = rootView.findViewById(id);
      if (tvTimeCycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is in effect passed twice, once as
      // rootView and once as llContains.
      return new ActivityArticleClockInDetailNoBinding((LinearLayout) rootView,
          binding_includeShareBottom, ivAgreementSelect, ivPic, ivShare, layoutAgreement, llBottom,
          llCommentTip, llContains, llRequire, llShareBottom, llShareTop, llWatchNum, titleBar,
          tvAgreement1, tvContent, tvNumTip, tvRequire, tvState, tvTimeCycle, tvTitle);
    }
    // Converts the last recorded id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a returned binding never has a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
