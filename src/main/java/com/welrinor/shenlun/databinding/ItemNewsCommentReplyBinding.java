/*
 * Inflates the item_news_comment_reply layout and binds its root LinearLayout and seven children:
 * two ImageViews and five TextViews. Its ids are those of ItemNewsCommentBinding without
 * ll_second_comment, rv_second_comment and tv_all, so code using the shared fields reads the same
 * names on either binding. Both inflate overloads end in bind, which returns a complete holder or
 * throws naming the first missing id.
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

import com.welrinor.shenlun.R;

/**
 * Every field is final and assigned once, so a binding cannot be re-pointed at another view tree;
 * a new tree needs a new call to bind.
 */
public final class ItemNewsCommentReplyBinding implements ViewBinding {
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

  private ItemNewsCommentReplyBinding(@NonNull LinearLayout rootView,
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
  public static ItemNewsCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, never by the inflater; a true flag with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_news_comment_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCommentReplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so when several views are absent
    // only the earliest in this order is reported.
    missingId: {
      id = R.id.iv_delete_comment;
      ImageView ivDeleteComment = rootView.findViewById(id);
      if (ivDeleteComment == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = rootView.findViewById(id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.tv_comment_thumb;
      TextView tvCommentThumb = rootView.findViewById(id);
      if (tvCommentThumb == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = rootView.findViewById(id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast succeeds only if the layout's top-level view is a LinearLayout, matching the
      // type getRoot declares.
      return new ItemNewsCommentReplyBinding((LinearLayout) rootView, ivDeleteComment, ivItemAvatar,
          tvCommentThumb, tvItemContent, tvItemTime, tvReply, tvUserName);
    }
    // id still holds the failing lookup; getResourceName turns it into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
