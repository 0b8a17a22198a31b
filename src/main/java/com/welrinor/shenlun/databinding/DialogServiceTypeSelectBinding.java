/*
 * Binds dialog_service_type_select: a LinearLayout root with a cancel TextView and two item
 * TextViews. inflate builds the tree detached, optionally attaches it, and then passes it to bind.
 * bind verifies every id before constructing, so a binding is either complete or never created.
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

public final class DialogServiceTypeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancel. The same id is used by other layouts, but lookup is limited to this
   * root's subtree.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView itemATv;

  @NonNull
  public final TextView itemBTv;

  private DialogServiceTypeSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView itemATv, @NonNull TextView itemBTv) {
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
  public static DialogServiceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached with no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogServiceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_type_select, parent, false);
    // With a null parent, this branch throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_cancel, then itemATv, then itemBTv. If itemATv is missing, the block exits with id
   * equal to R.id.itemATv, and itemBTv is skipped.
   */
  @NonNull
  public static DialogServiceTypeSelectBinding bind(@NonNull View rootView) {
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

      return new DialogServiceTypeSelectBinding((LinearLayout) rootView, btnCancel, itemATv,
          itemBTv);
    }
    // Only a failed lookup reaches this line. getResourceName supplies a readable name for the int
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
