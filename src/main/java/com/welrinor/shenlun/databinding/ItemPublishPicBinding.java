/*
 * Gives typed access to the item_publish_pic views: a ConstraintLayout root with an ImageView and
 * a SquareImageView. bind looks up delImv first and picImv second, stores both through the private
 * constructor, and throws naming the first id it cannot find. Both inflate overloads delegate to
 * bind.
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

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SquareImageView;

public final class ItemPublishPicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView delImv;

  @NonNull
  public final SquareImageView picImv;

  /**
   * Private, so each instance comes from bind with both children already checked for null.
   */
  private ItemPublishPicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView delImv,
      @NonNull SquareImageView picImv) {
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
  public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the item root itself. The optional parent
    // only shapes its layout params, and attaching is done below by addView.
    View root = inflater.inflate(R.layout.item_publish_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, so after a break it names the missing view. If delImv is
      // missing, picImv is never searched.
      id = R.id.delImv;
      ImageView delImv = rootView.findViewById(id);
      if (delImv == null) {
        break missingId;
      }

      id = R.id.picImv;
      // The result must be a SquareImageView, or the assignment throws ClassCastException.
      SquareImageView picImv = rootView.findViewById(id);
      if (picImv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPublishPicBinding((ConstraintLayout) rootView, delImv, picImv);
    }
    // Converts the stored numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
