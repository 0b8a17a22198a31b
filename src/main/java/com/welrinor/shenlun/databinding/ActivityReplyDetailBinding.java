/*
 * Binds the activity_reply_detail layout, a LinearLayout root with a title bar, a RecyclerView
 * held by a SmartRefreshLayout, and an included comment input layout wrapped in its own binding.
 * It also has a header of avatar, user name, time and content text views. The fields match those
 * of the comment detail binding except for the no-data layout. inflate builds the tree and passes
 * it to bind, which looks up all eight views in a fixed order. bind either returns the binding or
 * throws a NullPointerException naming the first view that is missing.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityReplyDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included comment input; its views are reached through it, not through
   * fields here.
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
  public final com.welrinor.shenlun.widgets.TitleBar titleBar;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private; the only way to get an instance is bind, after the eight looked-up views are known to
   * be non-null.
   */
  private ActivityReplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommentInputBinding includeInput, @NonNull ImageView ivReplyAvatar,
      @NonNull RecyclerView rvTalkDetail, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull com.welrinor.shenlun.widgets.TitleBar titleBar, @NonNull TextView tvCommentTime,
      @NonNull TextView tvItemContent, @NonNull TextView tvUserName) {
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
  public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached root without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so bind gets the layout root; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_reply_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReplyDetailBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is include_input, iv_reply_avatar, rv_talk_detail, smartRefreshLayout,
    // titleBar, tv_comment_time, tv_item_content, tv_user_name. id is set before each lookup, so a
    // layout missing both rv_talk_detail and titleBar reports rv_talk_detail.
    missingId: {
      View includeInput;
      id = R.id.include_input;
      includeInput = ViewBindings.findChildViewById(rootView, id);
      if (includeInput == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then wrapped by its own binding class's
      // bind before the remaining lookups run.
      LayoutCommentInputBinding binding_includeInput = LayoutCommentInputBinding.bind(includeInput);

      id = R.id.iv_reply_avatar;
      ImageView ivReplyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivReplyAvatar == null) {
        break missingId;
      }

      id = R.id.rv_talk_detail;
      RecyclerView rvTalkDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvTalkDetail == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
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

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityReplyDetailBinding((LinearLayout) rootView, binding_includeInput,
          ivReplyAvatar, rvTalkDetail, smartRefreshLayout, titleBar, tvCommentTime, tvItemContent,
          tvUserName);
    }
    // Reached only after a break. getResourceName turns id into the XML name for the message, e.g.
    // "com.welrinor.shenlun:id/rv_talk_detail".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
