/*
 * Binds a list item whose LinearLayout root holds one SquareImageView. bind finds the image by id
 * under the root and reuses the root as llItem, so rootView and llItem are always the same object.
 * If the image id is absent, bind throws a NullPointerException that names it.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SquareImageView;

public final class ItemRvPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final SquareImageView ivItemPic;

  @NonNull
  @SuppressWarnings("NullableProblems")
  public final LinearLayout llItem;

  private ItemRvPicBinding(@NonNull LinearLayout rootView, @NonNull SquareImageView ivItemPic,
      @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.ivItemPic = ivItemPic;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still lets parent supply layout params, and the addView below
    // attaches the root only when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_rv_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvPicBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_item_pic;
      SquareImageView ivItemPic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemPic == null) {
        break missingId;
      }

      // llItem is the root itself, so it needs no lookup and cannot be missing. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      return new ItemRvPicBinding((LinearLayout) rootView, ivItemPic, llItem);
    }
    // Reached only when iv_item_pic was not found, because that is the only lookup that can break
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
