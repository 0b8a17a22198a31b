/*
 * Wraps fragment_mine so each of its eighteen named views is a typed field: image views, text
 * views and one Banner. inflate builds the layout and calls bind. bind looks up every view under
 * the root in the order of the fields and passes them all to the private constructor. The first
 * lookup that returns null ends the search, and its id is resolved to a name and thrown. Nothing
 * is shared between instances, and each binding only holds references to views owned by its root.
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
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.youth.banner.Banner;

/**
 * Holds the views of fragment_mine: the user header, study counts, the menu banner and the rows
 * below it. Every field is non-null once bind returns.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; only the constructor sets it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final ImageView avatarImv;

  /**
   * clockInOrderTv, contactUsTv and the other text rows are all required, so removing any one of
   * them from the layout makes bind throw.
   */
  @NonNull
  public final TextView clockInOrderTv;

  @NonNull
  public final TextView contactUsTv;

  @NonNull
  public final TextView courseOrderTv;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView loginTipTv;

  @NonNull
  public final ImageView msgImv;

  /**
   * The Banner is found by id like the framework views; its type is checked only by the implicit
   * cast when the lookup result is assigned.
   */
  @NonNull
  public final Banner myContentBanner;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView opJoinTv;

  /**
   * rankingLbTv and rankingTv are separate required views, as are studyCountLbTv and studyCountTv
   * below.
   */
  @NonNull
  public final TextView rankingLbTv;

  @NonNull
  public final TextView rankingTv;

  @NonNull
  public final TextView recommendToFriendsTv;

  @NonNull
  public final ImageView settingImv;

  @NonNull
  public final TextView studyCountLbTv;

  @NonNull
  public final TextView studyCountTv;

  @NonNull
  public final TextView versionTv;

  /**
   * Arguments are positional and most share the TextView type, so swapping two in the call from
   * bind still compiles but puts the wrong view into a field.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutTv,
      @NonNull ImageView avatarImv, @NonNull TextView clockInOrderTv, @NonNull TextView contactUsTv,
      @NonNull TextView courseOrderTv, @NonNull TextView feedbackTv, @NonNull TextView loginTipTv,
      @NonNull ImageView msgImv, @NonNull Banner myContentBanner, @NonNull TextView nameTv,
      @NonNull TextView opJoinTv, @NonNull TextView rankingLbTv, @NonNull TextView rankingTv,
      @NonNull TextView recommendToFriendsTv, @NonNull ImageView settingImv,
      @NonNull TextView studyCountLbTv, @NonNull TextView studyCountTv,
      @NonNull TextView versionTv) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.avatarImv = avatarImv;
    this.clockInOrderTv = clockInOrderTv;
    this.contactUsTv = contactUsTv;
    this.courseOrderTv = courseOrderTv;
    this.feedbackTv = feedbackTv;
    this.loginTipTv = loginTipTv;
    this.msgImv = msgImv;
    this.myContentBanner = myContentBanner;
    this.nameTv = nameTv;
    this.opJoinTv = opJoinTv;
    this.rankingLbTv = rankingLbTv;
    this.rankingTv = rankingTv;
    this.recommendToFriendsTv = recommendToFriendsTv;
    this.settingImv = settingImv;
    this.studyCountLbTv = studyCountLbTv;
    this.studyCountTv = studyCountTv;
    this.versionTv = versionTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // addView runs before bind, so a missing view is reported with the root already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    // Eighteen lookups run in sequence; each null breaks out with id naming the view that failed,
    // and later views are not searched.
    missingId: {
      // The order here decides which id is reported: if both aboutTv and versionTv are missing,
      // only aboutTv appears in the message.
      id = R.id.aboutTv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.avatarImv;
      ImageView avatarImv = ViewBindings.findChildViewById(rootView, id);
      if (avatarImv == null) {
        break missingId;
      }

      id = R.id.clockInOrderTv;
      TextView clockInOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInOrderTv == null) {
        break missingId;
      }

      id = R.id.contactUsTv;
      TextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.courseOrderTv;
      TextView courseOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (courseOrderTv == null) {
        break missingId;
      }

      id = R.id.feedbackTv;
      TextView feedbackTv = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.loginTipTv;
      TextView loginTipTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTipTv == null) {
        break missingId;
      }

      id = R.id.msgImv;
      ImageView msgImv = ViewBindings.findChildViewById(rootView, id);
      if (msgImv == null) {
        break missingId;
      }

      id = R.id.myContentBanner;
      // A view with this id that is not a Banner fails with ClassCastException here, not with the
      // missing-view exception.
      Banner myContentBanner = ViewBindings.findChildViewById(rootView, id);
      if (myContentBanner == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.opJoinTv;
      TextView opJoinTv = ViewBindings.findChildViewById(rootView, id);
      if (opJoinTv == null) {
        break missingId;
      }

      id = R.id.rankingLbTv;
      TextView rankingLbTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingLbTv == null) {
        break missingId;
      }

      id = R.id.rankingTv;
      TextView rankingTv = ViewBindings.findChildViewById(rootView, id);
      if (rankingTv == null) {
        break missingId;
      }

      id = R.id.recommendToFriendsTv;
      TextView recommendToFriendsTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendToFriendsTv == null) {
        break missingId;
      }

      id = R.id.settingImv;
      ImageView settingImv = ViewBindings.findChildViewById(rootView, id);
      if (settingImv == null) {
        break missingId;
      }

      id = R.id.studyCountLbTv;
      TextView studyCountLbTv = ViewBindings.findChildViewById(rootView, id);
      if (studyCountLbTv == null) {
        break missingId;
      }

      id = R.id.studyCountTv;
      TextView studyCountTv = ViewBindings.findChildViewById(rootView, id);
      if (studyCountTv == null) {
        break missingId;
      }

      // Last lookup; passing it means all eighteen views were found and the constructor call below
      // runs.
      id = R.id.versionTv;
      TextView versionTv = ViewBindings.findChildViewById(rootView, id);
      if (versionTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentMineBinding((LinearLayout) rootView, aboutTv, avatarImv, clockInOrderTv,
          contactUsTv, courseOrderTv, feedbackTv, loginTipTv, msgImv, myContentBanner, nameTv,
          opJoinTv, rankingLbTv, rankingTv, recommendToFriendsTv, settingImv, studyCountLbTv,
          studyCountTv, versionTv);
    }
    // Example: if every view before rankingTv is present and rankingTv is absent, id is
    // R.id.rankingTv and the message ends with package:id/rankingTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
