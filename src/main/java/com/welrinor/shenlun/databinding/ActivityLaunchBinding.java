/*
 * Binds the views of the activity_launch layout, which has a ConstraintLayout root, to typed
 * fields: two ImageViews, a nested ConstraintLayout and three TextViews. inflate creates the
 * layout and passes its root to bind. bind checks each id in a fixed order and either returns a
 * binding holding them all or throws naming the first one absent.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * The root field and getRoot are typed ConstraintLayout, matching the cast bind applies to the
 * root.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appIconImv;

  @NonNull
  public final ImageView logo1Imv;

  /**
   * Bound as a ConstraintLayout, so callers reach it as a container; if the layout declares
   * another type for this id, the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout logo2Imv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView pyTv;

  @NonNull
  public final TextView rightsTv;

  private ActivityLaunchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIconImv,
      @NonNull ImageView logo1Imv, @NonNull ConstraintLayout logo2Imv, @NonNull TextView nameTv,
      @NonNull TextView pyTv, @NonNull TextView rightsTv) {
    this.rootView = rootView;
    this.appIconImv = appIconImv;
    this.logo1Imv = logo1Imv;
    this.logo2Imv = logo2Imv;
    this.nameTv = nameTv;
    this.pyTv = pyTv;
    this.rightsTv = rightsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true, the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // id is set before each lookup, so a break leaves it on the missing view; appIconImv is
    // checked first and rightsTv last.
    missingId: {
      id = R.id.appIconImv;
      ImageView appIconImv = ViewBindings.findChildViewById(rootView, id);
      if (appIconImv == null) {
        break missingId;
      }

      id = R.id.logo1Imv;
      ImageView logo1Imv = ViewBindings.findChildViewById(rootView, id);
      if (logo1Imv == null) {
        break missingId;
      }

      id = R.id.logo2Imv;
      ConstraintLayout logo2Imv = ViewBindings.findChildViewById(rootView, id);
      if (logo2Imv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.pyTv;
      TextView pyTv = ViewBindings.findChildViewById(rootView, id);
      if (pyTv == null) {
        break missingId;
      }

      id = R.id.rightsTv;
      TextView rightsTv = ViewBindings.findChildViewById(rootView, id);
      if (rightsTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with another top element fails here.
      return new ActivityLaunchBinding((ConstraintLayout) rootView, appIconImv, logo1Imv, logo2Imv,
          nameTv, pyTv, rightsTv);
    }
    // The id's full resource name, for example package:id/rightsTv, is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
