/*
 * Turns the activity_course_user layout into a typed holder of its views. inflate builds the view
 * tree from that resource and hands the root to bind. bind looks up each required child by its id
 * in a fixed order, and the private constructor stores what was found in public final fields. bind
 * either returns a binding with every field set or throws, naming the first id it could not find,
 * so a caller never receives a partly filled object. The root must be a LinearLayout, because bind
 * casts it.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Each public field holds the child whose id has the same name as the field; all are set once in
 * the constructor and never change.
 */
public final class ActivityCourseUserBinding implements ViewBinding {
  /**
   * The very view passed to bind, cast to LinearLayout; getRoot hands it out.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountEdt;

  @NonNull
  public final EditText admissionCardEdt;

  @NonNull
  public final RecyclerView admissionCardRcv;

  /**
   * Typed EditText; if the view under this id is of another class, the assignment in bind fails
   * with ClassCastException rather than with the missing-view exception.
   */
  @NonNull
  public final EditText checkInTimeTv;

  @NonNull
  public final TextView freshStudentTv;

  @NonNull
  public final EditText idNoEdt;

  @NonNull
  public final TextView interviewTv;

  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final EditText needNumEdt;

  @NonNull
  public final EditText passwordEdt;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final RecyclerView picRcv;

  @NonNull
  public final EditText postCodeEdt;

  @NonNull
  public final EditText rankingEdt;

  @NonNull
  public final LinearLayout sexLay;

  @NonNull
  public final TextView sexTv;

  @NonNull
  public final TextView singleRoomTv;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final EditText targetCompanyEdt;

  @NonNull
  public final EditText teacherEdt;

  @NonNull
  public final TextView yxOfflineCourseTv;

