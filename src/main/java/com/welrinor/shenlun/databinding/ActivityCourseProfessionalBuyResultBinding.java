/*
 * Gives typed access to the four required views of the activity_course_professional_buy_result
 * layout: an ImageView, two LinearLayouts and a TitleBar. The inflate overloads build the layout
 * and pass its root to bind. bind looks them up in the order ivQrPic, llError, llSuccess,
 * titleBar. It returns a binding only when all four exist; otherwise it throws, naming the first
 * missing ID.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityCourseProfessionalBuyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivQrPic;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TitleBar titleBar;

  /**
   * llError and llSuccess share the LinearLayout type, so swapping them here or in the call from
   * bind would compile but bind each field to the other's view.
   */
  private ActivityCourseProfessionalBuyResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivQrPic, @NonNull LinearLayout llError, @NonNull LinearLayout llSuccess,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.ivQrPic = ivQrPic;
    this.llError = llError;
    this.llSuccess = llSuccess;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseProfessionalBuyResultBinding inflate(@NonNull
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseProfessionalBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the root afterwards when requested; with
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_course_professional_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseProfessionalBuyResultBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each lookup stores its ID in id first, so a break leaves id naming exactly the view that was
    // absent; for example, a missing ll_error stops here before ll_success is checked.
    missingId: {
      id = R.id.iv_qr_pic;
      ImageView ivQrPic = rootView.findViewById(id);
      if (ivQrPic == null) {
        break missingId;
      }

      id = R.id.ll_error;
      LinearLayout llError = rootView.findViewById(id);
      if (llError == null) {
        break missingId;
      }

      id = R.id.ll_success;
      LinearLayout llSuccess = rootView.findViewById(id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view; the root cast still throws a
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityCourseProfessionalBuyResultBinding((LinearLayout) rootView, ivQrPic,
          llError, llSuccess, titleBar);
    }
    // The message is built from the resource name of id, so it names the failing view, for example
    // one ending in id/titleBar when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
