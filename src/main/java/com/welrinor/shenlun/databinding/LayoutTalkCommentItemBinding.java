/*
 * Binds one comment row: a LinearLayout root holding avatar and delete images and five text views
 * (user name, content, time, comment thumb and reply). inflate builds
 * R.layout.layout_talk_comment_item and hands it to bind, which resolves the seven ids in a fixed
 * order and stops at the first one that is absent. When a row is inflated for a list, passing the
 * list as parent with attachToParent false gives the root the list's layout params but leaves
 * attaching it to the list.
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

public final class LayoutTalkCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final TextView tvCommentThumb;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvUserName;

  private LayoutTalkCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteComment, @NonNull ImageView ivItemAvatar,
      @NonNull TextView tvCommentThumb, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemTime, @NonNull TextView tvReply, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivDeleteComment = ivDeleteComment;
    this.ivItemAvatar = ivItemAvatar;
    this.tvCommentThumb = tvCommentThumb;
    this.tvItemContent = tvItemContent;
    this.tvItemTime = tvItemTime;
    this.tvReply = tvReply;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTalkCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTalkCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not add the root itself. The parent is
    // still passed so the root's layout attributes are resolved against it.
    View root = inflater.inflate(R.layout.layout_talk_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTalkCommentItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both iv_delete_comment and tv_reply were missing, id would
      // be iv_delete_comment at the break, so only the first gap is reported.
      id = R.id.iv_delete_comment;
      ImageView ivDeleteComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteComment == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_thumb;
      TextView tvCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentThumb == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, so every public field of the new
      // instance is non-null as annotated.
      return new LayoutTalkCommentItemBinding((LinearLayout) rootView, ivDeleteComment, ivItemAvatar,
          tvCommentThumb, tvItemContent, tvItemTime, tvReply, tvUserName);
    }
    // getResourceName turns the int id into its package:id/name form for the message. It throws
    // Resources.NotFoundException itself if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
