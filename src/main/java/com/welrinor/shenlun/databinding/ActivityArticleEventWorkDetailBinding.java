/*
 * Binds the views of the event work detail layout to typed final fields. Either inflate method
 * ends in bind, which searches for each required id in a fixed order and builds the instance only
 * when all are present. Otherwise it throws with the resource name of the first absent id. Two of
 * the ids are included layouts, and their fields hold nested bindings instead of views.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityArticleEventWorkDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommentInputBinding includeInput;

  /**
   * Nested binding over the view with id itemRvTalk, produced by ItemRvDailyEventWorkBinding.bind,
   * not the raw view.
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
   * Typed as plain View, so the lookup only checks that the id exists and casts to no widget
   * subtype.
   */
  @NonNull
  public final View viewLine;

  private ActivityArticleEventWorkDetailBinding(@NonNull LinearLayout rootView,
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
  public static ActivityArticleEventWorkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleEventWorkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so the inflater returns the layout root and not the parent;
    // attaching, when requested, happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_event_work_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleEventWorkDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first id checked is include_input, so if it and later ids are all absent, include_input
    // is the one reported.
    missingId: {
      id = R.id.include_input;
      View includeInput = rootView.findViewById(id);
      if (includeInput == null) {
        break missingId;
      }
      // Built right after its view is found and before the remaining lookups; a later missing id
      // discards it along with everything else.
      LayoutCommentInputBinding binding_includeInput = LayoutCommentInputBinding.bind(includeInput);

      id = R.id.itemRvTalk;
      View itemRvTalk = rootView.findViewById(id);
      if (itemRvTalk == null) {
        break missingId;
      }
      ItemRvDailyEventWorkBinding binding_itemRvTalk = ItemRvDailyEventWorkBinding.bind(itemRvTalk);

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

      id = R.id.tv_sort_by;
      TextView tvSortBy = rootView.findViewById(id);
      if (tvSortBy == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or this
      // cast throws ClassCastException.
      return new ActivityArticleEventWorkDetailBinding((LinearLayout) rootView, binding_includeInput,
          binding_itemRvTalk, rvTalkDetail, smartRefreshLayout, titleBar, tvSortBy, viewLine);
    }
    // Converts the last searched id into its full resource name. For example, a missing tv_sort_by
    // yields a message ending in id/tv_sort_by.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
