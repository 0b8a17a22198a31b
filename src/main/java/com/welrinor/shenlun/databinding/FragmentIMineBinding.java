/*
 * Binds the fragment_i_mine layout to ten typed child views plus its LinearLayout root. inflate
 * creates the tree from the layout resource and passes it to bind, which finds each child by ID in
 * a fixed order and builds the binding only when all ten are present. The fields are public and
 * final, so callers read them directly, and nothing in the class changes them after construction.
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

import com.welrinor.shenlun.R;

public final class FragmentIMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvMine;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvStudyNum;

  @NonNull
  public final TextView tvUnloginTip;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ImageView userNameEditImv;

  private FragmentIMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull LinearLayout llTop, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvMine, @NonNull TextView tvRank, @NonNull TextView tvStudyNum,
      @NonNull TextView tvUnloginTip, @NonNull TextView tvUserName,
      @NonNull ImageView userNameEditImv) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.llTop = llTop;
    this.llUserInfo = llUserInfo;
    this.rvMine = rvMine;
    this.tvRank = tvRank;
    this.tvStudyNum = tvStudyNum;
    this.tvUnloginTip = tvUnloginTip;
    this.tvUserName = tvUserName;
    this.userNameEditImv = userNameEditImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIMineBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params, while the addView below decides attachment. attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_i_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIMineBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // Each lookup overwrites id before calling findViewById, so on a break id names the view that
    // failed. With ten checks in this order, a layout lacking only tv_rank reports tv_rank, and a
    // layout lacking both iv_avatar and rv_mine reports iv_avatar alone.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = rootView.findViewById(id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = rootView.findViewById(id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_study_num;
      TextView tvStudyNum = rootView.findViewById(id);
      if (tvStudyNum == null) {
        break missingId;
      }

      id = R.id.tv_unlogin_tip;
      TextView tvUnloginTip = rootView.findViewById(id);
      if (tvUnloginTip == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userNameEditImv;
      ImageView userNameEditImv = rootView.findViewById(id);
      if (userNameEditImv == null) {
        break missingId;
      }

      // All ten children were checked non-null above, matching the @NonNull constructor
      // parameters. The root cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new FragmentIMineBinding((LinearLayout) rootView, ivAvatar, ivSetting, llTop,
          llUserInfo, rvMine, tvRank, tvStudyNum, tvUnloginTip, tvUserName, userNameEditImv);
    }
    // getResourceName gives the full resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
