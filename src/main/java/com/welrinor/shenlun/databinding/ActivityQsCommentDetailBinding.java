/*
 * Holds typed references to the views of the activity_qs_comment_detail layout. That layout is a
 * LinearLayout root with a title bar, a reply header of avatar, user name, comment time and
 * content text views, and a RecyclerView inside a SmartRefreshLayout. It also has two included
 * layouts, each wrapped in its own binding object. Callers either inflate the layout through
 * inflate, which always ends in bind, or hand an existing view tree to bind. bind looks up every
 * view and either builds the instance or throws, so a returned binding never has a null field.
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

public final class ActivityQsCommentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wraps the included comment input layout; its own views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final LayoutCommentInputBinding includeInput;

  @NonNull
  public final ImageView ivReplyAvatar;

  /**
   * Nested binding for the included no-data layout, built from the view found under
   * R.id.noDataLay.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLay;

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

  /**
   * Private, so instances come only from bind, where every looked-up view has already been checked
   * for null.
   */
  private ActivityQsCommentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommentInputBinding includeInput, @NonNull ImageView ivReplyAvatar,
      @NonNull LayoutNoDataBinding noDataLay, @NonNull RecyclerView rvTalkDetail,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvCommentTime, @NonNull TextView tvItemContent,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.includeInput = includeInput;
    this.ivReplyAvatar = ivReplyAvatar;
    this.noDataLay = noDataLay;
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
  public static ActivityQsCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so parent only
    // supplies layout parameters; the view is added by hand below, and bind always receives the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_qs_comment_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsCommentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id, so when a break leaves this block, id names
    // the view that was missing. Only the first missing view in this order is reported: if both
    // titleBar and tv_user_name are absent, the message names titleBar.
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

      id = R.id.noDataLay;
      View noDataLay = ViewBindings.findChildViewById(rootView, id);
      if (noDataLay == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noDataLay = LayoutNoDataBinding.bind(noDataLay);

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
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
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

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with a
      // ClassCastException instead of the NullPointerException below.
      return new ActivityQsCommentDetailBinding((LinearLayout) rootView, binding_includeInput,
          ivReplyAvatar, binding_noDataLay, rvTalkDetail, smartRefreshLayout, titleBar,
          tvCommentTime, tvItemContent, tvUserName);
    }
    // Reached only through a break. The message carries the full resource name, e.g. "Missing
    // required view with ID: com.welrinor.shenlun:id/titleBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
