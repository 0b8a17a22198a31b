/*
 * Binds the dialog_course_buy layout: a root RLinearLayout plus twelve child views (three RViews,
 * an ImageView, two LinearLayouts, an RLinearLayout and five TextViews) exposed as final public
 * fields. inflate creates the tree under an optional parent and delegates to bind. bind resolves
 * every id in a fixed order and builds the binding only when all twelve are present; otherwise it
 * throws, naming the first absent id. Fields are assigned once in the private constructor, so a
 * binding instance always refers to the same views.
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

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RView;
import com.welrinor.shenlun.R;

public final class DialogCourseBuyBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final RView ivAgreementSelect;

  @NonNull
  public final RView ivAliSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RView ivWxSelect;

  @NonNull
  public final LinearLayout llAli;

  @NonNull
  public final RLinearLayout llBuy;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvAgreement1;

  @NonNull
  public final TextView tvAgreement2;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private DialogCourseBuyBinding(@NonNull RLinearLayout rootView,
      @NonNull RView ivAgreementSelect, @NonNull RView ivAliSelect, @NonNull ImageView ivClose,
      @NonNull RView ivWxSelect, @NonNull LinearLayout llAli, @NonNull RLinearLayout llBuy,
      @NonNull LinearLayout llWx, @NonNull TextView tvAgreement1, @NonNull TextView tvAgreement2,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAgreementSelect = ivAgreementSelect;
    this.ivAliSelect = ivAliSelect;
    this.ivClose = ivClose;
    this.ivWxSelect = ivWxSelect;
    this.llAli = llAli;
    this.llBuy = llBuy;
    this.llWx = llWx;
    this.tvAgreement1 = tvAgreement1;
    this.tvAgreement2 = tvAgreement2;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root typed as RLinearLayout, narrowing the ViewBinding return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true: the parent only lends layout
    // params, and the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseBuyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the view that was not found.
    // ViewBindings.findChildViewById searches the root's descendants rather than the root itself.
    missingId: {
      id = R.id.iv_agreement_select;
      RView ivAgreementSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementSelect == null) {
        break missingId;
      }

      id = R.id.iv_ali_select;
      RView ivAliSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivAliSelect == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_wx_select;
      RView ivWxSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivWxSelect == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      LinearLayout llAli = ViewBindings.findChildViewById(rootView, id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      RLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_agreement_1;
      TextView tvAgreement1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement1 == null) {
        break missingId;
      }

      id = R.id.tv_agreement_2;
      TextView tvAgreement2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be an RLinearLayout; a tree with any other root type
      // fails here with ClassCastException even when all children were found.
      return new DialogCourseBuyBinding((RLinearLayout) rootView, ivAgreementSelect, ivAliSelect,
          ivClose, ivWxSelect, llAli, llBuy, llWx, tvAgreement1, tvAgreement2, tvNum, tvPrice,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a missing
    // tv_price gives a message ending in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
