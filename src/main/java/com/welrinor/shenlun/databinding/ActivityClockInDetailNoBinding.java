/*
 * Gives typed access to the fourteen required views of the activity_clock_in_detail_no layout.
 * Both inflate overloads funnel into bind, which can also take a root inflated elsewhere; bind
 * resolves each ID in turn and builds the binding only after every lookup succeeds, otherwise it
 * throws naming the absent ID. Each view is stored once in a final field by the private
 * constructor.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityClockInDetailNoBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; bind casts the supplied root to LinearLayout, so binding a
   * layout with another root type fails.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RView ivAgreementSelect;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final LinearLayout layoutAgreement;

  /**
   * Typed as RelativeLayout, so the view with ID ll_bottom must be a RelativeLayout or a subclass;
   * changing that view's type in the layout requires changing this field too.
   */
  @NonNull
  public final RelativeLayout llBottom;

  @NonNull
  public final LinearLayout llCommentTip;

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
   * Only bind calls this, after checking every view, so no field can be null.
   */
  private ActivityClockInDetailNoBinding(@NonNull LinearLayout rootView,
      @NonNull RView ivAgreementSelect, @NonNull RImageView ivPic,
      @NonNull LinearLayout layoutAgreement, @NonNull RelativeLayout llBottom,
      @NonNull LinearLayout llCommentTip, @NonNull LinearLayout llWatchNum,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreement1, @NonNull TextView tvContent,
      @NonNull TextView tvNumTip, @NonNull TextView tvRequire, @NonNull RTextView tvState,
      @NonNull TextView tvTimeCycle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivPic = ivPic;
    this.layoutAgreement = layoutAgreement;
    this.llBottom = llBottom;
    this.llCommentTip = llCommentTip;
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

  /**
   * Covariant override of ViewBinding.getRoot, sparing callers a cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller adds getRoot to a view hierarchy itself,
   * for example through setContentView.
   */
  @NonNull
  public static ActivityClockInDetailNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null or the addView call fails.
   */
  @NonNull
  public static ActivityClockInDetailNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, the inflater would return parent instead of the
    // layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_clock_in_detail_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's root LinearLayout; each lookup searches its whole subtree.
   */
  @NonNull
  public static ActivityClockInDetailNoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is updated before each lookup, so breaking out leaves it at the failing ID; for example,
    // if no view has ID tv_state, the error names tv_state and tv_time_cycle and tv_title are
    // never checked.
    missingId: {
      id = R.id.iv_agreement_select;
      RView ivAgreementSelect = rootView.findViewById(id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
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

      // Reached only when all fourteen lookups returned views.
      return new ActivityClockInDetailNoBinding((LinearLayout) rootView, ivAgreementSelect, ivPic,
          layoutAgreement, llBottom, llCommentTip, llWatchNum, titleBar, tvAgreement1, tvContent,
          tvNumTip, tvRequire, tvState, tvTimeCycle, tvTitle);
    }
    // Builds the message from the resource name of the ID that failed, for example one ending in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
