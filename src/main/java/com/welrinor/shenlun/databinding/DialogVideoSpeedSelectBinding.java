/*
 * Binds dialog_video_speed_select: a LinearLayout root with a cancel TextView and a RecyclerView.
 * inflate builds the tree unattached and delegates to bind. bind checks both ids and then creates
 * the binding with every field set.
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

public final class DialogVideoSpeedSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.btn_cancel inside this root's subtree only, so reuse of that id elsewhere does
   * not interfere.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final RecyclerView speedRcv;

  private DialogVideoSpeedSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull RecyclerView speedRcv) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.speedRcv = speedRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoSpeedSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent; the root returns without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoSpeedSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_speed_select, parent, false);
    // addView throws NullPointerException if parent is null while attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * btn_cancel is searched before speedRcv. A missing btn_cancel ends the search, so speedRcv is
   * checked only if the button exists.
   */
  @NonNull
  public static DialogVideoSpeedSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.speedRcv;
      RecyclerView speedRcv = ViewBindings.findChildViewById(rootView, id);
      if (speedRcv == null) {
        break missingId;
      }

      return new DialogVideoSpeedSelectBinding((LinearLayout) rootView, btnCancel, speedRcv);
    }
    // Only a break reaches this line. The int id is resolved to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
