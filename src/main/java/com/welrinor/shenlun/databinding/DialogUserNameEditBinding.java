/*
 * Binds the dialog_user_name_edit layout: a LinearLayout root with two TextViews around an
 * EditText and a fourth TextView. inflate builds the tree unattached and passes it to bind. bind
 * confirms all four ids are present and then fills the final fields. Because construction happens
 * last, a partially bound instance cannot exist.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogUserNameEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  /**
   * An EditText, not a plain TextView. A view with this id but a different class fails at
   * assignment in bind.
   */
  @NonNull
  public final EditText nameEdt;

  @NonNull
  public final TextView numTv;

  @NonNull
  public final TextView sureTv;

  private DialogUserNameEditBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull EditText nameEdt, @NonNull TextView numTv, @NonNull TextView sureTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.nameEdt = nameEdt;
    this.numTv = numTv;
    this.sureTv = sureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserNameEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With null parent and false, the root is created detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserNameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned regardless of parent, so bind always receives the layout
    // itself.
    View root = inflater.inflate(R.layout.dialog_user_name_edit, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancelTv, nameEdt, numTv and sureTv in that order. If numTv and sureTv are both
   * missing, id is left at R.id.numTv, and only numTv is named.
   */
  @NonNull
  public static DialogUserNameEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.nameEdt;
      EditText nameEdt = ViewBindings.findChildViewById(rootView, id);
      if (nameEdt == null) {
        break missingId;
      }

      id = R.id.numTv;
      TextView numTv = ViewBindings.findChildViewById(rootView, id);
      if (numTv == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      return new DialogUserNameEditBinding((LinearLayout) rootView, cancelTv, nameEdt, numTv,
          sureTv);
    }
    // Only a break leads here. getResourceName turns the stored id into text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
