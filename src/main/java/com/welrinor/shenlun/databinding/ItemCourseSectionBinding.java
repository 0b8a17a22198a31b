/*
 * Holds typed references to the views of the item_course_section layout, whose root is an
 * RRelativeLayout from the com.ruffian widget library. inflate builds the tree and passes it to
 * bind. bind looks up only the two RTextViews by id, tv_not_free and then tv_title, and throws on
 * the first one absent. The rlContains field takes the root itself, so rlContains and getRoot()
 * return the same object.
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

public final class ItemCourseSectionBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RRelativeLayout rlContains;

  @NonNull
  public final RTextView tvNotFree;

  @NonNull
  public final RTextView tvTitle;

  private ItemCourseSectionBinding(@NonNull RRelativeLayout rootView,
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
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseSectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // rlContains is the root cast directly, with no id lookup, so it can never be the cause of
      // the missing-view exception; a root of another type throws ClassCastException here, before
      // any id check.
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

      // rootView is passed twice, as the root and as rlContains, so changes made through either
      // field affect the same layout.
      return new ItemCourseSectionBinding((RRelativeLayout) rootView, rlContains, tvNotFree,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
