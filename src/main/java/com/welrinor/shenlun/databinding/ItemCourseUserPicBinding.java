/*
 * Holds typed references to the delete icon and the picture view of the item_course_user_pic
 * layout, whose root is a ConstraintLayout. inflate creates the tree and passes it to bind, which
 * looks up delImv and then picImv. bind throws on the first id it cannot resolve, so any returned
 * binding carries both views. The picture field uses the app's SquareShapeableImageView type, so
 * the layout must use that class under this id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SquareShapeableImageView;

public final class ItemCourseUserPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImv;

  @NonNull
  public final SquareShapeableImageView picImv;

  private ItemCourseUserPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delImv,
      @NonNull SquareShapeableImageView picImv) {
    this.rootView = rootView;
    this.delImv = delImv;
    this.picImv = picImv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseUserPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseUserPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_course_user_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseUserPicBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.delImv;
      ImageView delImv = ViewBindings.findChildViewById(rootView, id);
      if (delImv == null) {
        break missingId;
      }

      id = R.id.picImv;
      // The result is cast to SquareShapeableImageView, so a plain image view under this id throws
      // ClassCastException.
      SquareShapeableImageView picImv = ViewBindings.findChildViewById(rootView, id);
      if (picImv == null) {
        break missingId;
      }

      // Reached only when both views were found with the expected types; the root must be a
      // ConstraintLayout, or the cast throws.
      return new ItemCourseUserPicBinding((ConstraintLayout) rootView, delImv, picImv);
    }
    // The name comes from the id that was being looked up when the block was left, so delImv is
    // reported when both views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
