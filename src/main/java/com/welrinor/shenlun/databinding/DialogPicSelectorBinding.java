/*
 * Binds the dialog_pic_selector layout to typed references. bind finds three TextViews,
 * btn_cancel, btn_from_album and btn_from_capture, and stores them with the LinearLayout root in
 * final fields. inflate builds the tree, optionally adds it to a parent, then calls bind. Callers
 * attach behaviour through the public fields and show the view from getRoot.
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

public final class DialogPicSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView, not a Button, as are the other two btn fields. The layout must declare TextView or
   * a subclass for these ids, or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnFromAlbum;

  @NonNull
  public final TextView btnFromCapture;

  private DialogPicSelectorBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnFromAlbum, @NonNull TextView btnFromCapture) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnFromAlbum = btnFromAlbum;
    this.btnFromCapture = btnFromCapture;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPicSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout attributes are not resolved by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPicSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the dialog root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_pic_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPicSelectorBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      // Lookups run cancel, album, capture. If album and capture are both missing, only
      // btn_from_album is named.
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_from_album;
      TextView btnFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnFromAlbum == null) {
        break missingId;
      }

      id = R.id.btn_from_capture;
      TextView btnFromCapture = ViewBindings.findChildViewById(rootView, id);
      if (btnFromCapture == null) {
        break missingId;
      }

      // Every child is non-null here. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new DialogPicSelectorBinding((LinearLayout) rootView, btnCancel, btnFromAlbum,
          btnFromCapture);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
