/*
 * Holds typed references to the twenty-three named views of the home layout, whose root is a
 * LinearLayout. These include two Banner views, a RecyclerView, a SmartRefreshLayout, three
 * ConstraintLayouts and several ImageView and TextView fields. Instances come only from inflate or
 * bind. bind checks every child in a fixed order and throws on the first absent one, so a
 * constructed binding never holds a null field.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private; callers reach it only through getRoot, which exposes it as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor from a view that bind has
   * already found, so reading it needs no null check.
   */
  @NonNull
  public final ImageView breakthroughClassImv;

  @NonNull
  public final TextView breakthroughClassTv;

  @NonNull
  public final ImageView communityImv;

  @NonNull
  public final TextView communityTv;

  @NonNull
  public final ImageView gradedClassImv;

  @NonNull
  public final TextView gradedClassTv;

  @NonNull
  public final ImageView interviewImv;

  @NonNull
  public final TextView interviewTv;

  @NonNull
  public final TextView mciMoreTv;

  @NonNull
  public final TextView mciTv;

  @NonNull
  public final ImageView msgImv;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id, while every other
   * lookup also requires a specific subclass.
   */
  @NonNull
  public final View msgTag;

  @NonNull
  public final Banner myClockInBanner;

  @NonNull
  public final ConstraintLayout myClockInLay;

  @NonNull
  public final TextView opSearchTvTv;

  @NonNull
  public final ImageView qsBankImv;

  @NonNull
  public final TextView qsBankTv;

  @NonNull
  public final RecyclerView recommendationRcv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  @NonNull
  public final Banner topBanner;

  @NonNull
  public final ConstraintLayout topLay;

  /**
   * Only stores its arguments, because all checking happens in bind first; adding a field needs a
   * parameter here and a matching lookup in bind.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView breakthroughClassImv, @NonNull TextView breakthroughClassTv,
      @NonNull ImageView communityImv, @NonNull TextView communityTv,
      @NonNull ImageView gradedClassImv, @NonNull TextView gradedClassTv,
      @NonNull ImageView interviewImv, @NonNull TextView interviewTv, @NonNull TextView mciMoreTv,
      @NonNull TextView mciTv, @NonNull ImageView msgImv, @NonNull View msgTag,
      @NonNull Banner myClockInBanner, @NonNull ConstraintLayout myClockInLay,
      @NonNull TextView opSearchTvTv, @NonNull ImageView qsBankImv, @NonNull TextView qsBankTv,
      @NonNull RecyclerView recommendationRcv, @NonNull SmartRefreshLayout refreshLay,
      @NonNull ImageView searchIconImv, @NonNull ConstraintLayout searchLay,
      @NonNull Banner topBanner, @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.breakthroughClassImv = breakthroughClassImv;
    this.breakthroughClassTv = breakthroughClassTv;
    this.communityImv = communityImv;
    this.communityTv = communityTv;
    this.gradedClassImv = gradedClassImv;
    this.gradedClassTv = gradedClassTv;
    this.interviewImv = interviewImv;
    this.interviewTv = interviewTv;
    this.mciMoreTv = mciMoreTv;
    this.mciTv = mciTv;
    this.msgImv = msgImv;
    this.msgTag = msgTag;
    this.myClockInBanner = myClockInBanner;
    this.myClockInLay = myClockInLay;
    this.opSearchTvTv = opSearchTvTv;
    this.qsBankImv = qsBankImv;
    this.qsBankTv = qsBankTv;
    this.recommendationRcv = recommendationRcv;
    this.refreshLay = refreshLay;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
    this.topBanner = topBanner;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to resolve against, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView runs
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that its last value survives a break and can name the
    // missing view in the error.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing, only the first one in
      // this sequence is reported.
      id = R.id.breakthroughClassImv;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException here instead of taking the
      // missing-view path.
      ImageView breakthroughClassImv = ViewBindings.findChildViewById(rootView, id);
      if (breakthroughClassImv == null) {
        break missingId;
      }

      id = R.id.breakthroughClassTv;
      TextView breakthroughClassTv = ViewBindings.findChildViewById(rootView, id);
      if (breakthroughClassTv == null) {
        break missingId;
      }

      id = R.id.communityImv;
      ImageView communityImv = ViewBindings.findChildViewById(rootView, id);
      if (communityImv == null) {
        break missingId;
      }

      id = R.id.communityTv;
      TextView communityTv = ViewBindings.findChildViewById(rootView, id);
      if (communityTv == null) {
        break missingId;
      }

      id = R.id.gradedClassImv;
      ImageView gradedClassImv = ViewBindings.findChildViewById(rootView, id);
      if (gradedClassImv == null) {
        break missingId;
      }

      id = R.id.gradedClassTv;
      TextView gradedClassTv = ViewBindings.findChildViewById(rootView, id);
      if (gradedClassTv == null) {
        break missingId;
      }

      id = R.id.interviewImv;
      ImageView interviewImv = ViewBindings.findChildViewById(rootView, id);
      if (interviewImv == null) {
        break missingId;
      }

      id = R.id.interviewTv;
      TextView interviewTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewTv == null) {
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

      id = R.id.msgImv;
      ImageView msgImv = ViewBindings.findChildViewById(rootView, id);
      if (msgImv == null) {
        break missingId;
      }

      id = R.id.msgTag;
      View msgTag = ViewBindings.findChildViewById(rootView, id);
      if (msgTag == null) {
        break missingId;
      }

      id = R.id.myClockInBanner;
      // The layout must hold a Banner, or a subclass of it, under both myClockInBanner and
      // topBanner, or the same cast failure occurs.
      Banner myClockInBanner = ViewBindings.findChildViewById(rootView, id);
      if (myClockInBanner == null) {
        break missingId;
      }

      id = R.id.myClockInLay;
      ConstraintLayout myClockInLay = ViewBindings.findChildViewById(rootView, id);
      if (myClockInLay == null) {
        break missingId;
      }

      id = R.id.opSearchTvTv;
      TextView opSearchTvTv = ViewBindings.findChildViewById(rootView, id);
      if (opSearchTvTv == null) {
        break missingId;
      }

      id = R.id.qsBankImv;
      ImageView qsBankImv = ViewBindings.findChildViewById(rootView, id);
      if (qsBankImv == null) {
        break missingId;
      }

      id = R.id.qsBankTv;
      TextView qsBankTv = ViewBindings.findChildViewById(rootView, id);
      if (qsBankTv == null) {
        break missingId;
      }

      id = R.id.recommendationRcv;
      RecyclerView recommendationRcv = ViewBindings.findChildViewById(rootView, id);
      if (recommendationRcv == null) {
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

      id = R.id.topBanner;
      Banner topBanner = ViewBindings.findChildViewById(rootView, id);
      if (topBanner == null) {
        break missingId;
      }

      id = R.id.topLay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; because many share a type,
      // swapping two TextViews or two ImageViews would still compile but would bind the wrong
      // fields.
      return new FragmentHomeBinding((LinearLayout) rootView, breakthroughClassImv,
          breakthroughClassTv, communityImv, communityTv, gradedClassImv, gradedClassTv,
          interviewImv, interviewTv, mciMoreTv, mciTv, msgImv, msgTag, myClockInBanner,
          myClockInLay, opSearchTvTv, qsBankImv, qsBankTv, recommendationRcv, refreshLay,
          searchIconImv, searchLay, topBanner, topLay);
    }
    // Reached only by a break; getResourceName turns the stored id into a "package:id/name"
    // string, and the error is an unchecked NullPointerException, so callers of bind or inflate
    // are not forced to catch it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
