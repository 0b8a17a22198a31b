/*
 * Gives typed access to the layout_smart_refresh_recycleview views: a SmartRefreshLayout root
 * holding a RecyclerView, a LinearLayout, an ImageView and a TextView. bind finds the four
 * children by id. It reuses the root itself as refreshLay, so refreshLay and getRoot return the
 * same object. It throws naming the first child id it cannot find.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class LayoutSmartRefreshRecycleviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView dataRcv;

  @NonNull
  public final ImageView emptyIconImv;

  @NonNull
  public final LinearLayout emptyLay;

  @NonNull
  public final TextView emptyTextTv;

  /**
   * The root view itself, not a separate child. bind fills it by casting rootView.
   */
  @NonNull
  public final SmartRefreshLayout refreshLay;

  /**
   * Private, so instances come only from bind, with every reference checked or cast.
   */
  private LayoutSmartRefreshRecycleviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView dataRcv, @NonNull ImageView emptyIconImv,
      @NonNull LinearLayout emptyLay, @NonNull TextView emptyTextTv,
      @NonNull SmartRefreshLayout refreshLay) {
    this.rootView = rootView;
    this.dataRcv = dataRcv;
    this.emptyIconImv = emptyIconImv;
    this.emptyLay = emptyLay;
    this.emptyTextTv = emptyTextTv;
    this.refreshLay = refreshLay;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartRefreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the SmartRefreshLayout root, not the parent, reaches
    // bind.
    View root = inflater.inflate(R.layout.layout_smart_refresh_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartRefreshRecycleviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each search, in the order dataRcv, emptyIconImv, emptyLay, emptyTextTv. A
      // break therefore reports the first one missing.
      id = R.id.dataRcv;
      RecyclerView dataRcv = rootView.findViewById(id);
      if (dataRcv == null) {
        break missingId;
      }

      id = R.id.emptyIconImv;
      ImageView emptyIconImv = rootView.findViewById(id);
      if (emptyIconImv == null) {
        break missingId;
      }

      id = R.id.emptyLay;
      LinearLayout emptyLay = rootView.findViewById(id);
      if (emptyLay == null) {
        break missingId;
      }

      id = R.id.emptyTextTv;
      TextView emptyTextTv = rootView.findViewById(id);
      if (emptyTextTv == null) {
        break missingId;
      }

      // No id lookup happens here. The cast throws ClassCastException if the root is not a
      // SmartRefreshLayout.
      SmartRefreshLayout refreshLay = (SmartRefreshLayout) rootView;

      return new LayoutSmartRefreshRecycleviewBinding((SmartRefreshLayout) rootView, dataRcv,
          emptyIconImv, emptyLay, emptyTextTv, refreshLay);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
