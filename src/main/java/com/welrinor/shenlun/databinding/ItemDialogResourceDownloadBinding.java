/*
 * Wraps the item_dialog_resource_download layout: an RRelativeLayout root, also stored as
 * rlContains, plus an RView and an RTextView found by ID. Each inflate overload builds the view
 * and passes it to bind, which verifies both children and casts the root before constructing the
 * object.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.ruffian.library.widget.RView;
import com.welrinor.shenlun.R;

public final class ItemDialogResourceDownloadBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final RView ivState;

  /**
   * The same object as rootView, taken by casting rather than by lookup.
   */
  @NonNull
  public final RRelativeLayout rlContains;

  @NonNull
  public final RTextView tvTitle;

  private ItemDialogResourceDownloadBinding(@NonNull RRelativeLayout rootView, @NonNull RView ivState,
      @NonNull RRelativeLayout rlContains, @NonNull RTextView tvTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.rlContains = rlContains;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogResourceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.item_dialog_resource_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogResourceDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_state is checked first, so if both IDs are missing the error names iv_state.
      id = R.id.iv_state;
      RView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not an RRelativeLayout therefore
      // fails with ClassCastException only after iv_state has been found, and before tv_title is
      // checked.
      RRelativeLayout rlContains = (RRelativeLayout) rootView;

      id = R.id.tv_title;
      RTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemDialogResourceDownloadBinding((RRelativeLayout) rootView, ivState,
          rlContains, tvTitle);
    }
    // Uses the id set by the last lookup before the break, turning it into a resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
