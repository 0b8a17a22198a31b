/*
 * Inflates the item_online_course_free layout and binds its root ConstraintLayout and eleven
 * children: four LinearLayouts, five TextViews, an RImageView and a plain View. Both inflate
 * overloads end in bind, which looks up each id in a fixed order. It either builds the holder or
 * throws naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

/**
 * The root is a ConstraintLayout, so getRoot and the cast in bind use that type, and a layout with
 * any other root type fails in bind.
 */
public final class ItemOnlineCourseFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RImageView coverImv;

  /**
   * Bound as a plain View, so a view of any type under the divLine id satisfies the lookup.
   */
  @NonNull
  public final View divLine;

  /**
   * Each count TextView is looked up separately from its LinearLayout; bind does not check that
   * one contains the other.
   */
  @NonNull
  public final TextView evaluateCountTv;

  @NonNull
  public final LinearLayout evaluateLay;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final LinearLayout likeLay;

  @NonNull
  public final TextView playCountTv;

  @NonNull
  public final LinearLayout playLay;

  @NonNull
  public final TextView shareCountTv;

  @NonNull
  public final LinearLayout shareLay;

  @NonNull
  public final TextView titleTv;

  /**
   * Eleven children are passed by position, and nine of them share just two types, so swapping two
   * same-typed arguments would still compile but miswire fields.
   */
  private ItemOnlineCourseFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RImageView coverImv, @NonNull View divLine, @NonNull TextView evaluateCountTv,
      @NonNull LinearLayout evaluateLay, @NonNull TextView likeCountTv,
      @NonNull LinearLayout likeLay, @NonNull TextView playCountTv, @NonNull LinearLayout playLay,
      @NonNull TextView shareCountTv, @NonNull LinearLayout shareLay, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.coverImv = coverImv;
    this.divLine = divLine;
    this.evaluateCountTv = evaluateCountTv;
    this.evaluateLay = evaluateLay;
    this.likeCountTv = likeCountTv;
    this.likeLay = likeLay;
    this.playCountTv = playCountTv;
    this.playLay = playLay;
    this.shareCountTv = shareCountTv;
    this.shareLay = shareLay;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached and the addView below does the attaching, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_online_course_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseFreeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss: if coverImv is found but divLine is
    // not, id is R.id.divLine when the block is left and the remaining nine views are not
    // searched.
    missingId: {
      id = R.id.coverImv;
      RImageView coverImv = rootView.findViewById(id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.divLine;
      View divLine = rootView.findViewById(id);
      if (divLine == null) {
        break missingId;
      }

      id = R.id.evaluateCountTv;
      TextView evaluateCountTv = rootView.findViewById(id);
      if (evaluateCountTv == null) {
        break missingId;
      }

      id = R.id.evaluateLay;
      LinearLayout evaluateLay = rootView.findViewById(id);
      if (evaluateLay == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      TextView likeCountTv = rootView.findViewById(id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.likeLay;
      LinearLayout likeLay = rootView.findViewById(id);
      if (likeLay == null) {
        break missingId;
      }

      id = R.id.playCountTv;
      TextView playCountTv = rootView.findViewById(id);
      if (playCountTv == null) {
        break missingId;
      }

      id = R.id.playLay;
      LinearLayout playLay = rootView.findViewById(id);
      if (playLay == null) {
        break missingId;
      }

      id = R.id.shareCountTv;
      TextView shareCountTv = rootView.findViewById(id);
      if (shareCountTv == null) {
        break missingId;
      }

      id = R.id.shareLay;
      LinearLayout shareLay = rootView.findViewById(id);
      if (shareLay == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new ItemOnlineCourseFreeBinding((ConstraintLayout) rootView, coverImv, divLine,
          evaluateCountTv, evaluateLay, likeCountTv, likeLay, playCountTv, playLay, shareCountTv,
          shareLay, titleTv);
    }
    // Turns the failed id into its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
