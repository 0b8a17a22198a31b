/*
 * Binds item_course_balance_payment_plan: a ConstraintLayout root with a check ImageView and price
 * and title TextViews. The one-argument inflate delegates to the three-argument one, which
 * inflates, optionally attaches and calls bind. bind collects the children in the order checkImv,
 * priceTv, titleTv and constructs the holder only when all three are present.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemCourseBalancePaymentPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView titleTv;

  private ItemCourseBalancePaymentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImv, @NonNull TextView priceTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.checkImv = checkImv;
    this.priceTv = priceTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBalancePaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBalancePaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root itself. Attaching through
    // addView afterwards gives the same tree, but parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_course_balance_payment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBalancePaymentPlanBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.checkImv;
      ImageView checkImv = ViewBindings.findChildViewById(rootView, id);
      if (checkImv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemCourseBalancePaymentPlanBinding((ConstraintLayout) rootView, checkImv,
          priceTv, titleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // priceTv yields a message ending in id/priceTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
