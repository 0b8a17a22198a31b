/*
 * Wraps item_qs_comment so a caller reaches its author, time, content, action views, the nested
 * reply container and its RecyclerView through typed fields. inflate builds the layout and calls
 * bind. bind finds all ten views under the root by their snake-case ids and passes them to the
 * private constructor. The first lookup that returns null stops the search, and that id is
 * reported by name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Holds the views of item_qs_comment: author, content, actions and the nested replies.
 */
public final class ItemQsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final ImageView ivItemAvatar;

  /**
   * The nested reply area is required: llSecondComment and rvSecondComment must both exist or bind
   * throws.
   */
  @NonNull
  public final LinearLayout llSecondComment;

  /**
   * Only located here; this class sets no adapter or layout manager on the nested list.
   */
  @NonNull
  public final RecyclerView rvSecondComment;

  @NonNull
  public final TextView tvAll;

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

  /**
   * Ten positional arguments, several of them TextView, so the order in the call from bind must
   * match the parameter order or views land in the wrong fields.
   */
  private ItemQsCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteComment,
      @NonNull ImageView ivItemAvatar, @NonNull LinearLayout llSecondComment,
      @NonNull RecyclerView rvSecondComment, @NonNull TextView tvAll,
      @NonNull TextView tvCommentThumb, @NonNull TextView tvItemContent,
      @NonNull TextView tvItemTime, @NonNull TextView tvReply, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivDeleteComment = ivDeleteComment;
    this.ivItemAvatar = ivItemAvatar;
    this.llSecondComment = llSecondComment;
    this.rvSecondComment = rvSecondComment;
    this.tvAll = tvAll;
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
  public static ItemQsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller is left to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_qs_comment, parent, false);
    // addView runs before bind, so a missing view is reported after the root has been attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQsCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      // Ids are snake-case, for example iv_delete_comment for the field ivDeleteComment, and
      // failures report the snake-case name.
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

      id = R.id.ll_second_comment;
      LinearLayout llSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (llSecondComment == null) {
        break missingId;
      }

      // Found even when the layout hides it; a view that exists but is not visible still satisfies
      // the lookup.
      id = R.id.rv_second_comment;
      RecyclerView rvSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondComment == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemQsCommentBinding((LinearLayout) rootView, ivDeleteComment, ivItemAvatar,
          llSecondComment, rvSecondComment, tvAll, tvCommentThumb, tvItemContent, tvItemTime,
          tvReply, tvUserName);
    }
    // Example: if ll_second_comment is absent, the block breaks there with id set to
    // R.id.ll_second_comment, rv_second_comment and the rest are never searched, and the message
    // ends with package:id/ll_second_comment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
