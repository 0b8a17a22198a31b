/*
 * Holds typed references to the views of layout activity_course_buy_result: a LinearLayout root
 * containing two LinearLayouts, llError and llSuccess, a TitleBar, two RTextViews and four
 * TextViews. Both inflate overloads funnel into bind. bind searches nine ids in a fixed order and
 * constructs the binding only when all nine are found, otherwise throwing with the name of the
 * first missing one. The fields are final, so callers can read any of them without null checks
 * once a binding exists.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityCourseBuyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final RTextView tvErrorConfirm;

  @NonNull
  public final RTextView tvErrorOther;

  @NonNull
  public final TextView tvErrorReason;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShopInfo;

  @NonNull
  public final TextView tvType;

  /**
   * Reached only from bind with every view non-null. Several neighbouring parameters share a type
   * (two RTextViews, then four TextViews), so swapping arguments there would compile yet bind the
   * wrong views.
   */
  private ActivityCourseBuyResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull LinearLayout llSuccess, @NonNull TitleBar titleBar,
      @NonNull RTextView tvErrorConfirm, @NonNull RTextView tvErrorOther,
      @NonNull TextView tvErrorReason, @NonNull TextView tvPrice, @NonNull TextView tvShopInfo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.llError = llError;
    this.llSuccess = llSuccess;
    this.titleBar = titleBar;
    this.tvErrorConfirm = tvErrorConfirm;
    this.tvErrorOther = tvErrorOther;
    this.tvErrorReason = tvErrorReason;
    this.tvPrice = tvPrice;
    this.tvShopInfo = tvShopInfo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root rather than parent, which bind
    // needs. A supplied parent still provides layout parameters, and with attachToParent true a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_course_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBuyResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups use the layout's snake_case ids such as ll_error, while the fields use camelCase
      // names, so a renamed id in the layout must be renamed here too.
      id = R.id.ll_error;
      LinearLayout llError = ViewBindings.findChildViewById(rootView, R.id.ll_error);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, R.id.ll_success);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_error_confirm;
      RTextView tvErrorConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_error_confirm);
      if (tvErrorConfirm == null) {
        break missingId;
      }

      id = R.id.tv_error_other;
      RTextView tvErrorOther = ViewBindings.findChildViewById(rootView, R.id.tv_error_other);
      if (tvErrorOther == null) {
        break missingId;
      }

      id = R.id.tv_error_reason;
      TextView tvErrorReason = ViewBindings.findChildViewById(rootView, R.id.tv_error_reason);
      if (tvErrorReason == null) {
        break missingId;
      }

      // Example: if tv_price and tv_type are both missing, six views are found first and the
      // seventh search fails at tv_price. Only tv_price appears in the message.
      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_shop_info;
      TextView tvShopInfo = ViewBindings.findChildViewById(rootView, R.id.tv_shop_info);
      if (tvShopInfo == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityCourseBuyResultBinding((LinearLayout) rootView, llError, llSuccess,
          titleBar, tvErrorConfirm, tvErrorOther, tvErrorReason, tvPrice, tvShopInfo, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
