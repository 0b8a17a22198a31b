/*
 * Binds fragment_i_video_download: a NestedScrollView root holding four LinearLayout/RecyclerView
 * pairs and an included view wrapped in its own LayoutNoDataBinding. inflate builds the tree, and
 * bind looks up the eight direct children by ID, then the include, and passes all of them to the
 * private constructor. The include field therefore exposes the nested binding rather than a raw
 * View, so callers go through that binding object.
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

public final class FragmentIVideoDownloadBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout aLay;

  @NonNull
  public final RecyclerView aRcv;

  @NonNull
  public final LinearLayout bLay;

  @NonNull
  public final RecyclerView bRcv;

  @NonNull
  public final LinearLayout cLay;

  @NonNull
  public final RecyclerView cRcv;

  @NonNull
  public final LinearLayout dLay;

  @NonNull
  public final RecyclerView dRcv;

  /**
   * Holds the binding made from the view with ID include, built inside bind before the constructor
   * runs.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  private FragmentIVideoDownloadBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aLay, @NonNull RecyclerView aRcv, @NonNull LinearLayout bLay,
      @NonNull RecyclerView bRcv, @NonNull LinearLayout cLay, @NonNull RecyclerView cRcv,
      @NonNull LinearLayout dLay, @NonNull RecyclerView dRcv, @NonNull LayoutNoDataBinding include) {
    this.rootView = rootView;
    this.aLay = aLay;
    this.aRcv = aRcv;
    this.bLay = bLay;
    this.bRcv = bRcv;
    this.cLay = cLay;
    this.cRcv = cRcv;
    this.dLay = dLay;
    this.dRcv = dRcv;
    this.include = include;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens only through the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_i_video_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIVideoDownloadBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // The labeled block makes every failed lookup skip to the exception with id set to the ID that
    // failed. For example, a layout lacking cRcv reports cRcv after aLay through cLay were found,
    // and dLay, dRcv and include are never looked up.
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

      id = R.id.bLay;
      LinearLayout bLay = rootView.findViewById(id);
      if (bLay == null) {
        break missingId;
      }

      id = R.id.bRcv;
      RecyclerView bRcv = rootView.findViewById(id);
      if (bRcv == null) {
        break missingId;
      }

      id = R.id.cLay;
      LinearLayout cLay = rootView.findViewById(id);
      if (cLay == null) {
        break missingId;
      }

      id = R.id.cRcv;
      RecyclerView cRcv = rootView.findViewById(id);
      if (cRcv == null) {
        break missingId;
      }

      id = R.id.dLay;
      LinearLayout dLay = rootView.findViewById(id);
      if (dLay == null) {
        break missingId;
      }

      id = R.id.dRcv;
      RecyclerView dRcv = rootView.findViewById(id);
      if (dRcv == null) {
        break missingId;
      }

      // The include is first found as a plain View and counts as missing like the others; only
      // when it is present is it handed to LayoutNoDataBinding.bind.
      View include;
      id = R.id.include;
      include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // Casting the root to NestedScrollView throws ClassCastException if the layout's root is
      // another type.
      return new FragmentIVideoDownloadBinding((NestedScrollView) rootView, aLay, aRcv, bLay, bRcv,
          cLay, cRcv, dLay, dRcv, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
