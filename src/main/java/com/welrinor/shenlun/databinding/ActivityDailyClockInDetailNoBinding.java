/*
 * Holds typed references to the views of the activity_daily_clock_in_detail_no layout, so callers
 * read them as fields instead of looking them up by id. A caller either calls inflate, which
 * builds the layout and passes its root to bind, or passes an already inflated root straight to
 * bind. bind looks up each required id under the root in a fixed order. It either returns a
 * binding whose fields are all non-null or throws for the first id it could not find. The
 * include_share_bottom child is wrapped in its own LayoutShareBottomBinding, so its inner views
 * are reached through that nested object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and set once, so a binding points at the same views for its whole life.
 */
public final class ActivityDailyClockInDetailNoBinding implements ViewBinding {
  /**
   * Root of the inflated tree, a LinearLayout; the same object is also exposed as llContains.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final RView ivAgreementSelect;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout layoutAgreement;

  @NonNull
  public final LinearLayout llApply;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCommentTip;

  /**
   * Not looked up by id: bind sets it to the root view itself, so it is the same object getRoot
   * returns.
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
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyCancel;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNumTip;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvRequire;

  @NonNull
  public final TextView tvTimeCycle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Stores views that bind has already found and checked; it does no lookups of its own. The
   * argument order must match the call in bind exactly, because swapping two views of the same
   * type would compile but bind the wrong widget.
   */
  private ActivityDailyClockInDetailNoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutShareBottomBinding includeShareBottom, @NonNull RView ivAgreementSelect,
      @NonNull ImageView ivPic, @NonNull ImageView ivShare, @NonNull LinearLayout layoutAgreement,
      @NonNull LinearLayout llApply, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llCommentTip, @NonNull LinearLayout llContains,
      @NonNull LinearLayout llRequire, @NonNull LinearLayout llShareBottom,
      @NonNull LinearLayout llShareTop, @NonNull LinearLayout llWatchNum,
      @NonNull TitleBar titleBar, @NonNull TextView tvAgreement1, @NonNull TextView tvApply,
      @NonNull TextView tvApplyCancel, @NonNull TextView tvBook, @NonNull TextView tvContent,
      @NonNull TextView tvNumTip, @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvRequire, @NonNull TextView tvTimeCycle, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.includeShareBottom = includeShareBottom;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivPic = ivPic;
    this.ivShare = ivShare;
    this.layoutAgreement = layoutAgreement;
    this.llApply = llApply;
    this.llBottom = llBottom;
    this.llCommentTip = llCommentTip;
    this.llContains = llContains;
    this.llRequire = llRequire;
    this.llShareBottom = llShareBottom;
    this.llShareTop = llShareTop;
    this.llWatchNum = llWatchNum;
    this.titleBar = titleBar;
    this.tvAgreement1 = tvAgreement1;
    this.tvApply = tvApply;
    this.tvApplyCancel = tvApplyCancel;
    this.tvBook = tvBook;
    this.tvContent = tvContent;
    this.tvNumTip = tvNumTip;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRequire = tvRequire;
    this.tvTimeCycle = tvTimeCycle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the LinearLayout root, the view a caller shows or adds to a parent; it is the same
   * object as llContains.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout attributes are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityDailyClockInDetailNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyClockInDetailNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes are resolved against it. Attaching
    // is left to the explicit addView below, so the inflater returns the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_daily_clock_in_detail_no, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing id throws while the root is already a child of the
    // parent.
    return bind(root);
  }

  /**
   * Also works on a root inflated elsewhere, as long as it is a LinearLayout holding every
   * required id. Otherwise the root cast throws ClassCastException or a missing id throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityDailyClockInDetailNoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // Each lookup first stores its id in id, so when a break leaves the block, id still names the
    // view that failed. Only the first missing view in this order is reported, even if later ones
    // are missing too.
    missingId: {
      id = R.id.include_share_bottom;
      View includeShareBottom = ViewBindings.findChildViewById(rootView, id);
      if (includeShareBottom == null) {
        break missingId;
      }
      // The included layout's root is wrapped in its own binding right away, before the remaining
      // ids are looked up.
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.iv_agreement_select;
      RView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layout_agreement;
      LinearLayout layoutAgreement = ViewBindings.findChildViewById(rootView, id);
      if (layoutAgreement == null) {
        break missingId;
      }

      id = R.id.ll_apply;
      LinearLayout llApply = ViewBindings.findChildViewById(rootView, id);
      if (llApply == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_comment_tip;
      LinearLayout llCommentTip = ViewBindings.findChildViewById(rootView, id);
      if (llCommentTip == null) {
        break missingId;
      }

      // llContains is the root itself rather than a child, so it needs no lookup and no null
      // check. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llContains = (LinearLayout) rootView;

      id = R.id.ll_require;
      LinearLayout llRequire = ViewBindings.findChildViewById(rootView, id);
      if (llRequire == null) {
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

      id = R.id.ll_watch_num;
      LinearLayout llWatchNum = ViewBindings.findChildViewById(rootView, id);
      if (llWatchNum == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_agreement_1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_cancel;
      TextView tvApplyCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyCancel == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_num_tip;
      TextView tvNumTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNumTip == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.tv_time_cycle;
      TextView tvTimeCycle = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView field,
      // so rootView and llContains hold the same object.
      return new ActivityDailyClockInDetailNoBinding((LinearLayout) rootView,
          binding_includeShareBottom, ivAgreementSelect, ivPic, ivShare, layoutAgreement, llApply,
          llBottom, llCommentTip, llContains, llRequire, llShareBottom, llShareTop, llWatchNum,
          titleBar, tvAgreement1, tvApply, tvApplyCancel, tvBook, tvContent, tvNumTip, tvPrice,
          tvPriceLabel, tvRequire, tvTimeCycle, tvTitle, tvType);
    }
    // Resources.getResourceName turns the int id into its full name, such as package:id/tv_type
    // when tv_type was the view not found, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
