/*
 * Gives typed access to the twelve child views of item_online_course_rechargeable under a
 * ConstraintLayout root. The children are TextViews, LinearLayouts, an RTextView and an RImageView
 * from the com.ruffian widget library, and one plain View. bind finds each child by id once, in
 * alphabetical field order, and the private constructor stores them. Callers get an instance only
 * through bind or one of the two inflate overloads, which both call bind. If any of the twelve ids
 * is absent under the root, no instance is made and an exception names the first missing id.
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
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class ItemOnlineCourseRechargeableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyCountTv;

  @NonNull
  public final LinearLayout buyLay;

  @NonNull
  public final RTextView buyNowTv;

  /**
   * Typed as RImageView, so the layout must declare that class under coverImv. Any other class
   * would fail with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final RImageView coverImv;

  /**
   * Declared only as View, so any view class under the divLine id is accepted here.
   */
  @NonNull
  public final View divLine;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final LinearLayout likeLay;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewCountTv;

  @NonNull
  public final LinearLayout viewLay;

  /**
   * Private, so every instance comes from bind, which has already checked that all twelve
   * references are non-null.
   */
  private ItemOnlineCourseRechargeableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buyCountTv, @NonNull LinearLayout buyLay, @NonNull RTextView buyNowTv,
      @NonNull RImageView coverImv, @NonNull View divLine, @NonNull TextView likeCountTv,
      @NonNull LinearLayout likeLay, @NonNull TextView priceTv, @NonNull TextView statusTv,
      @NonNull TextView titleTv, @NonNull TextView viewCountTv, @NonNull LinearLayout viewLay) {
    this.rootView = rootView;
    this.buyCountTv = buyCountTv;
    this.buyLay = buyLay;
    this.buyNowTv = buyNowTv;
    this.coverImv = coverImv;
    this.divLine = divLine;
    this.likeCountTv = likeCountTv;
    this.likeLay = likeLay;
    this.priceTv = priceTv;
    this.statusTv = statusTv;
    this.titleTv = titleTv;
    this.viewCountTv = viewCountTv;
    this.viewLay = viewLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineCourseRechargeableBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item without a parent container and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineCourseRechargeableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root and not the parent.
    // The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_online_course_rechargeable, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineCourseRechargeableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in this fixed order, and id is updated before each one. A break therefore
    // reports the first missing view. If both priceTv and titleTv are absent, priceTv is the one
    // reported.
    missingId: {
      id = R.id.buyCountTv;
      TextView buyCountTv = rootView.findViewById(id);
      if (buyCountTv == null) {
        break missingId;
      }

      id = R.id.buyLay;
      LinearLayout buyLay = rootView.findViewById(id);
      if (buyLay == null) {
        break missingId;
      }

      id = R.id.buyNowTv;
      RTextView buyNowTv = rootView.findViewById(id);
      if (buyNowTv == null) {
        break missingId;
      }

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

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = rootView.findViewById(id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      TextView viewCountTv = rootView.findViewById(id);
      if (viewCountTv == null) {
        break missingId;
      }

      id = R.id.viewLay;
      LinearLayout viewLay = rootView.findViewById(id);
      if (viewLay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups succeed.
      return new ItemOnlineCourseRechargeableBinding((ConstraintLayout) rootView, buyCountTv,
          buyLay, buyNowTv, coverImv, divLine, likeCountTv, likeLay, priceTv, statusTv, titleTv,
          viewCountTv, viewLay);
    }
    // Reached only through a break. id still holds the last id searched, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
