/*
 * Binds the activity_qs_reply layout, a LinearLayout root with a title bar, a publish text view,
 * and an EditText for the reply. It also has a header of avatar image, user name, time and content
 * text views. With no included layouts, every field is a view found directly by its own ID.
 * inflate builds the tree and hands it to bind, which must find all seven views. On the first
 * missing view, bind throws a NullPointerException carrying that view's resource name.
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
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityQsReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Input field for the reply text, and the first view bind looks up.
   */
  @NonNull
  public final EditText edtReply;

  @NonNull
  public final ImageView ivReplyAvatar;

  @NonNull
  public final com.welrinor.shenlun.widgets.TitleBar titleBar;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvItemContent;

  /**
   * Text view found under R.id.tv_publish; this class sets no listeners on it or on any other
   * view.
   */
  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvUserName;

  private ActivityQsReplyBinding(@NonNull LinearLayout rootView, @NonNull EditText edtReply,
      @NonNull ImageView ivReplyAvatar, @NonNull com.welrinor.shenlun.widgets.TitleBar titleBar,
      @NonNull TextView tvCommentTime, @NonNull TextView tvItemContent, @NonNull TextView tvPublish,
      @NonNull TextView tvUserName) {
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
  public static ActivityQsReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means bind receives the layout root in both
    // cases; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qs_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so that, after a break, it still holds the ID that
    // failed; edt_reply is tried first and tv_user_name last.
    missingId: {
      id = R.id.edt_reply;
      EditText edtReply = ViewBindings.findChildViewById(rootView, id);
      if (edtReply == null) {
        break missingId;
      }

      id = R.id.iv_reply_avatar;
      ImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.titleBar;
      com.welrinor.shenlun.widgets.TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_comment_time;
      TextView tvCommentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTime == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting to LinearLayout assumes the layout root is one; otherwise a ClassCastException is
      // thrown instead of the NullPointerException below.
      return new ActivityQsReplyBinding((LinearLayout) rootView, edtReply, ivReplyAvatar, titleBar,
          tvCommentTime, tvItemContent, tvPublish, tvUserName);
    }
    // Reached only through a break; the message ends in the full resource name of the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
