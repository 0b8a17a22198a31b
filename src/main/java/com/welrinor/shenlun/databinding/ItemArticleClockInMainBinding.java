/*
 * Binds the item_article_clock_in_main layout, a LinearLayout root and eight required children of
 * image, layout and text types. The inflate overloads produce the tree and pass its root to bind.
 * bind looks up the children one at a time in a fixed order and only then builds the instance; the
 * first absent child ends the search with a NullPointerException naming its ID.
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
import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RImageView;
import com.welrinor.shenlun.R;

public final class ItemArticleClockInMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RImageView ivPic;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivTime;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeCycle;

  @NonNull
  public final TextView tvTitle;

  private ItemArticleClockInMainBinding(@NonNull LinearLayout rootView, @NonNull RImageView ivPic,
      @NonNull ImageView ivState, @NonNull ImageView ivTime, @NonNull LinearLayout llTime,
      @NonNull TextView tvState, @NonNull TextView tvTime, @NonNull TextView tvTimeCycle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivState = ivState;
    this.ivTime = ivTime;
    this.llTime = llTime;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvTimeCycle = tvTimeCycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleClockInMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleClockInMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; when attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.item_article_clock_in_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleClockInMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The search order is ivPic, iv_state, iv_time, ll_time, tv_state, tv_time, tv_time_cycle,
      // tv_title. If, say, the first five exist but tv_time is missing, id ends as R.id.tv_time
      // and the last two are never looked up.
      id = R.id.ivPic;
      RImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.iv_state;
      ImageView ivState = rootView.findViewById(id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_time;
      ImageView ivTime = rootView.findViewById(id);
      if (ivTime == null) {
        break missingId;
      }

      // findViewById's generic result is checked against LinearLayout at this assignment, so a
      // view with this ID of another type throws ClassCastException instead of the missing-view
      // error.
      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_cycle;
      TextView tvTimeCycle = rootView.findViewById(id);
      if (tvTimeCycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed, so every field passed here is
      // non-null.
      return new ItemArticleClockInMainBinding((LinearLayout) rootView, ivPic, ivState, ivTime,
          llTime, tvState, tvTime, tvTimeCycle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
