/*
 * Holds the fullscreen player layout's root FrameLayout and its single SampleCoverVideo, which it
 * finds by id. inflate creates the layout detached, attaches it to the parent only on request and
 * hands the root to bind. bind returns a holder only when the video view exists; otherwise it
 * throws with that view's resource name, so a holder never contains a null view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SampleCoverVideo;

public final class ActivityFullscreenVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SampleCoverVideo videoView;

  private ActivityFullscreenVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull SampleCoverVideo videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. With attachToParent true the parent also
    // receives addView, so it must not be null in that case.
    View root = inflater.inflate(R.layout.activity_fullscreen_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullscreenVideoPlayerBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // There is only one required view, so id can only ever hold R.id.videoView when the break
    // reaches the throw.
    missingId: {
      id = R.id.videoView;
      SampleCoverVideo videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws ClassCastException rather than the
      // missing-view exception.
      return new ActivityFullscreenVideoPlayerBinding((FrameLayout) rootView, videoView);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in
    // "id/videoView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
