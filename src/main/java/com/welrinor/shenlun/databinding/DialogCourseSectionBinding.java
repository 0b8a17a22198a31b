/*
 * Binds the dialog_course_section layout: an RRelativeLayout root holding an ImageView ivClose, an
 * RLinearLayout, a RecyclerView and three TextViews. The two inflate overloads and bind form one
 * path: inflate creates the views, and bind checks that all six ids exist before constructing the
 * binding through its private constructor. The binding only holds references; filling the
 * RecyclerView or the TextViews is left to its users.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.welrinor.shenlun.R;

public final class DialogCourseSectionBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RLinearLayout llBuy;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvRealPrice;

  private DialogCourseSectionBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull RLinearLayout llBuy, @NonNull RecyclerView rv,
      @NonNull TextView tvNum, @NonNull TextView tvOldPrice, @NonNull TextView tvRealPrice) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llBuy = llBuy;
    this.rv = rv;
    this.tvNum = tvNum;
    this.tvOldPrice = tvOldPrice;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so attaching is done only by the explicit addView, which throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.dialog_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseSectionBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first null. If id was last set to
    // R.id.tv_old_price, the resource name in the exception identifies that view.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_buy;
      RLinearLayout llBuy = ViewBindings.findChildViewById(rootView, id);
      if (llBuy == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_real_price;
      TextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      // Casting the root requires an RRelativeLayout at the top of the layout, otherwise
      // ClassCastException is thrown here.
      return new DialogCourseSectionBinding((RRelativeLayout) rootView, ivClose, llBuy, rv, tvNum,
          tvOldPrice, tvRealPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
