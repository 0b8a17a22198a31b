/*
 * Holds typed references to an avatar image, an RImageView from the com.ruffian widget library,
 * and a name text view in the item_course_teacher layout, whose root is a LinearLayout. inflate
 * builds the layout and delegates to bind. bind looks up avatarImv and then teacherNameTv and
 * throws on the first one absent, so a returned binding has both set.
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

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

public final class ItemCourseTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView avatarImv;

  @NonNull
  public final TextView teacherNameTv;

  private ItemCourseTeacherBinding(@NonNull LinearLayout rootView, @NonNull RImageView avatarImv,
      @NonNull TextView teacherNameTv) {
    this.rootView = rootView;
    this.avatarImv = avatarImv;
    this.teacherNameTv = teacherNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseTeacherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // The lookup result is assigned to an RImageView, so a view under this id that is not an
      // RImageView throws ClassCastException rather than the missing-view error.
      id = R.id.avatarImv;
      RImageView avatarImv = ViewBindings.findChildViewById(rootView, id);
      if (avatarImv == null) {
        break missingId;
      }

      id = R.id.teacherNameTv;
      TextView teacherNameTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for the cast to
      // pass.
      return new ItemCourseTeacherBinding((LinearLayout) rootView, avatarImv, teacherNameTv);
    }
    // If both views are absent, the message names only avatarImv, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
