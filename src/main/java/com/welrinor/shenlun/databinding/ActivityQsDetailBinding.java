/*
 * Binds the activity_qs_detail layout, a LinearLayout root holding a title bar and a FrameLayout
 * container. inflate creates the view tree and passes it to bind, which checks for both child
 * views and either returns the binding or throws a NullPointerException naming the missing ID.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityQsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout containerLay;

  @NonNull
  public final TitleBar titleBar;

  private ActivityQsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout containerLay, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.containerLay = containerLay;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters; attaching, when requested, happens through
    // addView on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_qs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // containerLay is checked before titleBar, so if both are absent the message names
      // containerLay.
      id = R.id.containerLay;
      FrameLayout containerLay = ViewBindings.findChildViewById(rootView, id);
      if (containerLay == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, or a ClassCastException is thrown.
      return new ActivityQsDetailBinding((LinearLayout) rootView, containerLay, titleBar);
    }
    // Reached only after a break; id holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
