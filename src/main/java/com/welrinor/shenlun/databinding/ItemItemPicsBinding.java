/*
 * Binds the item_item_pics layout, a LinearLayout root holding one SquareShapeableImageView found
 * by id. inflate creates the views and delegates to bind, which throws a NullPointerException
 * naming the id if that image view is absent.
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
import com.welrinor.shenlun.widgets.SquareShapeableImageView;

public final class ItemItemPicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareShapeableImageView picImv;

  private ItemItemPicsBinding(@NonNull LinearLayout rootView,
      @NonNull SquareShapeableImageView picImv) {
    this.rootView = rootView;
    this.picImv = picImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemPicsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemPicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call so the view can be added explicitly below. That keeps
    // root as the layout root that bind expects.
    View root = inflater.inflate(R.layout.item_item_pics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemPicsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      id = R.id.picImv;
      // The generic lookup casts to the assigned type, so a view with this id that is not a
      // SquareShapeableImageView fails with ClassCastException rather than taking the missing-view
      // path.
      SquareShapeableImageView picImv = ViewBindings.findChildViewById(rootView, id);
      if (picImv == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new ItemItemPicsBinding((LinearLayout) rootView, picImv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
