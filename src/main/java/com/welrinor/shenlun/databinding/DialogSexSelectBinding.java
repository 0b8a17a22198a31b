/*
 * Binds the dialog_sex_select layout, whose root is a LinearLayout holding three TextViews. The
 * two inflate overloads create the tree unattached and funnel it into bind. bind confirms every
 * child exists before the private constructor fills the final fields.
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

public final class DialogSexSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found through R.id.btn_cancel within this layout's own subtree only.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView itemATv;

  @NonNull
  public final TextView itemBTv;

  private DialogSexSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView itemATv, @NonNull TextView itemBTv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.itemATv = itemATv;
    this.itemBTv = itemBTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSexSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself. A true value would return parent, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_sex_select, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is btn_cancel, itemATv, itemBTv. The first absent one ends the search, e.g. a missing
   * btn_cancel is reported even if both items are also gone.
   */
  @NonNull
  public static DialogSexSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.itemATv;
      TextView itemATv = ViewBindings.findChildViewById(rootView, id);
      if (itemATv == null) {
        break missingId;
      }

      id = R.id.itemBTv;
      TextView itemBTv = ViewBindings.findChildViewById(rootView, id);
      if (itemBTv == null) {
        break missingId;
      }

      return new DialogSexSelectBinding((LinearLayout) rootView, btnCancel, itemATv, itemBTv);
    }
    // Runs only after break. The int id is resolved to its resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
