/*
 * Holds typed references to the download icon and three text views of the
 * item_course_professional_task layout, whose root is an RRelativeLayout from the com.ruffian
 * widget library. inflate creates the view tree from the layout and passes it on to bind; bind can
 * also be called on a tree that already exists. The lookups run in the order iv_download,
 * tv_content, tv_time, tv_watch_video, and the first one that fails throws, so a returned binding
 * has all four child views set.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.welrinor.shenlun.R;

public final class ItemCourseProfessionalTaskBinding implements ViewBinding {
  /**
   * Because the root type is RRelativeLayout, getRoot returns that widget type and bind casts the
   * root view to it.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWatchVideo;

  private ItemCourseProfessionalTaskBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivDownload, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull TextView tvWatchVideo) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvWatchVideo = tvWatchVideo;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseProfessionalTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseProfessionalTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true, addView below
    // attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.item_course_professional_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseProfessionalTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_download;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_watch_video;
      TextView tvWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchVideo == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not an RRelativeLayout makes the
      // cast throw ClassCastException.
      return new ItemCourseProfessionalTaskBinding((RRelativeLayout) rootView, ivDownload,
          tvContent, tvTime, tvWatchVideo);
    }
    // If several views are absent, only the earliest in lookup order is named; for example, when
    // iv_download and tv_time are both absent, only iv_download appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
