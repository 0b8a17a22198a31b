/*
 * Wraps one list-item view tree whose root is a LinearLayout and exposes fourteen of its children
 * as final fields. Either inflate path inflates the layout and hands the root to bind. bind
 * resolves each id in sequence, and builds the instance only if every view is present. If a view
 * is absent, bind throws a NullPointerException carrying the resource name of the first id it
 * could not find. The fields and getRoot all refer into that single tree.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.ExpandableTextView;

public final class ItemRvTalkBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot. bind's cast fixes its runtime class to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RecyclerView rvItemPics;

  @NonNull
  public final TextView tvItemComment;

  @NonNull
  public final TextView tvItemContent;

  @NonNull
  public final TextView tvItemForward;

  @NonNull
  public final TextView tvItemThumb;

  @NonNull
  public final TextView tvItemTime;

  @NonNull
  public final TextView tvItemTop;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final TextView tvUserName;

  private ItemRvTalkBinding(@NonNull LinearLayout rootView, @NonNull TextView expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull ImageView ivItemAvatar, @NonNull RelativeLayout rlButtons,
      @NonNull RecyclerView rvItemPics, @NonNull TextView tvItemComment,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemForward,
      @NonNull TextView tvItemThumb, @NonNull TextView tvItemTime, @NonNull TextView tvItemTop,
      @NonNull TextView tvTopic, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivItemAvatar = ivItemAvatar;
    this.rlButtons = rlButtons;
    this.rvItemPics = rvItemPics;
    this.tvItemComment = tvItemComment;
    this.tvItemContent = tvItemContent;
    this.tvItemForward = tvItemForward;
    this.tvItemThumb = tvItemThumb;
    this.tvItemTime = tvItemTime;
    this.tvItemTop = tvItemTop;
    this.tvTopic = tvTopic;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the caller owns placing the returned root into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here, and the addView below does the attach when asked. parent
    // still supplies layout params during inflation. If attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.item_rv_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so inflation and lookup follow the same rules.
    return bind(root);
  }

  @NonNull
  public static ItemRvTalkBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this block with id still holding the failing resource. If
    // expand_collapse through iv_item_avatar are present but rlButtons is missing, id stays
    // R.id.rlButtons, and the message ends with id/rlButtons. Later ids are then never checked.
    missingId: {
      id = R.id.expand_collapse;
      TextView expandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapse == null) {
        break missingId;
      }

      id = R.id.expand_text_view;
      ExpandableTextView expandTextView = ViewBindings.findChildViewById(rootView, id);
      if (expandTextView == null) {
        break missingId;
      }

      id = R.id.expandable_text;
      TextView expandableText = ViewBindings.findChildViewById(rootView, id);
      if (expandableText == null) {
        break missingId;
      }

      id = R.id.iv_item_avatar;
      ImageView ivItemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAvatar == null) {
        break missingId;
      }

      id = R.id.rlButtons;
      // findChildViewById is generic, so the target type comes from this assignment. A view of
      // another class under this id fails with ClassCastException rather than returning null.
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rv_item_pics;
      RecyclerView rvItemPics = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPics == null) {
        break missingId;
      }

      id = R.id.tv_item_comment;
      TextView tvItemComment = ViewBindings.findChildViewById(rootView, id);
      if (tvItemComment == null) {
        break missingId;
      }

      id = R.id.tv_item_content;
      TextView tvItemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvItemContent == null) {
        break missingId;
      }

      id = R.id.tv_item_forward;
      TextView tvItemForward = ViewBindings.findChildViewById(rootView, id);
      if (tvItemForward == null) {
        break missingId;
      }

      id = R.id.tv_item_thumb;
      TextView tvItemThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvItemThumb == null) {
        break missingId;
      }

      id = R.id.tv_item_time;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      id = R.id.tv_item_top;
      TextView tvItemTop = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTop == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded. The root cast assumes a LinearLayout root.
      return new ItemRvTalkBinding((LinearLayout) rootView, expandCollapse, expandTextView,
          expandableText, ivItemAvatar, rlButtons, rvItemPics, tvItemComment, tvItemContent,
          tvItemForward, tvItemThumb, tvItemTime, tvItemTop, tvTopic, tvUserName);
    }
    // Turns the numeric id into its full resource name, so the error shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
