/*
 * Looks up the 31 child views of the activity_offline_course_pay layout by id and keeps each one
 * in a public final field, so callers can reach them without calling findViewById again. Both
 * inflate overloads inflate the layout and pass the new root to bind. bind can also be called on
 * its own with a view inflated elsewhere. bind checks the ids one at a time in a fixed order and
 * creates an instance only when every id resolves, so an instance never holds a null view.
 * Otherwise it throws before anything is built. The root must be a LinearLayout.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ruffian.library.widget.RRadioButton;
import com.welrinor.shenlun.R;

/**
 * Instances cannot change: every field is final and is set once in the private constructor, which
 * only bind calls.
 */
public final class ActivityOfflineCoursePayBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot; bind gets it by casting the view
   * it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressLbTv;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView classTimeLbTv;

  @NonNull
  public final TextView classTimeTv;

  @NonNull
  public final TextView courseDetailLbTv;

  @NonNull
  public final TextView courseNameTv;

  @NonNull
  public final TextView courseTipTv;

  @NonNull
  public final ShapeableImageView coverImv;

  /**
   * fpRb, otherRb and slRb are typed as RRadioButton from the ruffian widget library, not the
   * platform RadioButton. A plain RadioButton at these ids would therefore fail the cast in bind.
   */
  @NonNull
  public final RRadioButton fpRb;

  /**
   * lineA, lineB and lineC are held only as View, so a view of any class with these ids satisfies
   * bind; no narrowing cast is applied to them.
   */
  @NonNull
  public final View lineA;

  @NonNull
  public final View lineB;

  @NonNull
  public final View lineC;

  @NonNull
  public final TextView numLimitTv;

  @NonNull
  public final RRadioButton otherRb;

  /**
   * payLay is typed as the androidx ConstraintLayout, so the layout must use that class or a
   * subclass at this id.
   */
  @NonNull
  public final ConstraintLayout payLay;

  @NonNull
  public final TextView payTotalLbTv;

  @NonNull
  public final TextView payTotalTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final ImageView personImv;

  @NonNull
  public final EditText postEdt;

  @NonNull
  public final TextView postLbTv;

  @NonNull
  public final TextView protocolEmptyTv;

  @NonNull
  public final TextView protocolLbTv;

  /**
   * protocolRcv and teacherRcv are only looked up here; no adapter is set on either list, so
   * supplying one is left to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView protocolRcv;

  @NonNull
  public final TextView rankingLbTv;

  @NonNull
  public final RadioGroup rankingTypeRg;

  @NonNull
  public final RRadioButton slRb;

  @NonNull
  public final TextView teacherLbTv;

  @NonNull
  public final RecyclerView teacherRcv;

  @NonNull
  public final ImageView timeImv;

  @NonNull
  public final TextView timeTv;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references in the same order as the parameters.
   */
  private ActivityOfflineCoursePayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressLbTv, @NonNull TextView addressTv, @NonNull TextView classTimeLbTv,
      @NonNull TextView classTimeTv, @NonNull TextView courseDetailLbTv,
      @NonNull TextView courseNameTv, @NonNull TextView courseTipTv,
      @NonNull ShapeableImageView coverImv, @NonNull RRadioButton fpRb, @NonNull View lineA,
      @NonNull View lineB, @NonNull View lineC, @NonNull TextView numLimitTv,
      @NonNull RRadioButton otherRb, @NonNull ConstraintLayout payLay,
      @NonNull TextView payTotalLbTv, @NonNull TextView payTotalTv, @NonNull TextView payTv,
      @NonNull ImageView personImv, @NonNull EditText postEdt, @NonNull TextView postLbTv,
      @NonNull TextView protocolEmptyTv, @NonNull TextView protocolLbTv,
      @NonNull RecyclerView protocolRcv, @NonNull TextView rankingLbTv,
      @NonNull RadioGroup rankingTypeRg, @NonNull RRadioButton slRb, @NonNull TextView teacherLbTv,
      @NonNull RecyclerView teacherRcv, @NonNull ImageView timeImv, @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.addressLbTv = addressLbTv;
    this.addressTv = addressTv;
    this.classTimeLbTv = classTimeLbTv;
    this.classTimeTv = classTimeTv;
    this.courseDetailLbTv = courseDetailLbTv;
    this.courseNameTv = courseNameTv;
    this.courseTipTv = courseTipTv;
    this.coverImv = coverImv;
    this.fpRb = fpRb;
    this.lineA = lineA;
    this.lineB = lineB;
    this.lineC = lineC;
    this.numLimitTv = numLimitTv;
    this.otherRb = otherRb;
    this.payLay = payLay;
    this.payTotalLbTv = payTotalLbTv;
    this.payTotalTv = payTotalTv;
    this.payTv = payTv;
    this.personImv = personImv;
    this.postEdt = postEdt;
    this.postLbTv = postLbTv;
    this.protocolEmptyTv = protocolEmptyTv;
    this.protocolLbTv = protocolLbTv;
    this.protocolRcv = protocolRcv;
    this.rankingLbTv = rankingLbTv;
    this.rankingTypeRg = rankingTypeRg;
    this.slRb = slRb;
    this.teacherLbTv = teacherLbTv;
    this.teacherRcv = teacherRcv;
    this.timeImv = timeImv;
    this.timeTv = timeTv;
  }

  /**
   * Returns the exact view that was given to bind, narrowed to LinearLayout through the covariant
   * return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and its layout_* attributes get no
   * LayoutParams from a parent; the caller decides where the root goes.
   */
  @NonNull
  public static ActivityOfflineCoursePayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent = true needs a non-null parent: with a null parent, parent.addView throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityOfflineCoursePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, even when attaching, so inflate returns the layout's own root and
    // not parent; bind must receive that root.
    View root = inflater.inflate(R.layout.activity_offline_course_pay, parent, false);
    // Attaching is done by hand afterwards; addView keeps the LayoutParams the inflater built from
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when an id is missing the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any view. The lookups search below rootView, and the final cast requires rootView
   * itself to be a LinearLayout; if it is not, a ClassCastException comes only after all 31
   * lookups succeed.
   */
  @NonNull
  public static ActivityOfflineCoursePayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block gives every failed lookup one jump to the throw below, and id always
    // holds the last id tried. If both fpRb and slRb were absent, only fpRb would be reported,
    // because the search stops before reaching slRb.
    missingId: {
      id = R.id.addressLbTv;
      TextView addressLbTv = ViewBindings.findChildViewById(rootView, id);
      if (addressLbTv == null) {
        break missingId;
      }

      id = R.id.addressTv;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.classTimeLbTv;
      TextView classTimeLbTv = ViewBindings.findChildViewById(rootView, id);
      if (classTimeLbTv == null) {
        break missingId;
      }

      id = R.id.classTimeTv;
      TextView classTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (classTimeTv == null) {
        break missingId;
      }

      id = R.id.courseDetailLbTv;
      TextView courseDetailLbTv = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLbTv == null) {
        break missingId;
      }

      id = R.id.courseNameTv;
      TextView courseNameTv = ViewBindings.findChildViewById(rootView, id);
      if (courseNameTv == null) {
        break missingId;
      }

      id = R.id.courseTipTv;
      TextView courseTipTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTipTv == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.fpRb;
      // findChildViewById is generic, so its result is cast on assignment to this typed local. A
      // view of the wrong class at this id throws ClassCastException here instead of breaking out
      // to the missing-id message.
      RRadioButton fpRb = ViewBindings.findChildViewById(rootView, id);
      if (fpRb == null) {
        break missingId;
      }

      id = R.id.lineA;
      View lineA = ViewBindings.findChildViewById(rootView, id);
      if (lineA == null) {
        break missingId;
      }

      id = R.id.lineB;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.lineC;
      View lineC = ViewBindings.findChildViewById(rootView, id);
      if (lineC == null) {
        break missingId;
      }

      id = R.id.numLimitTv;
      TextView numLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (numLimitTv == null) {
        break missingId;
      }

      id = R.id.otherRb;
      RRadioButton otherRb = ViewBindings.findChildViewById(rootView, id);
      if (otherRb == null) {
        break missingId;
      }

      id = R.id.payLay;
      ConstraintLayout payLay = ViewBindings.findChildViewById(rootView, id);
      if (payLay == null) {
        break missingId;
      }

      id = R.id.payTotalLbTv;
      TextView payTotalLbTv = ViewBindings.findChildViewById(rootView, id);
      if (payTotalLbTv == null) {
        break missingId;
      }

      id = R.id.payTotalTv;
      TextView payTotalTv = ViewBindings.findChildViewById(rootView, id);
      if (payTotalTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.personImv;
      ImageView personImv = ViewBindings.findChildViewById(rootView, id);
      if (personImv == null) {
        break missingId;
      }

      // Example: if the layout lacked postEdt, the 19 lookups before it succeed and this one
      // returns null. The exception then names postEdt, and later ids such as timeTv are never
      // checked.
      id = R.id.postEdt;
      EditText postEdt = ViewBindings.findChildViewById(rootView, id);
      if (postEdt == null) {
        break missingId;
      }

      id = R.id.postLbTv;
      TextView postLbTv = ViewBindings.findChildViewById(rootView, id);
      if (postLbTv == null) {
        break missingId;
      }

      id = R.id.protocolEmptyTv;
      TextView protocolEmptyTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolEmptyTv == null) {
        break missingId;
      }

      id = R.id.protocolLbTv;
      TextView protocolLbTv = ViewBindings.findChildViewById(rootView, id);
      if (protocolLbTv == null) {
        break missingId;
      }

      id = R.id.protocolRcv;
      RecyclerView protocolRcv = ViewBindings.findChildViewById(rootView, id);
      if (protocolRcv == null) {
        break missingId;
      }

      id = R.id.rankingLbTv;
      TextView rankingLbTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingLbTv == null) {
        break missingId;
      }

      id = R.id.rankingTypeRg;
      RadioGroup rankingTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (rankingTypeRg == null) {
        break missingId;
      }

      id = R.id.slRb;
      RRadioButton slRb = ViewBindings.findChildViewById(rootView, id);
      if (slRb == null) {
        break missingId;
      }

      id = R.id.teacherLbTv;
      TextView teacherLbTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherLbTv == null) {
        break missingId;
      }

      id = R.id.teacherRcv;
      RecyclerView teacherRcv = ViewBindings.findChildViewById(rootView, id);
      if (teacherRcv == null) {
        break missingId;
      }

      id = R.id.timeImv;
      ImageView timeImv = ViewBindings.findChildViewById(rootView, id);
      if (timeImv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Reached only when all 31 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly, and because many of them are TextView, two swapped
      // neighbours would still compile.
      return new ActivityOfflineCoursePayBinding((LinearLayout) rootView, addressLbTv, addressTv,
          classTimeLbTv, classTimeTv, courseDetailLbTv, courseNameTv, courseTipTv, coverImv, fpRb,
          lineA, lineB, lineC, numLimitTv, otherRb, payLay, payTotalLbTv, payTotalTv, payTv,
          personImv, postEdt, postLbTv, protocolEmptyTv, protocolLbTv, protocolRcv, rankingLbTv,
          rankingTypeRg, slRb, teacherLbTv, teacherRcv, timeImv, timeTv);
    }
    // getResourceName gives the full package:type/entry name of the missing id, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists at this point, so no partly bound object escapes; the message is the
    // fixed prefix joined with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
