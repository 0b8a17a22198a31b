/*
 * Binds the views of the activity_daily_event_work_detail layout to typed fields, and wraps the
 * two included layouts, include_input and itemRvTalk, in nested bindings of their own. inflate
 * builds the layout and passes its root to bind. bind looks up each id in a fixed order and
 * returns a binding only when all are found; otherwise it throws for the first one missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActivityDailyEventWorkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the included comment input layout; its inner views are reached through this
   * object rather than as fields here.
   */
  @NonNull
  public final LayoutCommentInputBinding includeInput;

  /**
   * Also a nested binding: the view with id itemRvTalk is bound with ItemRvDailyEventWorkBinding,
   * so it carries that item layout's views.
   */
  @NonNull
  public final ItemRvDailyEventWorkBinding itemRvTalk;

  @NonNull
  public final RecyclerView rvTalkDetail;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvSortBy;

  /**
   * Typed as plain View, so bind checks only that the id exists, not which widget class it is.
   */
  @NonNull
  public final View viewLine;

  private ActivityDailyEventWorkDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommentInputBinding includeInput,
      @NonNull ItemRvDailyEventWorkBinding itemRvTalk, @NonNull RecyclerView rvTalkDetail,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar,
      @NonNull TextView tvSortBy, @NonNull View viewLine) {
    this.rootView = rootView;
    this.includeInput = includeInput;
    this.itemRvTalk = itemRvTalk;
    this.rvTalkDetail = rvTalkDetail;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
    this.tvSortBy = tvSortBy;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyEventWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyEventWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only resolves the root's layout attributes, and when
    // attachToParent is true it must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_daily_event_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyEventWorkDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // id is updated before each lookup, so after a break it names the missing view; the checks
    // stop at the first failure.
    missingId: {
      id = R.id.include_input;
      View includeInput = ViewBindings.findChildViewById(rootView, id);
      if (includeInput == null) {
        break missingId;
      }
      // Both included layouts are wrapped as soon as their roots are found, before the later ids
      // are looked up.
      LayoutCommentInputBinding binding_includeInput = LayoutCommentInputBinding.bind(includeInput);

      id = R.id.itemRvTalk;
      View itemRvTalk = ViewBindings.findChildViewById(rootView, id);
      if (itemRvTalk == null) {
        break missingId;
      }
      ItemRvDailyEventWorkBinding binding_itemRvTalk = ItemRvDailyEventWorkBinding.bind(itemRvTalk);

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

      id = R.id.tv_sort_by;
      TextView tvSortBy = ViewBindings.findChildViewById(rootView, id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDailyEventWorkDetailBinding((LinearLayout) rootView, binding_includeInput,
          binding_itemRvTalk, rvTalkDetail, smartRefreshLayout, titleBar, tvSortBy, viewLine);
    }
    // getResourceName gives the id's full name, for example package:id/view_line when view_line
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
