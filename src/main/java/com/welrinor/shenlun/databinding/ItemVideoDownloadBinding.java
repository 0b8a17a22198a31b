/*
 * Holds typed references to the views of a video download row: a LinearLayout root holding a
 * delete image, an RImageView picture and two texts for title and time. Both inflate overloads end
 * in bind. bind resolves the four children by id in a fixed order and either builds the holder or
 * throws a NullPointerException naming the first absent view.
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

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

/**
 * Generated from Android layout "item_video_download.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class ItemVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delImv;

  /**
   * Declared as RImageView rather than ImageView, so callers reach that subclass's methods without
   * casting.
   */
  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvTime;

  private ItemVideoDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView delImv,
      @NonNull RImageView ivPic, @NonNull TextView titleTv, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.delImv = delImv;
    this.ivPic = ivPic;
    this.titleTv = titleTv;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root layout params suited to that
    // parent; when attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoDownloadBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    // Lookups run delImv, ivPic, titleTv, tvTime. If ivPic and tvTime are both absent, the break
    // occurs at ivPic and id still holds R.id.ivPic, so only that name appears in the message.
    missingId: {
      id = R.id.delImv;
      ImageView delImv = ViewBindings.findChildViewById(rootView, id);
      if (delImv == null) {
        break missingId;
      }

      id = R.id.ivPic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemVideoDownloadBinding((LinearLayout) rootView, delImv, ivPic, titleTv, tvTime);
    }
    // Reached only through a break, never after the return inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
