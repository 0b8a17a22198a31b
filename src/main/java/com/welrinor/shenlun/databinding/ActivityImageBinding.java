/*
 * Binds the activity_image layout, caching its ZoomImageView and TitleBar together with the
 * LinearLayout root. Both inflate overloads end in bind, which finds each child once and throws if
 * either one is missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;
import com.welrinor.shenlun.widgets.ZoomImageView;

public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZoomImageView image;

  @NonNull
  public final TitleBar titleBar;

  private ActivityImageBinding(@NonNull LinearLayout rootView, @NonNull ZoomImageView image,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.image = image;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root itself. Attaching, when requested,
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image first, then titleBar. id tracks the ID being searched, so the error below
    // names the first child that was not found.
    missingId: {
      id = R.id.image;
      ZoomImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityImageBinding((LinearLayout) rootView, image, titleBar);
    }
    // id is the last ID assigned before the break. If only titleBar is missing, the message names
    // R.id.titleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
