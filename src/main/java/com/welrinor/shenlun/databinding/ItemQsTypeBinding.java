/*
 * Binds the icon and the text of the item_qs_type layout under its LinearLayout root. Both inflate
 * overloads inflate the layout and pass the root to bind. bind finds each view by id in a fixed
 * order and builds the binding, or throws naming the first id it could not find.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Holds the icon and name of item_qs_type.
 */
public final class ItemQsTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView typeImv;

  @NonNull
  public final TextView typeTv;

  /**
   * Only bind calls this, once both lookups have returned views, so neither field is null.
   */
  private ItemQsTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView typeImv,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.typeImv = typeImv;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQsTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQsTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_qs_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQsTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      // The image is looked up first, so when both views are missing the message names typeImv,
      // not typeTv.
      id = R.id.typeImv;
      ImageView typeImv = ViewBindings.findChildViewById(rootView, id);
      if (typeImv == null) {
        break missingId;
      }

      id = R.id.typeTv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemQsTypeBinding((LinearLayout) rootView, typeImv, typeTv);
    }
    // getResourceName gives the id's full name; an id unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
