/*
 * Gives typed access to the view_video views: a ConstraintLayout root holding a TextView, an
 * ImageView and a platform VideoView. bind finds the three children by id, in the order
 * durationTv, palyImv, videoView, and stores them through the private constructor. It throws
 * naming the first id it cannot find. Both inflate overloads end in bind.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class ViewVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView durationTv;

  @NonNull
  public final ImageView palyImv;

  /**
   * The platform android.widget.VideoView, so the layout must declare that class or a subclass
   * under this id.
   */
  @NonNull
  public final VideoView videoView;

  private ViewVideoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView durationTv,
      @NonNull ImageView palyImv, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.durationTv = durationTv;
    this.palyImv = palyImv;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the ConstraintLayout root, not the parent, is returned
    // and bound.
    View root = inflater.inflate(R.layout.view_video, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is updated before each search. If palyImv is missing, the break leaves id as
      // R.id.palyImv and videoView is never searched.
      id = R.id.durationTv;
      TextView durationTv = rootView.findViewById(id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.palyImv;
      ImageView palyImv = rootView.findViewById(id);
      if (palyImv == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewVideoBinding((ConstraintLayout) rootView, durationTv, palyImv, videoView);
    }
    // Reached only after a break. The numeric id is turned into its resource name so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
