/*
 * Gives typed access to the fifteen child views of the fragment_clock_in layout under its
 * LinearLayout root. The views include several RecyclerViews, a Banner, a SmartRefreshLayout,
 * image and text views, and nested ConstraintLayouts. Both inflate overloads turn the layout into
 * a view tree and hand it to bind. bind resolves every child by ID in a fixed order and calls the
 * private constructor only when all fifteen are found. A returned instance therefore never holds a
 * null view; otherwise bind throws, naming the first ID that failed.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.youth.banner.Banner;

public final class FragmentClockInBinding implements ViewBinding {
  /**
   * This is the same view bind received. It is exposed only through getRoot, which narrows the
   * return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRcv;

  @NonNull
  public final RecyclerView clockInRcv;

  @NonNull
  public final TextView inputEdt;

  @NonNull
  public final TextView mciMoreTv;

  @NonNull
  public final TextView mciTv;

  @NonNull
  public final Banner myClockInBanner;

  @NonNull
  public final ImageView myClockInImv;

  @NonNull
  public final ConstraintLayout myClockInLay;

  @NonNull
  public final ImageView myClockInOrderImv;

  @NonNull
  public final TextView othersTv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  @NonNull
  public final RecyclerView sortRcv;

  @NonNull
  public final ConstraintLayout topLay;

  /**
   * Only bind calls this. The argument order must match the call at the end of bind, since several
   * parameters share a type and a swap would still compile.
   */
  private FragmentClockInBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRcv, @NonNull RecyclerView clockInRcv,
      @NonNull TextView inputEdt, @NonNull TextView mciMoreTv, @NonNull TextView mciTv,
      @NonNull Banner myClockInBanner, @NonNull ImageView myClockInImv,
      @NonNull ConstraintLayout myClockInLay, @NonNull ImageView myClockInOrderImv,
      @NonNull TextView othersTv, @NonNull SmartRefreshLayout refreshLay,
      @NonNull ImageView searchIconImv, @NonNull ConstraintLayout searchLay,
      @NonNull RecyclerView sortRcv, @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.categoryRcv = categoryRcv;
    this.clockInRcv = clockInRcv;
    this.inputEdt = inputEdt;
    this.mciMoreTv = mciMoreTv;
    this.mciTv = mciTv;
    this.myClockInBanner = myClockInBanner;
    this.myClockInImv = myClockInImv;
    this.myClockInLay = myClockInLay;
    this.myClockInOrderImv = myClockInOrderImv;
    this.othersTv = othersTv;
    this.refreshLay = refreshLay;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
    this.sortRcv = sortRcv;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_ attributes on the XML root are not resolved against any container,
   * and the view stays detached.
   */
  @NonNull
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps bind working on the
    // layout root itself. A true attachToParent needs a non-null parent, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.fragment_clock_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order written below, and each one overwrites id before it looks. When the
   * block is left early, id therefore always holds the ID of the view that was not found.
   */
  @NonNull
  public static FragmentClockInBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.categoryRcv;
      // findChildViewById searches only the descendants of rootView. If rootView is not a
      // ViewGroup, this first lookup already fails and the error names categoryRcv.
      RecyclerView categoryRcv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRcv == null) {
        break missingId;
      }

      id = R.id.clockInRcv;
      RecyclerView clockInRcv = ViewBindings.findChildViewById(rootView, id);
      if (clockInRcv == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      TextView inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.mciMoreTv;
      TextView mciMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (mciMoreTv == null) {
        break missingId;
      }

      id = R.id.mciTv;
      TextView mciTv = ViewBindings.findChildViewById(rootView, id);
      if (mciTv == null) {
        break missingId;
      }

      id = R.id.myClockInBanner;
      Banner myClockInBanner = ViewBindings.findChildViewById(rootView, id);
      if (myClockInBanner == null) {
        break missingId;
      }

      id = R.id.myClockInImv;
      ImageView myClockInImv = ViewBindings.findChildViewById(rootView, id);
      if (myClockInImv == null) {
        break missingId;
      }

      // Example: if the layout has the first seven views but no myClockInLay, id is
      // R.id.myClockInLay when the block is left. The message then ends in that resource's name in
      // package:type/entry form, for example com.welrinor.shenlun:id/myClockInLay.
      id = R.id.myClockInLay;
      ConstraintLayout myClockInLay = ViewBindings.findChildViewById(rootView, id);
      if (myClockInLay == null) {
        break missingId;
      }

      id = R.id.myClockInOrderImv;
      ImageView myClockInOrderImv = ViewBindings.findChildViewById(rootView, id);
      if (myClockInOrderImv == null) {
        break missingId;
      }

      id = R.id.othersTv;
      TextView othersTv = ViewBindings.findChildViewById(rootView, id);
      if (othersTv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.searchIconImv;
      ImageView searchIconImv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.sortRcv;
      RecyclerView sortRcv = ViewBindings.findChildViewById(rootView, id);
      if (sortRcv == null) {
        break missingId;
      }

      id = R.id.topLay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. rootView must be the layout's
      // LinearLayout root, or this cast throws ClassCastException.
      return new FragmentClockInBinding((LinearLayout) rootView, categoryRcv, clockInRcv, inputEdt,
          mciMoreTv, mciTv, myClockInBanner, myClockInImv, myClockInLay, myClockInOrderImv, othersTv,
          refreshLay, searchIconImv, searchLay, sortRcv, topLay);
    }
    // Reached only through a break. getResourceName turns the numeric id back into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
