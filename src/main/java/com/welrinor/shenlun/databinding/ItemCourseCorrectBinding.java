/*
 * Binds item_course_correct, a ConstraintLayout card holding two image views, a plain View lineTv,
 * a FrameLayout opLay and twelve TextViews. inflate builds the tree and hands the root to bind.
 * bind resolves all sixteen children one by one in alphabetical id order and passes them
 * positionally to the private constructor. The first null lookup aborts the whole bind, so a
 * holder never exists with some views missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

public final class ItemCourseCorrectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView applyNumTv;

  @NonNull
  public final ShapeableImageView coverImv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView endStatusTv;

  /**
   * Typed as plain View despite its Tv suffix, so only View methods are available through this
   * field.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView opApplyTv;

  /**
   * Held as a FrameLayout, so the view carrying the opLay id must be one.
   */
  @NonNull
  public final FrameLayout opLay;

  @NonNull
  public final TextView opNoticeTv;

  @NonNull
  public final TextView opStudyTv;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView recsTagImv;

  @NonNull
  public final TextView statusTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView viewNumTv;

  /**
   * Parameter order must match the argument order in bind exactly. Most parameters are TextViews,
   * so swapping two of them would still compile but bind the wrong views.
   */
  private ItemCourseCorrectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView applyNumTv, @NonNull ShapeableImageView coverImv,
      @NonNull TextView detailTv, @NonNull TextView endStatusTv, @NonNull View lineTv,
      @NonNull TextView nameTv, @NonNull TextView opApplyTv, @NonNull FrameLayout opLay,
      @NonNull TextView opNoticeTv, @NonNull TextView opStudyTv, @NonNull TextView originalPriceTv,
      @NonNull TextView priceTv, @NonNull ImageView recsTagImv, @NonNull TextView statusTv,
      @NonNull TextView timeTv, @NonNull TextView viewNumTv) {
    this.rootView = rootView;
    this.applyNumTv = applyNumTv;
    this.coverImv = coverImv;
    this.detailTv = detailTv;
    this.endStatusTv = endStatusTv;
    this.lineTv = lineTv;
    this.nameTv = nameTv;
    this.opApplyTv = opApplyTv;
    this.opLay = opLay;
    this.opNoticeTv = opNoticeTv;
    this.opStudyTv = opStudyTv;
    this.originalPriceTv = originalPriceTv;
    this.priceTv = priceTv;
    this.recsTagImv = recsTagImv;
    this.statusTv = statusTv;
    this.timeTv = timeTv;
    this.viewNumTv = viewNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root with no parent, so its layout params are not generated from one and it is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the item root. The optional addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseCorrectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. So if both applyNumTv and viewNumTv
      // are absent, only applyNumTv is reported.
      id = R.id.applyNumTv;
      TextView applyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (applyNumTv == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.endStatusTv;
      TextView endStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (endStatusTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      // Found without a narrowing cast, so any view type carrying the lineTv id is accepted.
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.opApplyTv;
      TextView opApplyTv = ViewBindings.findChildViewById(rootView, id);
      if (opApplyTv == null) {
        break missingId;
      }

      id = R.id.opLay;
      // Assigning the generic lookup result to FrameLayout inserts a checked cast. A view with
      // this id of another type therefore throws ClassCastException instead of taking the
      // missing-id path.
      FrameLayout opLay = ViewBindings.findChildViewById(rootView, id);
      if (opLay == null) {
        break missingId;
      }

      id = R.id.opNoticeTv;
      TextView opNoticeTv = ViewBindings.findChildViewById(rootView, id);
      if (opNoticeTv == null) {
        break missingId;
      }

      id = R.id.opStudyTv;
      TextView opStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (opStudyTv == null) {
        break missingId;
      }

      id = R.id.originalPriceTv;
      TextView originalPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (originalPriceTv == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.recsTagImv;
      ImageView recsTagImv = ViewBindings.findChildViewById(rootView, id);
      if (recsTagImv == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.viewNumTv;
      TextView viewNumTv = ViewBindings.findChildViewById(rootView, id);
      if (viewNumTv == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the arguments follow the constructor's
      // parameter order, with the root cast to ConstraintLayout.
      return new ItemCourseCorrectBinding((ConstraintLayout) rootView, applyNumTv, coverImv,
          detailTv, endStatusTv, lineTv, nameTv, opApplyTv, opLay, opNoticeTv, opStudyTv,
          originalPriceTv, priceTv, recsTagImv, statusTv, timeTv, viewNumTv);
    }
    // id holds whichever lookup failed, for example timeTv if every view before it was found.
    // getResourceName renders it as a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
