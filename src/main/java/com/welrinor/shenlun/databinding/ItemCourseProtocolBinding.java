/*
 * Holds typed references to a check image and two text views of the item_course_protocol layout,
 * whose root is a LinearLayout. inflate builds the tree and delegates to bind, which looks up
 * checkImv, descTv and nameTv in that order. bind stops at the first id it cannot find and throws,
 * so every returned binding has all three views.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemCourseProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkImv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView nameTv;

  private ItemCourseProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView checkImv,
      @NonNull TextView descTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.checkImv = checkImv;
    this.descTv = descTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; the later addView attaches the root and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_course_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkImv;
      ImageView checkImv = ViewBindings.findChildViewById(rootView, id);
      if (checkImv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView must be a LinearLayout, or this
      // cast throws.
      return new ItemCourseProtocolBinding((LinearLayout) rootView, checkImv, descTv, nameTv);
    }
    // Because id is reassigned before each lookup, it names the failing view, for example descTv
    // when checkImv was found but descTv was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
