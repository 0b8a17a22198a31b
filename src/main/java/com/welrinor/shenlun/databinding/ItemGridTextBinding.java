/*
 * Binds the item_grid_text layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind, which looks up three child views by id and wraps them, with the root, in
 * a new instance. If any child is missing, bind throws a NullPointerException naming that id, so
 * callers get either a complete binding or nothing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SquareTextView;

public final class ItemGridTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View bottom;

  @NonNull
  public final View right;

  @NonNull
  public final SquareTextView squareTv;

  /**
   * Private, so bind is the only way to build an instance, and it passes every field only after
   * its lookup succeeded.
   */
  private ItemGridTextBinding(@NonNull LinearLayout rootView, @NonNull View bottom,
      @NonNull View right, @NonNull SquareTextView squareTv) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.right = right;
    this.squareTv = squareTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params for the root, but attach is forced off
    // and done separately below. That way bind always receives the layout root itself. When
    // attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.item_grid_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      // Lookups run in field order. If bottom is found but right is not, the break leaves id at
      // R.id.right and the exception names that id.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.right;
      View right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.squareTv;
      SquareTextView squareTv = ViewBindings.findChildViewById(rootView, id);
      if (squareTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemGridTextBinding((LinearLayout) rootView, bottom, right, squareTv);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
