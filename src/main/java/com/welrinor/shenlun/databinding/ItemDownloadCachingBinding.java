/*
 * Holds typed references to the five child views of the item_download_caching layout and to its
 * RelativeLayout root. Each inflate overload builds the view and passes it to bind. bind looks up
 * the children by ID in a fixed order and constructs the object only if all five are present. Some
 * IDs use underscores while the matching fields do not, so renaming an ID in the layout means
 * changing the matching lookup in bind.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

public final class ItemDownloadCachingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by the ID ivPic, while the three fields below use the IDs iv_state, tv_size and
   * tv_title.
   */
  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivState;

  /**
   * A QMUIProgressBar child. The binding only holds it; setting progress is up to the caller.
   */
  @NonNull
  public final QMUIProgressBar progress;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  private ItemDownloadCachingBinding(@NonNull RelativeLayout rootView, @NonNull RImageView ivPic,
      @NonNull ImageView ivState, @NonNull QMUIProgressBar progress, @NonNull TextView tvSize,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivState = ivState;
    this.progress = progress;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadCachingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadCachingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the RelativeLayout root. The addView
    // below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_download_caching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout containing ivPic, iv_state, progress, tv_size and tv_title
   * below it.
   */
  @NonNull
  public static ItemDownloadCachingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a failure reports the first view not found. For
      // example, if ivPic and iv_state are found but progress is not, id is R.id.progress and
      // tv_size and tv_title are never searched.
      id = R.id.ivPic;
      RImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.progress;
      QMUIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all five lookups succeed. The root cast comes last, so a root of another
      // type throws ClassCastException here.
      return new ItemDownloadCachingBinding((RelativeLayout) rootView, ivPic, ivState, progress,
          tvSize, tvTitle);
    }
    // Turns the failing ID into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
