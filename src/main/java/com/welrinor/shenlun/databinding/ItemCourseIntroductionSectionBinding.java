/*
 * Keeps typed references to the seven child views of the item_course_introduction_section row,
 * whose root is a ConstraintLayout. inflate builds the view tree from that layout and passes it to
 * bind, and callers that already hold the tree can call bind directly. bind finds each view by id
 * in a fixed order and throws as soon as one is absent, so any instance it returns has every field
 * set. All fields are final and the class only stores the lookups; filling the views with data is
 * left to the holder.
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

import com.welrinor.shenlun.R;

public final class ItemCourseIntroductionSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final TextView indexTv;

  /**
   * Typed as a plain View rather than a TextView, so only View methods are available on it without
   * a cast.
   */
  @NonNull
  public final View lineTv;

  @NonNull
  public final ImageView playTv;

  @NonNull
  public final TextView studyCountTv;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final TextView titleTv;

  private ItemCourseIntroductionSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView durationTv, @NonNull TextView indexTv, @NonNull View lineTv,
      @NonNull ImageView playTv, @NonNull TextView studyCountTv, @NonNull TextView tagTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.indexTv = indexTv;
    this.lineTv = lineTv;
    this.playTv = playTv;
    this.studyCountTv = studyCountTv;
    this.tagTv = tagTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static ItemCourseIntroductionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater with attach false so it can supply layout params for the root, and
   * attaching happens afterwards through addView; parent must be non-null whenever attachToParent
   * is true.
   */
  @NonNull
  public static ItemCourseIntroductionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_introduction_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseIntroductionSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.durationTv;
      TextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.indexTv;
      TextView indexTv = ViewBindings.findChildViewById(rootView, id);
      if (indexTv == null) {
        break missingId;
      }

      id = R.id.lineTv;
      View lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.playTv;
      ImageView playTv = ViewBindings.findChildViewById(rootView, id);
      if (playTv == null) {
        break missingId;
      }

      id = R.id.studyCountTv;
      TextView studyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (studyCountTv == null) {
        break missingId;
      }

      id = R.id.tagTv;
      TextView tagTv = ViewBindings.findChildViewById(rootView, id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only if all seven lookups succeed; rootView must really be a ConstraintLayout, or
      // this cast throws ClassCastException instead of the missing-view error.
      return new ItemCourseIntroductionSectionBinding((ConstraintLayout) rootView, durationTv,
          indexTv, lineTv, playTv, studyCountTv, tagTv, titleTv);
    }
    // Only the first absent view is reported: if both indexTv and titleTv are absent, id still
    // holds R.id.indexTv and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
