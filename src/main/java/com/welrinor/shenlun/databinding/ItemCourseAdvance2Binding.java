/*
 * Binds the item_course_advance_2 layout to seven typed views under a LinearLayout root: one
 * RImageView, one RTextView and five TextViews. Creation always goes through bind, whether the
 * caller inflates with an inflate overload or supplies a view that is already inflated. bind
 * searches the root's hierarchy one id at a time and calls the private constructor only after
 * every lookup has returned a view. A missing id ends in a NullPointerException carrying that id's
 * resource name.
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

import com.ruffian.library.widget.RImageView;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class ItemCourseAdvance2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvEye;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final RTextView tvState;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZan;

  private ItemCourseAdvance2Binding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
      @NonNull TextView tvBuy, @NonNull TextView tvEye, @NonNull TextView tvPrice,
      @NonNull RTextView tvState, @NonNull TextView tvTitle, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvBuy = tvBuy;
    this.tvEye = tvEye;
    this.tvPrice = tvPrice;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseAdvance2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the returned binding's root is left detached and the caller must
   * add it to a container itself. With true, parent must be non-null.
   */
  @NonNull
  public static ItemCourseAdvance2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_advance_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains all seven ids, not only one produced by inflate
   * here, because findViewById searches rootView and its descendants.
   */
  @NonNull
  public static ItemCourseAdvance2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_eye;
      TextView tvEye = rootView.findViewById(id);
      if (tvEye == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_state;
      // The generic findViewById result is cast to RTextView on assignment, so a tv_state view of
      // a different type throws ClassCastException here instead of reaching the missing-id path.
      RTextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      return new ItemCourseAdvance2Binding((LinearLayout) rootView, ivPic, tvBuy, tvEye, tvPrice,
          tvState, tvTitle, tvZan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
