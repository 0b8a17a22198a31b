/*
 * Binds the dialog_fuke layout to typed references. bind finds two ImageViews and an RTextView by
 * id and stores them with the LinearLayout root. inflate builds the tree, optionally adds it to a
 * parent, and then calls bind. The RTextView here comes from com.ruffian.library.widget, not from
 * the app's widgets package.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class DialogFukeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final RTextView tvSave;

  private DialogFukeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivPic, @NonNull RTextView tvSave) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPic = ivPic;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFukeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies no parent-based layout parameters to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFukeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so the returned root is the dialog's own; attachToParent
    // true with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fuke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFukeBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // If a view with id tv_save exists but is of another class, this assignment throws
      // ClassCastException rather than reaching the missing-view exception.
      RTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // All three children are non-null here; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogFukeBinding((LinearLayout) rootView, ivClose, ivPic, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
