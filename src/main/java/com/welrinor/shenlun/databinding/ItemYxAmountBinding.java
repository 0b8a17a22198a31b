/*
 * Holds typed references to the two texts of an amount item, priceTv and yxPointsTv, inside a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds both texts by id
 * and then calls the private constructor, so a returned holder never has a null field.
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

/**
 * Generated from Android layout "item_yx_amount.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class ItemYxAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView yxPointsTv;

  private ItemYxAmountBinding(@NonNull LinearLayout rootView, @NonNull TextView priceTv,
      @NonNull TextView yxPointsTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.yxPointsTv = yxPointsTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYxAmountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYxAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_yx_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYxAmountBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    // priceTv is searched first; if it is missing, yxPointsTv is never searched and the message
    // names priceTv.
    missingId: {
      id = R.id.priceTv;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.yxPointsTv;
      TextView yxPointsTv = ViewBindings.findChildViewById(rootView, id);
      if (yxPointsTv == null) {
        break missingId;
      }

      return new ItemYxAmountBinding((LinearLayout) rootView, priceTv, yxPointsTv);
    }
    // getResourceName gives the id's package:type/entry form, which is appended to the message of
    // the NullPointerException thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
