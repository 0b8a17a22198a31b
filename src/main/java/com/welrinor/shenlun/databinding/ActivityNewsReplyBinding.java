/*
 * Binds the activity_news_reply layout: the replied-to comment's avatar, name, time and text, a
 * reply EditText, a publish TextView and a TitleBar, under a LinearLayout root. Instances come
 * only from bind, either directly or through inflate. bind looks up each of the seven children
 * once in a fixed order and throws on the first one missing, so a returned binding always has
 * every field set.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityNewsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtReply;

  @NonNull
  public final ImageView ivReplyAvatar;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so the only way to obtain an instance is bind, which has checked every argument for
   * null.
   */
  private ActivityNewsReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtReply,
      @NonNull ImageView ivReplyAvatar, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommentTime, @NonNull TextView tvItemContent,
      @NonNull TextView tvPublish, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.edtReply = edtReply;
    this.ivReplyAvatar = ivReplyAvatar;
    this.titleBar = titleBar;
    this.tvCommentTime = tvCommentTime;
    this.tvItemContent = tvItemContent;
    this.tvPublish = tvPublish;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller adds getRoot() to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root that bind needs. The manual
    // attach below requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_news_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReplyBinding bind(@NonNull View rootView) {
    int id;
    // The order is edt_reply, iv_reply_avatar, titleBar, tv_comment_time, tv_item_content,
    // tv_publish, tv_user_name. id is set before each search, so a break leaves it naming the
    // first failure.
    missingId: {
      id = R.id.edt_reply;
      EditText edtReply = rootView.findViewById(id);
      if (edtReply == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatar;
      ImageView ivReplyAvatar = rootView.findViewById(id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = rootView.findViewById(id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = rootView.findViewById(id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new ActivityNewsReplyBinding((LinearLayout) rootView, edtReply, ivReplyAvatar,
          titleBar, tvCommentTime, tvItemContent, tvPublish, tvUserName);
    }
    // Example: if tv_publish is absent, id holds R.id.tv_publish, and its full resource name is
    // added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
