/*
 * Wraps the item_dialog_course_section layout, whose RRelativeLayout root is returned by getRoot
 * and also stored as rlContains, along with two RTextView children found by ID. Each inflate
 * overload builds the view and passes it to bind, which checks both children before constructing
 * the object.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class ItemDialogCourseSectionBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  /**
   * Refers to the same view object as rootView, not to a child.
   */
  @NonNull
  public final RRelativeLayout rlContains;

  @NonNull
  public final RTextView tvNotFree;

  @NonNull
  public final RTextView tvTitle;

  private ItemDialogCourseSectionBinding(@NonNull RRelativeLayout rootView,
      @NonNull RRelativeLayout rlContains, @NonNull RTextView tvNotFree,
      @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.rlContains = rlContains;
    this.tvNotFree = tvNotFree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. Attaching happens
    // by hand just after and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogCourseSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Obtained by casting the root rather than searching for it, because
      // ViewBindings.findChildViewById looks only below rootView and would never match the root's
      // own ID. A root of another type throws ClassCastException here, before either ID is
      // checked.
      RRelativeLayout rlContains = (RRelativeLayout) rootView;

      id = R.id.tv_not_free;
      RTextView tvNotFree = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFree == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogCourseSectionBinding((RRelativeLayout) rootView, rlContains, tvNotFree,
          tvTitle);
    }
    // On a break, id holds the lookup that failed. For example, if tv_not_free was found and
    // tv_title was not, id is R.id.tv_title, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
