/*
 * Binds the activity_mine_talks layout: a talk RecyclerView inside a SmartRefreshLayout, a
 * TitleBar and an included no-data section, under a LinearLayout root. The included section is
 * wrapped in its own LayoutNoDataBinding, so its inner views are reached through that nested
 * object. inflate always finishes in bind, which looks up each child once and throws on the first
 * missing ID.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityMineTalksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding made by LayoutNoDataBinding.bind from the included view with ID noDataLay, not
   * the raw included view.
   */
  @NonNull
  public final LayoutNoDataBinding noDataLay;

  @NonNull
  public final RecyclerView rvTalk;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TitleBar titleBar;

  private ActivityMineTalksBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutNoDataBinding noDataLay, @NonNull RecyclerView rvTalk,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.noDataLay = noDataLay;
    this.rvTalk = rvTalk;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineTalksBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root comes back detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTalksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attaching off so that bind gets the layout's own root. The manual addView
    // below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_talks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTalksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.noDataLay;
      // Only a plain View is needed here. The nested bind on the next line runs before rvTalk,
      // smartRefreshLayout and titleBar are checked.
      View noDataLay = rootView.findViewById(id);
      if (noDataLay == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_noDataLay = LayoutNoDataBinding.bind(noDataLay);

      id = R.id.rvTalk;
      RecyclerView rvTalk = rootView.findViewById(id);
      if (rvTalk == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityMineTalksBinding((LinearLayout) rootView, binding_noDataLay, rvTalk,
          smartRefreshLayout, titleBar);
    }
    // Example: if rvTalk is missing, the break leaves id at R.id.rvTalk, and that resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
