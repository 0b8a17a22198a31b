/*
 * Inflates R.layout.activity_balance_payment and binds six required children beside the
 * LinearLayout root: a ConstraintLayout, four TextViews and a RecyclerView. Both inflate overloads
 * end in bind, which checks each id in turn and throws at the first missing one. A returned
 * binding never holds a null view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivityBalancePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed ConstraintLayout, so the view found under this id must be of that type, or
   * the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout payLay;

  @NonNull
  public final TextView payTotalLbTv;

  @NonNull
  public final TextView payTotalTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final RecyclerView plansRcv;

  @NonNull
  public final TextView typeTv;

  private ActivityBalancePaymentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout payLay, @NonNull TextView payTotalLbTv,
      @NonNull TextView payTotalTv, @NonNull TextView payTv, @NonNull RecyclerView plansRcv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.payLay = payLay;
    this.payTotalLbTv = payTotalLbTv;
    this.payTotalTv = payTotalTv;
    this.payTv = payTv;
    this.plansRcv = plansRcv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBalancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBalancePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params; the root is added
    // below only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_balance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBalancePaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.payLay;
      ConstraintLayout payLay = ViewBindings.findChildViewById(rootView, id);
      if (payLay == null) {
        break missingId;
      }

      id = R.id.payTotalLbTv;
      TextView payTotalLbTv = ViewBindings.findChildViewById(rootView, id);
      if (payTotalLbTv == null) {
        break missingId;
      }

      id = R.id.payTotalTv;
      TextView payTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (payTotalTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.plansRcv;
      RecyclerView plansRcv = ViewBindings.findChildViewById(rootView, id);
      if (plansRcv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // payTotalLbTv, payTotalTv, payTv and typeTv are all TextViews, so swapping any two of these
      // arguments compiles but binds the wrong views; the order must match the constructor.
      return new ActivityBalancePaymentBinding((LinearLayout) rootView, payLay, payTotalLbTv,
          payTotalTv, payTv, plansRcv, typeTv);
    }
    // The break leaves id set to the lookup that returned null, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
