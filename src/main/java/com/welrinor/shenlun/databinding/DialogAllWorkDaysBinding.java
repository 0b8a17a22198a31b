/*
 * Binds the dialog_all_work_days layout, whose root is an RLinearLayout holding a close icon, a
 * RecyclerView and a count text. inflate creates the tree and passes it to bind, which resolves
 * all three children before the private constructor stores them. A missing child raises an
 * exception naming its id, so a returned binding always has every field set.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.welrinor.shenlun.R;

public final class DialogAllWorkDaysBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout, so bind accepts only a tree whose root has that class.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvNum;

  private DialogAllWorkDaysBinding(@NonNull RLinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rv, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rv = rv;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAllWorkDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAllWorkDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only shapes layout params until the explicit
    // addView.
    View root = inflater.inflate(R.layout.dialog_all_work_days, parent, false);
    // When attaching, parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAllWorkDaysBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // If iv_close and rv resolve but tv_num does not, the block exits with id equal to
    // R.id.tv_num, and the exception names that id.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast comes after the children are checked, so a root of another class fails here
      // with a ClassCastException.
      return new DialogAllWorkDaysBinding((RLinearLayout) rootView, ivClose, rv, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
