/*
 * Binds a list item whose RelativeLayout root holds an ImageView and a SquareImageView. The
 * inflate overloads inflate the layout and pass the root to bind. bind requires both child ids,
 * checked in order, and throws a NullPointerException naming the first one it cannot find. Only
 * then is the final binding built.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SquareImageView;

public final class ItemRvPublishPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final ImageView ivDeletePic;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final SquareImageView ivItemPic;

  private ItemRvPublishPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDeletePic, @NonNull SquareImageView ivItemPic) {
    this.rootView = rootView;
    this.ivDeletePic = ivDeletePic;
    this.ivItemPic = ivItemPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPublishPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to addView so parent can still supply layout params. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_rv_publish_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPublishPicBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // iv_delete_pic is checked first, so if both views are absent the error names iv_delete_pic.
      id = R.id.iv_delete_pic;
      ImageView ivDeletePic = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePic == null) {
        break missingId;
      }

      id = R.id.iv_item_pic;
      SquareImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      // The cast matches the RelativeLayout type that getRoot returns. A root of another class
      // raises ClassCastException here.
      return new ItemRvPublishPicBinding((RelativeLayout) rootView, ivDeletePic, ivItemPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
