/*
 * Binds the dialog_pay layout to typed references. bind finds twelve child views under an
 * RLinearLayout root: three RViews, one ImageView, two LinearLayouts, one RLinearLayout and five
 * TextViews. It stores them in final fields. inflate builds the tree, optionally adds it to a
 * parent, then calls bind. The first id not found stops the lookups and becomes the subject of a
 * NullPointerException, so no partly filled binding is ever returned.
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

public final class DialogPayBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, the same class as llBuy; getRoot returns it with that type.
   */
  @NonNull
  private final RLinearLayout rootView;

  /**
   * Declared as RView, like ivAliSelect and ivWxSelect. The layout must use that class for these
   * ids, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final RView ivAgreementSelect;

  @NonNull
  public final RView ivAliSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RView ivWxSelect;

  /**
   * llAli and llWx are plain LinearLayouts while llBuy is an RLinearLayout. Changing which class
   * the layout uses for any of them breaks the matching assignment in bind.
   */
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

  private DialogPayBinding(@NonNull RLinearLayout rootView, @NonNull RView ivAgreementSelect,
      @NonNull RView ivAliSelect, @NonNull ImageView ivClose, @NonNull RView ivWxSelect,
      @NonNull LinearLayout llAli, @NonNull RLinearLayout llBuy, @NonNull LinearLayout llWx,
      @NonNull TextView tvAgreement1, @NonNull TextView tvAgreement2, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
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

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes have no parent to resolve
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so bind gets the dialog root and not the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.iv_agreement_select;
      // Lookups run in field order, from iv_agreement_select to tv_title. Example: if ll_wx and
      // tv_price are both missing, the message names ll_wx.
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

      // The layout ids tv_agreement_1 and tv_agreement_2 fill tvAgreement1 and tvAgreement2.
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

      // All twelve locals are non-null here. The cast throws ClassCastException if the layout root
      // is not an RLinearLayout.
      return new DialogPayBinding((RLinearLayout) rootView, ivAgreementSelect, ivAliSelect, ivClose,
          ivWxSelect, llAli, llBuy, llWx, tvAgreement1, tvAgreement2, tvNum, tvPrice, tvTitle);
    }
    // Converts the int id of the first missing view to its package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
