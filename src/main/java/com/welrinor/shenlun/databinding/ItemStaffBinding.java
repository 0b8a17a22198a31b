/*
 * Holds typed references to the five views of a staff item, four text views and one
 * ShapeableImageView, inside a ConstraintLayout root. Inflation builds the tree and passes it to
 * bind. bind finds each child by id before the private constructor runs, so a constructed holder
 * always has all five fields non-null.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

/**
 * Generated from Android layout "item_staff.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class ItemStaffBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView copyTv;

  @NonNull
  public final ShapeableImageView coverImv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView opTv;

  @NonNull
  public final TextView wechatTv;

  private ItemStaffBinding(@NonNull ConstraintLayout rootView, @NonNull TextView copyTv,
      @NonNull ShapeableImageView coverImv, @NonNull TextView nameTv, @NonNull TextView opTv,
      @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.copyTv = copyTv;
    this.coverImv = coverImv;
    this.nameTv = nameTv;
    this.opTv = opTv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; adding the root to it
    // happens on the next line, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_staff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStaffBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    // Each lookup sets id before searching, so on break the id still names the view that failed.
    // The search runs copyTv, coverImv, nameTv, opTv, wechatTv, and only the first missing view is
    // reported: if only opTv is absent, the message names opTv and wechatTv is never looked up.
    missingId: {
      id = R.id.copyTv;
      TextView copyTv = ViewBindings.findChildViewById(rootView, id);
      if (copyTv == null) {
        break missingId;
      }

      id = R.id.coverImv;
      ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
      if (coverImv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.opTv;
      TextView opTv = ViewBindings.findChildViewById(rootView, id);
      if (opTv == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      TextView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      return new ItemStaffBinding((ConstraintLayout) rootView, copyTv, coverImv, nameTv, opTv,
          wechatTv);
    }
    // getResourceName turns the int id into its package:type/entry name for a readable message;
    // this line is reached only through a break, never after the return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
