/*
 * Holds direct references to the eight child views of the activity_iclock_in_create layout (a text
 * input, a picture RecyclerView, an AudioView and five TextViews) plus its LinearLayout root.
 * Instances come only from bind, either called directly on an already inflated root or reached
 * through inflate. bind looks up every child once, so callers read fields instead of repeating
 * findViewById, and it fails at once if any child is absent.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.AudioView;

public final class ActivityIclockInCreateBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, typed as LinearLayout because bind casts the
   * root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addAudioTv;

  @NonNull
  public final TextView addPicTv;

  @NonNull
  public final AudioView audioView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final TextView delAudioTv;

  @NonNull
  public final RecyclerView picRcv;

  @NonNull
  public final TextView publishTv;

  /**
   * Private, so every instance passes through bind, which has already checked that each argument
   * was found.
   */
  private ActivityIclockInCreateBinding(@NonNull LinearLayout rootView, @NonNull TextView addAudioTv,
      @NonNull TextView addPicTv, @NonNull AudioView audioView, @NonNull TextView cancelTv,
      @NonNull EditText contentEdt, @NonNull TextView delAudioTv, @NonNull RecyclerView picRcv,
      @NonNull TextView publishTv) {
    this.rootView = rootView;
    this.addAudioTv = addAudioTv;
    this.addPicTv = addPicTv;
    this.audioView = audioView;
    this.cancelTv = cancelTv;
    this.contentEdt = contentEdt;
    this.delAudioTv = delAudioTv;
    this.picRcv = picRcv;
    this.publishTv = publishTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIclockInCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIclockInCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attaching was asked for, because with attaching on the
    // inflater would return the parent rather than the layout root that bind needs. The view is
    // then added by hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_iclock_in_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIclockInCreateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first ID that was not found. Lookups run in this fixed order and stop at the
    // first failure.
    missingId: {
      id = R.id.addAudioTv;
      TextView addAudioTv = rootView.findViewById(id);
      if (addAudioTv == null) {
        break missingId;
      }

      id = R.id.addPicTv;
      TextView addPicTv = rootView.findViewById(id);
      if (addPicTv == null) {
        break missingId;
      }

      id = R.id.audioView;
      AudioView audioView = rootView.findViewById(id);
      if (audioView == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.contentEdt;
      EditText contentEdt = rootView.findViewById(id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.delAudioTv;
      TextView delAudioTv = rootView.findViewById(id);
      if (delAudioTv == null) {
        break missingId;
      }

      id = R.id.picRcv;
      RecyclerView picRcv = rootView.findViewById(id);
      if (picRcv == null) {
        break missingId;
      }

      id = R.id.publishTv;
      TextView publishTv = rootView.findViewById(id);
      if (publishTv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityIclockInCreateBinding((LinearLayout) rootView, addAudioTv, addPicTv,
          audioView, cancelTv, contentEdt, delAudioTv, picRcv, publishTv);
    }
    // Example: if contentEdt is absent, id still holds R.id.contentEdt, so the exception message
    // ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
