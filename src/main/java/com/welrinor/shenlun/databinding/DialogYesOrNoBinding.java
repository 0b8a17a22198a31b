/*
 * Gives typed access to the views of the dialog_yes_or_no layout: a LinearLayout root and three
 * TextViews. Either inflate overload builds the view tree and passes it to bind, which looks up
 * each child by ID in a fixed order. bind either returns an instance with every field set or
 * throws, naming the first view it could not find. The private constructor sets each field once,
 * and the class holds no other state.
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

public final class DialogYesOrNoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView itemATv;

  @NonNull
  public final TextView itemBTv;

  /**
   * Only bind calls this, and only after all three lookups returned non-null views, so every final
   * field really is non-null.
   */
  private DialogYesOrNoBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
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
  public static DialogYesOrNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYesOrNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent with attachToParent false, so it can read parent's layout params
    // without adding the view. When attachToParent is true the view is added by hand just below,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_yes_or_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYesOrNoBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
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

      // The cast expects rootView to be the layout's LinearLayout root. Any other view type throws
      // ClassCastException here, even after every lookup succeeded.
      return new DialogYesOrNoBinding((LinearLayout) rootView, btnCancel, itemATv, itemBTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
