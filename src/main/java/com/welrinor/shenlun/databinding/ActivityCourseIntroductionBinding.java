/*
 * Binds the views of the activity_course_introduction layout to typed final fields. inflate builds
 * the tree and passes its root to bind, which looks up each required child by ID in a fixed order.
 * When every view is found, bind hands them to the private constructor; otherwise it stops at the
 * first missing ID and throws a NullPointerException naming it.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

/**
 * All fields are final and set once. Apart from the root, every one is a child found by lookup;
 * none is taken from the root by cast.
 */
public final class ActivityCourseIntroductionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the given root to that class; a root of another
   * type throws ClassCastException when the binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnLay;

  @NonNull
  public final LinearLayout buyLay;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final ImageView coverImv;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView paidNumTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView sectionNumTv;

  @NonNull
  public final TextView setNoticeTv;

  @NonNull
  public final TextView stateGrayTv;

  /**
   * Only references are held. Nothing here links these tabs to contentVp.
   */
  @NonNull
  public final TabLayout tabLay;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView toStudyTv;

  /**
   * Private, so instances exist only through bind, after every lookup returned non-null.
   */
  private ActivityCourseIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnLay, @NonNull LinearLayout buyLay, @NonNull ViewPager2 contentVp,
      @NonNull ImageView coverImv, @NonNull TextView originalPriceTv, @NonNull TextView paidNumTv,
      @NonNull TextView priceTv, @NonNull TextView sectionNumTv, @NonNull TextView setNoticeTv,
      @NonNull TextView stateGrayTv, @NonNull TabLayout tabLay, @NonNull TitleBar titleBar,
      @NonNull TextView toStudyTv) {
    this.rootView = rootView;
    this.btnLay = btnLay;
    this.buyLay = buyLay;
    this.contentVp = contentVp;
    this.coverImv = coverImv;
    this.originalPriceTv = originalPriceTv;
    this.paidNumTv = paidNumTv;
    this.priceTv = priceTv;
    this.sectionNumTv = sectionNumTv;
    this.setNoticeTv = setNoticeTv;
    this.stateGrayTv = stateGrayTv;
    this.tabLay = tabLay;
    this.titleBar = titleBar;
    this.toStudyTv = toStudyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, leaving the root detached.
   */
  @NonNull
  public static ActivityCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation, then addView attaches the root
   * explicitly, which requires a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityCourseIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // Any break skips the constructor call and falls through to the error path, with id holding
    // the lookup that failed.
    missingId: {
      id = R.id.btnLay;
      FrameLayout btnLay = ViewBindings.findChildViewById(rootView, id);
      if (btnLay == null) {
        break missingId;
      }

      id = R.id.buyLay;
      LinearLayout buyLay = ViewBindings.findChildViewById(rootView, id);
      if (buyLay == null) {
        break missingId;
      }

      id = R.id.contentVp;
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.originalPriceTv;
      TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.paidNumTv;
      TextView paidNumTv = ViewBindings.findChildViewById(rootView, id);
      if (paidNumTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sectionNumTv;
      TextView sectionNumTv = ViewBindings.findChildViewById(rootView, id);
      if (sectionNumTv == null) {
        break missingId;
      }

      id = R.id.setNoticeTv;
      TextView setNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (setNoticeTv == null) {
        break missingId;
      }

      id = R.id.stateGrayTv;
      TextView stateGrayTv = ViewBindings.findChildViewById(rootView, id);
      if (stateGrayTv == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.toStudyTv;
      TextView toStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (toStudyTv == null) {
        break missingId;
      }

      // Reached only when all thirteen child lookups succeeded.
      return new ActivityCourseIntroductionBinding((ConstraintLayout) rootView, btnLay, buyLay,
          contentVp, coverImv, originalPriceTv, paidNumTv, priceTv, sectionNumTv, setNoticeTv,
          stateGrayTv, tabLay, titleBar, toStudyTv);
    }
    // For example, a missing tab layout gives "com.welrinor.shenlun:id/tabLay".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so a layout missing any required view fails as soon as
    // bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
