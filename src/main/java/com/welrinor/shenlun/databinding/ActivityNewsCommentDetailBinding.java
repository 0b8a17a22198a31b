/*
 * Binds the activity_news_comment_detail layout: an included comment input, the replied-to
 * comment's avatar, name, time and text, a reply RecyclerView inside a SmartRefreshLayout, and a
 * TitleBar, all under a LinearLayout root. The included input is wrapped in its own
 * LayoutCommentInputBinding, so its inner views are reached through that object. Both inflate
 * overloads end in bind, which resolves each of the eight children once and throws, naming the
 * first ID it cannot find.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityNewsCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding that LayoutCommentInputBinding.bind builds from the included view with ID
   * include_input.
   */
  @NonNull
  public final LayoutCommentInputBinding includeInput;

  @NonNull
  public final ImageView ivReplyAvatar;

  @NonNull
  public final RecyclerView rvTalkDetail;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvUserName;

  private ActivityNewsCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommentInputBinding includeInput, @NonNull ImageView ivReplyAvatar,
      @NonNull RecyclerView rvTalkDetail, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TitleBar titleBar, @NonNull TextView tvCommentTime, @NonNull TextView tvItemContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.includeInput = includeInput;
    this.ivReplyAvatar = ivReplyAvatar;
    this.rvTalkDetail = rvTalkDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvCommentTime = tvCommentTime;
    this.tvItemContent = tvItemContent;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, because attaching through the inflater would return the parent,
    // not the layout root that bind expects. addView below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_news_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_input;
      // A plain View is enough here. The nested bind on the next line runs before any of the
      // remaining seven lookups.
      View includeInput = rootView.findViewById(id);
      if (includeInput == null) {
        break missingId;
      }
      LayoutCommentInputBinding binding_includeInput = LayoutCommentInputBinding.bind(includeInput);

      // From here on, each lookup sets id first, so a null result breaks out with id naming that
      // child.
      id = R.id.iv_reply_avatar;
      ImageView ivReplyAvatar = rootView.findViewById(id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.rv_talk_detail;
      RecyclerView rvTalkDetail = rootView.findViewById(id);
      if (rvTalkDetail == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityNewsCommentDetailBinding((LinearLayout) rootView, binding_includeInput,
          ivReplyAvatar, rvTalkDetail, smartRefreshLayout, titleBar, tvCommentTime, tvItemContent,
          tvUserName);
    }
    // Example: if the view with tv_comment_time is missing, the earlier lookups succeed, id is
    // left at R.id.tv_comment_time, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
