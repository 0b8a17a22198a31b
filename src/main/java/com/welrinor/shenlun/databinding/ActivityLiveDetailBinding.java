/*
 * Binds the twenty required child views of the activity_live_detail layout to public final fields.
 * inflate builds the tree and passes its root to bind. bind checks each id in the order the fields
 * are declared and builds the instance only when none is missing. At the first missing id, bind
 * throws a NullPointerException whose message carries that id's resource name, so a returned
 * instance never holds a null view. Every field is assigned exactly once in the private
 * constructor.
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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityLiveDetailBinding implements ViewBinding {
  /**
   * The layout root, reachable only through getRoot so the field itself cannot be swapped.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImv;

  @NonNull
  public final TextView courseDescTv;

  @NonNull
  public final TextView courseTitleTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView dayUnitTv;

  @NonNull
  public final TextView hourTv;

  @NonNull
  public final TextView hourUnitTv;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final TextView minUnitTv;

  @NonNull
  public final TextView opInviteTv;

  @NonNull
  public final TextView opReserveTv;

  @NonNull
  public final TextView reserveCountTv;

  @NonNull
  public final TextView secTv;

  @NonNull
  public final TextView secUnitTv;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView teachLbTv;

  @NonNull
  public final TextView teacherDescTv;

  /**
   * A LinearLayout like the root but a separate child found by its own id. It is not the same
   * object as rootView.
   */
  @NonNull
  public final LinearLayout teacherLay;

  @NonNull
  public final TextView teacherNameTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Seventeen of the parameters share the type TextView, so arguments passed in the wrong order
   * still compile. The call in bind must list them in exactly this order, or the fields would
   * point at the wrong views.
   */
  private ActivityLiveDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView avatarImv, @NonNull TextView courseDescTv,
      @NonNull TextView courseTitleTv, @NonNull TextView dayTv, @NonNull TextView dayUnitTv,
      @NonNull TextView hourTv, @NonNull TextView hourUnitTv, @NonNull TextView minTv,
      @NonNull TextView minUnitTv, @NonNull TextView opInviteTv, @NonNull TextView opReserveTv,
      @NonNull TextView reserveCountTv, @NonNull TextView secTv, @NonNull TextView secUnitTv,
      @NonNull TextView startTimeTv, @NonNull TextView teachLbTv, @NonNull TextView teacherDescTv,
      @NonNull LinearLayout teacherLay, @NonNull TextView teacherNameTv,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.avatarImv = avatarImv;
    this.courseDescTv = courseDescTv;
    this.courseTitleTv = courseTitleTv;
    this.dayTv = dayTv;
    this.dayUnitTv = dayUnitTv;
    this.hourTv = hourTv;
    this.hourUnitTv = hourUnitTv;
    this.minTv = minTv;
    this.minUnitTv = minUnitTv;
    this.opInviteTv = opInviteTv;
    this.opReserveTv = opReserveTv;
    this.reserveCountTv = reserveCountTv;
    this.secTv = secTv;
    this.secUnitTv = secUnitTv;
    this.startTimeTv = startTimeTv;
    this.teachLbTv = teachLbTv;
    this.teacherDescTv = teacherDescTv;
    this.teacherLay = teacherLay;
    this.teacherNameTv = teacherNameTv;
    this.titleBar = titleBar;
  }

  /**
   * Returns the LinearLayout that bind cast the root to, narrowing ViewBinding's View type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. This keeps the returned view equal to the layout root,
    // while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_live_detail, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. A root with one id missing is rejected
   * as a whole rather than bound partly.
   */
  @NonNull
  public static ActivityLiveDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Because checks stop at the first failure, several missing views surface one at a time. With
    // both minTv and secTv absent, only minTv is named, and secTv is reported only after minTv is
    // restored.
    missingId: {
      id = R.id.avatarImv;
      ShapeableImageView avatarImv = ViewBindings.findChildViewById(rootView, id);
      if (avatarImv == null) {
        break missingId;
      }

      id = R.id.courseDescTv;
      TextView courseDescTv = ViewBindings.findChildViewById(rootView, id);
      if (courseDescTv == null) {
        break missingId;
      }

      id = R.id.courseTitleTv;
      TextView courseTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleTv == null) {
        break missingId;
      }

      id = R.id.dayTv;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.dayUnitTv;
      TextView dayUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (dayUnitTv == null) {
        break missingId;
      }

      id = R.id.hourTv;
      TextView hourTv = ViewBindings.findChildViewById(rootView, id);
      if (hourTv == null) {
        break missingId;
      }

      id = R.id.hourUnitTv;
      TextView hourUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (hourUnitTv == null) {
        break missingId;
      }

      id = R.id.minTv;
      TextView minTv = ViewBindings.findChildViewById(rootView, id);
      if (minTv == null) {
        break missingId;
      }

      id = R.id.minUnitTv;
      TextView minUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (minUnitTv == null) {
        break missingId;
      }

      id = R.id.opInviteTv;
      TextView opInviteTv = ViewBindings.findChildViewById(rootView, id);
      if (opInviteTv == null) {
        break missingId;
      }

      id = R.id.opReserveTv;
      TextView opReserveTv = ViewBindings.findChildViewById(rootView, id);
      if (opReserveTv == null) {
        break missingId;
      }

      id = R.id.reserveCountTv;
      TextView reserveCountTv = ViewBindings.findChildViewById(rootView, id);
      if (reserveCountTv == null) {
        break missingId;
      }

      id = R.id.secTv;
      TextView secTv = ViewBindings.findChildViewById(rootView, id);
      if (secTv == null) {
        break missingId;
      }

      id = R.id.secUnitTv;
      TextView secUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (secUnitTv == null) {
        break missingId;
      }

      id = R.id.startTimeTv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.teachLbTv;
      TextView teachLbTv = ViewBindings.findChildViewById(rootView, id);
      if (teachLbTv == null) {
        break missingId;
      }

      id = R.id.teacherDescTv;
      TextView teacherDescTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherDescTv == null) {
        break missingId;
      }

      id = R.id.teacherLay;
      // The lookup result is assigned to the declared type, so a view of another class under this
      // id fails with ClassCastException at this line, not with the missing-view error.
      LinearLayout teacherLay = ViewBindings.findChildViewById(rootView, id);
      if (teacherLay == null) {
        break missingId;
      }

      id = R.id.teacherNameTv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the layout's root element is of
      // another class.
      return new ActivityLiveDetailBinding((LinearLayout) rootView, avatarImv, courseDescTv,
          courseTitleTv, dayTv, dayUnitTv, hourTv, hourUnitTv, minTv, minUnitTv, opInviteTv,
          opReserveTv, reserveCountTv, secTv, secUnitTv, startTimeTv, teachLbTv, teacherDescTv,
          teacherLay, teacherNameTv, titleBar);
    }
    // Converts the id recorded by the last attempted lookup into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
