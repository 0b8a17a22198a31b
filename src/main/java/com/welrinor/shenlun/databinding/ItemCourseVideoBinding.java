/*
 * Holds typed references to the fourteen child views of the item_course_video layout and to its
 * ConstraintLayout root, so each view is looked up once, when bound. Both inflate overloads build
 * the layout and pass the new view to bind. bind finds each child by resource ID in a fixed order
 * and calls the private constructor only after every lookup has succeeded. bind can also be called
 * directly on a view already inflated from this layout. All fields are final, so the references
 * never change after construction.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

public final class ItemCourseVideoBinding implements ViewBinding {
  /**
   * Kept private with its concrete ConstraintLayout type and exposed through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buyNumTv;

  @NonNull
  public final ShapeableImageView coverImv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView detailTv;

  @NonNull
  public final TextView likeNumTv;

  /**
   * Declared as plain View rather than TextView, so bind accepts any view class that carries this
   * ID.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView opStudyTv;

  @NonNull
  public final TextView opTryTv;

  @NonNull
  public final TextView originalPriceTv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView recsTagImv;

  @NonNull
  public final TextView teacherDescTv;

  @NonNull
  public final TextView viewNumTv;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private ItemCourseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buyNumTv,
      @NonNull ShapeableImageView coverImv, @NonNull TextView descTv, @NonNull TextView detailTv,
      @NonNull TextView likeNumTv, @NonNull View lineTv, @NonNull TextView nameTv,
      @NonNull TextView opStudyTv, @NonNull TextView opTryTv, @NonNull TextView originalPriceTv,
      @NonNull TextView priceTv, @NonNull ImageView recsTagImv, @NonNull TextView teacherDescTv,
      @NonNull TextView viewNumTv) {
    this.rootView = rootView;
    this.buyNumTv = buyNumTv;
    this.coverImv = coverImv;
    this.descTv = descTv;
    this.detailTv = detailTv;
    this.likeNumTv = likeNumTv;
    this.lineTv = lineTv;
    this.nameTv = nameTv;
    this.opStudyTv = opStudyTv;
    this.opTryTv = opTryTv;
    this.originalPriceTv = originalPriceTv;
    this.priceTv = priceTv;
    this.recsTagImv = recsTagImv;
    this.teacherDescTv = teacherDescTv;
    this.viewNumTv = viewNumTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so any root layout attributes that need a parent are
   * not turned into layout params.
   */
  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attachToParent is true. The parent still supplies layout params,
    // and adding the view by hand below keeps the returned view as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.item_course_video, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout whose descendants carry all fourteen IDs. A missing ID
   * throws NullPointerException, and a root of another type fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static ItemCourseVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if buyNumTv and coverImv are found but descTv is not, the block exits with id equal
    // to R.id.descTv and the later lookups never run.
    missingId: {
      id = R.id.buyNumTv;
      TextView buyNumTv = ViewBindings.findChildViewById(rootView, id);
      if (buyNumTv == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.detailTv;
      TextView detailTv = ViewBindings.findChildViewById(rootView, id);
      if (detailTv == null) {
        break missingId;
      }

      id = R.id.likeNumTv;
      TextView likeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (likeNumTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.opStudyTv;
      TextView opStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (opStudyTv == null) {
        break missingId;
      }

      id = R.id.opTryTv;
      TextView opTryTv = ViewBindings.findChildViewById(rootView, id);
      if (opTryTv == null) {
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

      id = R.id.teacherDescTv;
      TextView teacherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherDescTv == null) {
        break missingId;
      }

      id = R.id.viewNumTv;
      TextView viewNumTv = ViewBindings.findChildViewById(rootView, id);
      if (viewNumTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view. The root is cast only here, after
      // every ID check has passed.
      return new ItemCourseVideoBinding((ConstraintLayout) rootView, buyNumTv, coverImv, descTv,
          detailTv, likeNumTv, lineTv, nameTv, opStudyTv, opTryTv, originalPriceTv, priceTv,
          recsTagImv, teacherDescTv, viewNumTv);
    }
    // Converts the failing int ID into its resource name, so the exception message names the
    // missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
