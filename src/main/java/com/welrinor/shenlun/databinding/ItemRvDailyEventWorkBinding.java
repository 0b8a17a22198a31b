/*
 * Holds the root LinearLayout of one list-item layout plus direct references to fifteen of its
 * child views, so callers read fields instead of searching the tree each time. Both inflate
 * overloads inflate the layout and pass the new root to bind. bind looks up every required id
 * under that root in a fixed order, and calls the private constructor only when all of them are
 * found. The first absent id stops the search, and bind throws a NullPointerException that names
 * that id's resource. Every field points into the one view tree given to bind and is final.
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
import com.welrinor.shenlun.widgets.AudioView;
import com.welrinor.shenlun.widgets.ExpandableTextView;

public final class ItemRvDailyEventWorkBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout. bind casts the incoming root to this class, so a root
   * of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final TextView expandCollapse;

  @NonNull
  public final ExpandableTextView expandTextView;

  @NonNull
  public final TextView expandableText;

  @NonNull
  public final ImageView ivItemAvatar;

  @NonNull
  public final RecyclerView rvItemPics;

  @NonNull
  public final TextView tvCatagory;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvItemComment;

  @NonNull
  public final TextView tvItemContent;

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

  /**
   * Private, so bind is the only way to get an instance. bind calls it only after every lookup has
   * returned non-null.
   */
  private ItemRvDailyEventWorkBinding(@NonNull LinearLayout rootView,
      @NonNull AudioView audioView, @NonNull TextView expandCollapse,
      @NonNull ExpandableTextView expandTextView, @NonNull TextView expandableText,
      @NonNull ImageView ivItemAvatar, @NonNull RecyclerView rvItemPics,
      @NonNull TextView tvCatagory, @NonNull TextView tvDelete, @NonNull TextView tvItemComment,
      @NonNull TextView tvItemContent, @NonNull TextView tvItemThumb, @NonNull TextView tvItemTime,
      @NonNull TextView tvItemTop, @NonNull TextView tvTopic, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.expandCollapse = expandCollapse;
    this.expandTextView = expandTextView;
    this.expandableText = expandableText;
    this.ivItemAvatar = ivItemAvatar;
    this.rvItemPics = rvItemPics;
    this.tvCatagory = tvCatagory;
    this.tvDelete = tvDelete;
    this.tvItemComment = tvItemComment;
    this.tvItemContent = tvItemContent;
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
  public static ItemRvDailyEventWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvDailyEventWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still lets LayoutInflater build layout params for
    // the root from parent, and the attach is left to the next step. When attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_rv_daily_event_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvDailyEventWorkBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    // Labeled block. Each check either keeps a local and moves on, or breaks out with id still set
    // to the view that failed, which skips the constructor. For example, if audioView through
    // tv_catagory exist but tv_delete does not, the break leaves id = R.id.tv_delete and control
    // goes to the throw below. When several views are absent, only the first one in this order is
    // reported.
    missingId: {
      id = R.id.audioView;
      AudioView audioView = ViewBindings.findChildViewById(rootView, id);
      if (audioView == null) {
        break missingId;
      }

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

      id = R.id.rv_item_pics;
      RecyclerView rvItemPics = ViewBindings.findChildViewById(rootView, id);
      if (rvItemPics == null) {
        break missingId;
      }

      id = R.id.tv_catagory;
      TextView tvCatagory = ViewBindings.findChildViewById(rootView, id);
      if (tvCatagory == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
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

      // Reached only when all fifteen lookups returned non-null views.
      return new ItemRvDailyEventWorkBinding((LinearLayout) rootView, audioView, expandCollapse,
          expandTextView, expandableText, ivItemAvatar, rvItemPics, tvCatagory, tvDelete,
          tvItemComment, tvItemContent, tvItemThumb, tvItemTime, tvItemTop, tvTopic, tvUserName);
    }
    // getResourceName returns the full package:type/entry form, such as a name ending in
    // id/tv_delete, so the message carries a readable name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. It reports that the view tree
    // lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
