/*
 * Binds the fragment_i_audio_download layout: a NestedScrollView root holding a LinearLayout aLay,
 * a RecyclerView aRcv and an included layout with id include. bind looks up the three children in
 * that order and wraps the included view in its own LayoutNoDataBinding. Only then does it call
 * the private constructor, so the include field exposes the nested binding rather than a raw view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class FragmentIAudioDownloadBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aLay;

  @NonNull
  public final RecyclerView aRcv;

  @NonNull
  public final LayoutNoDataBinding include;

  private FragmentIAudioDownloadBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aLay, @NonNull RecyclerView aRcv,
      @NonNull LayoutNoDataBinding include) {
    this.rootView = rootView;
    this.aLay = aLay;
    this.aRcv = aRcv;
    this.include = include;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIAudioDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIAudioDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows parent for layout params but never attaches. Attaching is done below and
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_i_audio_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIAudioDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aLay;
      LinearLayout aLay = rootView.findViewById(id);
      if (aLay == null) {
        break missingId;
      }

      id = R.id.aRcv;
      RecyclerView aRcv = rootView.findViewById(id);
      if (aRcv == null) {
        break missingId;
      }

      id = R.id.include;
      // Found as a plain View because it is only used as the root handed to
      // LayoutNoDataBinding.bind.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // Any checks inside LayoutNoDataBinding.bind run only after all three ids here have been
      // found.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      return new FragmentIAudioDownloadBinding((NestedScrollView) rootView, aLay, aRcv,
          binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
