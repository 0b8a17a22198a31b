/*
 * Binds the dialog_permission_apply layout to typed references. bind finds two TextViews by id and
 * stores them with the LinearLayout root. inflate builds the tree, adds it to a parent only when
 * asked, and always ends in bind.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogPermissionApplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView explainTv;

  @NonNull
  public final TextView titleTv;

  private DialogPermissionApplyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView explainTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.explainTv = explainTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionApplyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the inflater applies no parent-based layout parameters to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the dialog root; attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_permission_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionApplyBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      // These ids are camelCase (explainTv, titleTv), unlike the snake_case ids of most other
      // dialogs. Renaming them in the layout means changing these references.
      id = R.id.explainTv;
      TextView explainTv = ViewBindings.findChildViewById(rootView, id);
      if (explainTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Both TextViews are non-null here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogPermissionApplyBinding((LinearLayout) rootView, explainTv, titleTv);
    }
    // Example: with explainTv present and titleTv absent, id holds R.id.titleTv and the message
    // names titleTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
