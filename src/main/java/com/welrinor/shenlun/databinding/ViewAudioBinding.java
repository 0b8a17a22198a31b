/*
 * Binds the audio player view: a LinearLayout root with a status image, a SeekBar and two time
 * text views. inflate builds R.layout.view_audio and calls bind, which casts the root and looks up
 * the four children in order. A missing child raises a NullPointerException that names the first
 * missing id. audioLay and getRoot are the same root object.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ViewAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout audioLay;

  @NonNull
  public final TextView progressTimeTv;

  @NonNull
  public final SeekBar progressView;

  @NonNull
  public final ImageView statusImv;

  @NonNull
  public final TextView totalTimeTv;

  private ViewAudioBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout audioLay,
      @NonNull TextView progressTimeTv, @NonNull SeekBar progressView,
      @NonNull ImageView statusImv, @NonNull TextView totalTimeTv) {
    this.rootView = rootView;
    this.audioLay = audioLay;
    this.progressTimeTv = progressTimeTv;
    this.progressView = progressView;
    this.statusImv = statusImv;
    this.totalTimeTv = totalTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAudioBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // audioLay is taken from the root before any lookup, so it can never be the missing view. A
      // root that is not a LinearLayout fails here with ClassCastException rather than with the
      // missing-view error.
      LinearLayout audioLay = (LinearLayout) rootView;

      // From here on, each id is set before its lookup. If progressView is missing, the break
      // leaves id at R.id.progressView and the final message names it.
      id = R.id.progressTimeTv;
      TextView progressTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTimeTv == null) {
        break missingId;
      }

      id = R.id.progressView;
      SeekBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.statusImv;
      ImageView statusImv = ViewBindings.findChildViewById(rootView, id);
      if (statusImv == null) {
        break missingId;
      }

      id = R.id.totalTimeTv;
      TextView totalTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTv == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as audioLay.
      return new ViewAudioBinding((LinearLayout) rootView, audioLay, progressTimeTv, progressView,
          statusImv, totalTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
