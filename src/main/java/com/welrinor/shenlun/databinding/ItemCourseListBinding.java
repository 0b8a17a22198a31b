/*
 * Binds the item_course_list layout, a LinearLayout root holding an RImageView and five TextViews,
 * to public final fields. The inflate overloads build the view and hand it to bind. bind performs
 * the lookups in declaration order and then calls the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

public final class ItemCourseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatch;

  @NonNull
  public final TextView tvZan;

  /**
   * Reached only from bind, after all six lookups have succeeded; the constructor itself does no
   * checking.
   */
  private ItemCourseListBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
      @NonNull TextView tvComment, @NonNull TextView tvShare, @NonNull TextView tvTitle,
      @NonNull TextView tvWatch, @NonNull TextView tvZan) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
    this.tvWatch = tvWatch;
    this.tvZan = tvZan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true, parent.addView is called
   * directly on it.
   */
  @NonNull
  public static ItemCourseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    // The order of the checks decides which id is reported when several are missing. With both
    // tv_share and tv_zan absent, the message names tv_share, because that lookup comes first.
    missingId: {
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.tv_zan;
      TextView tvZan = rootView.findViewById(id);
      if (tvZan == null) {
        break missingId;
      }

      return new ItemCourseListBinding((LinearLayout) rootView, ivPic, tvComment, tvShare, tvTitle,
          tvWatch, tvZan);
    }
    // The failure surfaces as a NullPointerException whose message is the fixed prefix followed by
    // the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
