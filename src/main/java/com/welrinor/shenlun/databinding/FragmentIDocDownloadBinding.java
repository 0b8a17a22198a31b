/*
 * Binds the fragment_i_doc_download layout. Its NestedScrollView root holds dataLay, five
 * LinearLayout and RecyclerView pairs named aLay/aRcv through eLay/eRcv, and an included layout
 * under id include. The inflate overloads inflate the layout and defer to bind. bind resolves
 * twelve ids in a fixed sequence, wraps the included view in a LayoutNoDataBinding, and only then
 * constructs the binding. Any missing id aborts the whole bind with a NullPointerException naming
 * it, so a partially filled binding is never returned.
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

public final class FragmentIDocDownloadBinding implements ViewBinding {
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
   * Holds the nested binding for the included layout rather than the included View itself.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  /**
   * Private; every argument comes from bind after its lookup succeeded, so all thirteen fields are
   * non-null.
   */
  private FragmentIDocDownloadBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout aLay, @NonNull RecyclerView aRcv, @NonNull LinearLayout bLay,
      @NonNull RecyclerView bRcv, @NonNull LinearLayout cLay, @NonNull RecyclerView cRcv,
      @NonNull LinearLayout dLay, @NonNull RecyclerView dRcv, @NonNull LinearLayout dataLay,
      @NonNull LinearLayout eLay, @NonNull RecyclerView eRcv,
      @NonNull LayoutNoDataBinding include) {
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
  public static FragmentIDocDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIDocDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only, and attaching is done by hand just below. A true
    // attachToParent therefore demands a non-null parent.
    View root = inflater.inflate(R.layout.fragment_i_doc_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIDocDownloadBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow the field order. For example, if everything through cRcv is found but dLay is
    // absent, id holds R.id.dLay at the break and the remaining five ids are never searched.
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

      id = R.id.dataLay;
      LinearLayout dataLay = rootView.findViewById(id);
      if (dataLay == null) {
        break missingId;
      }

      id = R.id.eLay;
      LinearLayout eLay = rootView.findViewById(id);
      if (eLay == null) {
        break missingId;
      }

      id = R.id.eRcv;
      RecyclerView eRcv = rootView.findViewById(id);
      if (eRcv == null) {
        break missingId;
      }

      id = R.id.include;
      // Typed as View because it is only handed to LayoutNoDataBinding.bind for wrapping.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // The root is cast to NestedScrollView, so the layout's top element must have that type.
      return new FragmentIDocDownloadBinding((NestedScrollView) rootView, aLay, aRcv, bLay, bRcv,
          cLay, cRcv, dLay, dRcv, dataLay, eLay, eRcv, binding_include);
    }
    // Reached only through a break, with id still set to the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
