/*
 * Binds the dialog_error_type layout to typed references. inflate builds the view tree and hands
 * its root to bind, which finds the RecyclerView and the cancel TextView by id and keeps them with
 * the LinearLayout root in final fields. Callers then use getRoot for the content view and the
 * public fields for the children.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogErrorTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvErrorType;

  @NonNull
  public final TextView tvCancel;

  private DialogErrorTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvErrorType, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.rvErrorType = rvErrorType;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root's layout attributes from the XML have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind receives the layout's own root rather than
    // the parent; attaching happens below instead. A true attachToParent needs a non-null parent,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_error_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorTypeBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.rv_error_type;
      // If both ids are missing, only rv_error_type is named, because the search stops at the
      // first absent view.
      RecyclerView rvErrorType = ViewBindings.findChildViewById(rootView, id);
      if (rvErrorType == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Both children are non-null here; the cast still throws ClassCastException if the layout's
      // root is not a LinearLayout.
      return new DialogErrorTypeBinding((LinearLayout) rootView, rvErrorType, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
