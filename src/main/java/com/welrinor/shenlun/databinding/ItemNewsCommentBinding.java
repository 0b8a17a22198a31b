/*
 * Inflates the item_news_comment layout and binds its root LinearLayout plus ten children: two
 * ImageViews, a nested LinearLayout, a RecyclerView and six TextViews. Both inflate overloads
 * funnel into bind, which resolves each child by id in a fixed order and stops at the first absent
 * one. A successful bind yields an immutable holder whose fields are all non-null. A failed bind
 * throws before any instance exists, so callers never receive a partly bound item.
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

import com.welrinor.shenlun.R;

public final class ItemNewsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteComment;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final LinearLayout llSecondComment;

  /**
   * The RecyclerView is only looked up; this class sets no adapter or layout manager on it.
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

  private ItemNewsCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteComment, @NonNull ImageView ivItemAvatar,
      @NonNull LinearLayout llSecondComment, @NonNull RecyclerView rvSecondComment,
      @NonNull TextView tvAll, @NonNull TextView tvCommentThumb, @NonNull TextView tvItemContent,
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
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and the inflater has no container from which
    // to build the XML root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so this method controls attachment itself with addView,
    // after inflation has used parent for layout params.
    View root = inflater.inflate(R.layout.item_news_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // findViewById searches the root and all its descendants, so how deeply a child is nested does
    // not matter; the first null result breaks out with id naming that view.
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

      id = R.id.ll_second_comment;
      LinearLayout llSecondComment = rootView.findViewById(id);
      if (llSecondComment == null) {
        break missingId;
      }

      id = R.id.rv_second_comment;
      RecyclerView rvSecondComment = rootView.findViewById(id);
      if (rvSecondComment == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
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

      // Reached only when all ten lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new ItemNewsCommentBinding((LinearLayout) rootView, ivDeleteComment, ivItemAvatar,
          llSecondComment, rvSecondComment, tvAll, tvCommentThumb, tvItemContent, tvItemTime,
          tvReply, tvUserName);
    }
    // The message is built from the resource name of id. With only tv_reply absent, eight lookups
    // succeed, the ninth breaks out, and the exception names tv_reply rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