  /**
   * Private, so bind is the only way in and every instance holds 22 non-null references. The
   * parameter order must match the call in bind, since many adjacent parameters share a type and a
   * swap would still compile.
   */
  private ActivityCourseUserBinding(@NonNull LinearLayout rootView, @NonNull EditText accountEdt,
      @NonNull EditText admissionCardEdt, @NonNull RecyclerView admissionCardRcv,
      @NonNull EditText checkInTimeTv, @NonNull TextView freshStudentTv, @NonNull EditText idNoEdt,
      @NonNull TextView interviewTv, @NonNull EditText nameEdt, @NonNull EditText needNumEdt,
      @NonNull EditText passwordEdt, @NonNull EditText phoneEdt, @NonNull RecyclerView picRcv,
      @NonNull EditText postCodeEdt, @NonNull EditText rankingEdt, @NonNull LinearLayout sexLay,
      @NonNull TextView sexTv, @NonNull TextView singleRoomTv, @NonNull TextView submitTv,
      @NonNull EditText targetCompanyEdt, @NonNull EditText teacherEdt,
      @NonNull TextView yxOfflineCourseTv) {
    this.rootView = rootView;
    this.accountEdt = accountEdt;
    this.admissionCardEdt = admissionCardEdt;
    this.admissionCardRcv = admissionCardRcv;
    this.checkInTimeTv = checkInTimeTv;
    this.freshStudentTv = freshStudentTv;
    this.idNoEdt = idNoEdt;
    this.interviewTv = interviewTv;
    this.nameEdt = nameEdt;
    this.needNumEdt = needNumEdt;
    this.passwordEdt = passwordEdt;
    this.phoneEdt = phoneEdt;
    this.picRcv = picRcv;
    this.postCodeEdt = postCodeEdt;
    this.rankingEdt = rankingEdt;
    this.sexLay = sexLay;
    this.sexTv = sexTv;
    this.singleRoomTv = singleRoomTv;
    this.submitTv = submitTv;
    this.targetCompanyEdt = targetCompanyEdt;
    this.teacherEdt = teacherEdt;
    this.yxOfflineCourseTv = yxOfflineCourseTv;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the top of the tree built by
   * inflate.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has no ViewGroup to build LayoutParams from, so the root's layout_
   * attributes are not applied and the view gets default params when later added somewhere.
   */
  @NonNull
  public static ActivityCourseUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false even when the caller wants attaching, because inflate with
    // true returns the parent instead of the inflated view, and bind needs the inflated view; the
    // parent still supplies LayoutParams. With attachToParent true the parent must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_course_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when attaching, the view stays in the parent even if a lookup
    // then fails and the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 21 ids, not only one made by inflate above; each
   * lookup searches below rootView.
   */
  @NonNull
  public static ActivityCourseUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that
    // failed, and ids are tried in this order, so only the first missing one is reported. For
    // example, if accountEdt is found but admissionCardEdt is not, the break at the second check
    // leaves id equal to R.id.admissionCardEdt and the later ids are never looked up.
    missingId: {
      id = R.id.accountEdt;
      EditText accountEdt = ViewBindings.findChildViewById(rootView, id);
      if (accountEdt == null) {
        break missingId;
      }

      id = R.id.admissionCardEdt;
      EditText admissionCardEdt = ViewBindings.findChildViewById(rootView, id);
      if (admissionCardEdt == null) {
        break missingId;
      }

      id = R.id.admissionCardRcv;
      RecyclerView admissionCardRcv = ViewBindings.findChildViewById(rootView, id);
      if (admissionCardRcv == null) {
        break missingId;
      }

      id = R.id.checkInTimeTv;
      EditText checkInTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (checkInTimeTv == null) {
        break missingId;
      }

      id = R.id.freshStudentTv;
      TextView freshStudentTv = ViewBindings.findChildViewById(rootView, id);
      if (freshStudentTv == null) {
        break missingId;
      }

      id = R.id.idNoEdt;
      EditText idNoEdt = ViewBindings.findChildViewById(rootView, id);
      if (idNoEdt == null) {
        break missingId;
      }

      id = R.id.interviewTv;
      TextView interviewTv = ViewBindings.findChildViewById(rootView, id);
      if (interviewTv == null) {
        break missingId;
      }

      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.needNumEdt;
      EditText needNumEdt = ViewBindings.findChildViewById(rootView, id);
      if (needNumEdt == null) {
        break missingId;
      }

      id = R.id.passwordEdt;
      EditText passwordEdt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdt == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.picRcv;
      RecyclerView picRcv = ViewBindings.findChildViewById(rootView, id);
      if (picRcv == null) {
        break missingId;
      }

      id = R.id.postCodeEdt;
      EditText postCodeEdt = ViewBindings.findChildViewById(rootView, id);
      if (postCodeEdt == null) {
        break missingId;
      }

      id = R.id.rankingEdt;
      EditText rankingEdt = ViewBindings.findChildViewById(rootView, id);
      if (rankingEdt == null) {
        break missingId;
      }

      id = R.id.sexLay;
      LinearLayout sexLay = ViewBindings.findChildViewById(rootView, id);
      if (sexLay == null) {
        break missingId;
      }

      id = R.id.sexTv;
      TextView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.singleRoomTv;
      TextView singleRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (singleRoomTv == null) {
        break missingId;
      }

      id = R.id.submitTv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.targetCompanyEdt;
      EditText targetCompanyEdt = ViewBindings.findChildViewById(rootView, id);
      if (targetCompanyEdt == null) {
        break missingId;
      }

      id = R.id.teacherEdt;
      EditText teacherEdt = ViewBindings.findChildViewById(rootView, id);
      if (teacherEdt == null) {
        break missingId;
      }

      id = R.id.yxOfflineCourseTv;
      TextView yxOfflineCourseTv = ViewBindings.findChildViewById(rootView, id);
      if (yxOfflineCourseTv == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded; the cast of rootView here throws
      // ClassCastException if the layout root is not a LinearLayout, after every lookup has
      // already run.
      return new ActivityCourseUserBinding((LinearLayout) rootView, accountEdt, admissionCardEdt,
          admissionCardRcv, checkInTimeTv, freshStudentTv, idNoEdt, interviewTv, nameEdt,
          needNumEdt, passwordEdt, phoneEdt, picRcv, postCodeEdt, rankingEdt, sexLay, sexTv,
          singleRoomTv, submitTv, targetCompanyEdt, teacherEdt, yxOfflineCourseTv);
    }
    // Turns the numeric id into its resource name, for example "com.welrinor.shenlun:id/phoneEdt", so
    // the message names the XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so it leaves inflate the same way it leaves bind and
    // needs no throws clause on either.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
