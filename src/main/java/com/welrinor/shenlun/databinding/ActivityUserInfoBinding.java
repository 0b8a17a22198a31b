/*
 * Gives typed access to the avatar image and name text of activity_user_info. inflate creates the
 * layout and passes its root to bind. bind looks up avatarImv and then nameTv under that root, and
 * builds the binding only if both exist. Otherwise it throws, naming the first id that was not
 * found.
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

/**
 * Holds the avatar and name views of activity_user_info; both are non-null once bind returns.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; the private constructor is its only writer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImv;

  @NonNull
  public final TextView nameTv;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImv,
      @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarImv = avatarImv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout parameters and no attaching, so the caller adds the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    // The root is added before bind runs, so a failed lookup still leaves it attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.avatarImv;
      ImageView avatarImv = ViewBindings.findChildViewById(rootView, id);
      if (avatarImv == null) {
        // When avatarImv is missing, nameTv is never looked up, so only avatarImv is reported even
        // if both are absent.
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityUserInfoBinding((LinearLayout) rootView, avatarImv, nameTv);
    }
    // id still holds the id of the lookup that returned null; getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
