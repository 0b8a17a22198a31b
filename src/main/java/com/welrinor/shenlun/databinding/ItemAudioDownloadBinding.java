/*
 * Holds typed references to the item_audio_download layout, a LinearLayout root containing an
 * AudioView, an ImageView and a TextView. The inflate overloads build the tree and delegate to
 * bind. bind checks each child in turn and throws a NullPointerException naming the first one not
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

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.AudioView;

public final class ItemAudioDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final ImageView delImv;

  @NonNull
  public final TextView titleTv;

  private ItemAudioDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull AudioView audioView, @NonNull ImageView delImv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.audioView = audioView;
    this.delImv = delImv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params, and attaching is done after inflation, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioDownloadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order is audioView, delImv, titleTv. If audioView is present but delImv is not, id is
      // left at R.id.delImv and titleTv is never searched for.
      id = R.id.audioView;
      AudioView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.delImv;
      ImageView delImv = rootView.findViewById(id);
      if (delImv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemAudioDownloadBinding((LinearLayout) rootView, audioView, delImv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
