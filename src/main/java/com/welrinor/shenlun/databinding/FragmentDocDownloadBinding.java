/*
 * Binds the fragment_doc_download layout, whose NestedScrollView root holds LinearLayout fields
 * aLay to eLay, RecyclerView fields aRcv to eRcv, another LinearLayout dataLay, and an included
 * layout bound as LayoutNoDataBinding. inflate creates the tree and passes its root to bind. bind
 * looks up each view by id, binds the included view through LayoutNoDataBinding.bind, and builds
 * this binding only after all of that succeeds. The first absent id ends in a NullPointerException
 * that names it.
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
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class FragmentDocDownloadBinding implements ViewBinding {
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

  @NonNull
  public final LinearLayout dataLay;

  @NonNull
  public final LinearLayout eLay;

  @NonNull
  public final RecyclerView eRcv;

  /**
   * Holds a nested binding instead of a View, built by LayoutNoDataBinding.bind from the view
   * found at R.id.include, so callers reach the included layout's views through its fields.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  private FragmentDocDownloadBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aLay, @NonNull RecyclerView aRcv, @NonNull LinearLayout bLay,
      @NonNull RecyclerView bRcv, @NonNull LinearLayout cLay, @NonNull RecyclerView cRcv,
      @NonNull LinearLayout dLay, @NonNull RecyclerView dRcv, @NonNull LinearLayout dataLay,
      @NonNull LinearLayout eLay, @NonNull RecyclerView eRcv, @NonNull LayoutNoDataBinding include) {
    this.rootView = rootView;
    this.aLay = aLay;
    this.aRcv = aRcv;
    this.bLay = bLay;
    this.bRcv = bRcv;
    this.cLay = cLay;
    this.cRcv = cRcv;
    this.dLay = dLay;
    this.dRcv = dRcv;
    this.dataLay = dataLay;
    this.eLay = eLay;
    this.eRcv = eRcv;
    this.include = include;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout's own root for bind; attaching, when asked, is a
    // separate addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.fragment_doc_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookup order is aLay, aRcv, bLay, bRcv, cLay, cRcv, dLay, dRcv, dataLay, eLay, eRcv,
    // include; for example, if dRcv and eRcv were both missing, only dRcv would be named in the
    // exception.
    missingId: {
      id = R.id.aLay;
      LinearLayout aLay = ViewBindings.findChildViewById(rootView, id);
      if (aLay == null) {
        break missingId;
      }

      id = R.id.aRcv;
      RecyclerView aRcv = ViewBindings.findChildViewById(rootView, id);
      if (aRcv == null) {
        break missingId;
      }

      id = R.id.bLay;
      LinearLayout bLay = ViewBindings.findChildViewById(rootView, id);
      if (bLay == null) {
        break missingId;
      }

      id = R.id.bRcv;
      RecyclerView bRcv = ViewBindings.findChildViewById(rootView, id);
      if (bRcv == null) {
        break missingId;
      }

      id = R.id.cLay;
      LinearLayout cLay = ViewBindings.findChildViewById(rootView, id);
      if (cLay == null) {
        break missingId;
      }

      id = R.id.cRcv;
      RecyclerView cRcv = ViewBindings.findChildViewById(rootView, id);
      if (cRcv == null) {
        break missingId;
      }

      id = R.id.dLay;
      LinearLayout dLay = ViewBindings.findChildViewById(rootView, id);
      if (dLay == null) {
        break missingId;
      }

      id = R.id.dRcv;
      RecyclerView dRcv = ViewBindings.findChildViewById(rootView, id);
      if (dRcv == null) {
        break missingId;
      }

      id = R.id.dataLay;
      LinearLayout dataLay = ViewBindings.findChildViewById(rootView, id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.eLay;
      LinearLayout eLay = ViewBindings.findChildViewById(rootView, id);
      if (eLay == null) {
        break missingId;
      }

      id = R.id.eRcv;
      RecyclerView eRcv = ViewBindings.findChildViewById(rootView, id);
      if (eRcv == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View, because its only use is as input to LayoutNoDataBinding.bind,
      // which does its own typed lookups.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Any exception thrown by LayoutNoDataBinding.bind is not caught here, so it propagates out
      // of this bind unchanged instead of going through the missing-id path below.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // The NestedScrollView cast comes last, after the nested binding is built, and throws
      // ClassCastException if the root is of another type.
      return new FragmentDocDownloadBinding((NestedScrollView) rootView, aLay, aRcv, bLay, bRcv,
          cLay, cRcv, dLay, dRcv, dataLay, eLay, eRcv, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
