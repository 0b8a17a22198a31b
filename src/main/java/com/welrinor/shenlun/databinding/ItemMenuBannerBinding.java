/*
 * Binds the item_menu_banner layout, a ConstraintLayout root with four TextViews found by id, in
 * the order A, B, C, D. inflate builds the views and calls bind. bind returns a binding only when
 * all four exist; otherwise it throws a NullPointerException naming the first id that is missing
 * in that order.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemMenuBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuATv;

  @NonNull
  public final TextView menuBTv;

  @NonNull
  public final TextView menuCTv;

  @NonNull
  public final TextView menuDTv;

  /**
   * Private, so instances come only from bind, with all four text views present.
   */
  private ItemMenuBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView menuATv,
      @NonNull TextView menuBTv, @NonNull TextView menuCTv, @NonNull TextView menuDTv) {
    this.rootView = rootView;
    this.menuATv = menuATv;
    this.menuBTv = menuBTv;
    this.menuCTv = menuCTv;
    this.menuDTv = menuDTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is never attached to by inflate; the explicit addView
    // below does that, and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in 'id'.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both menuBTv and menuDTv are
      // missing, the message names R.id.menuBTv, because the block is left at the first failure.
      id = R.id.menuATv;
      TextView menuATv = ViewBindings.findChildViewById(rootView, id);
      if (menuATv == null) {
        break missingId;
      }

      id = R.id.menuBTv;
      TextView menuBTv = ViewBindings.findChildViewById(rootView, id);
      if (menuBTv == null) {
        break missingId;
      }

      id = R.id.menuCTv;
      TextView menuCTv = ViewBindings.findChildViewById(rootView, id);
      if (menuCTv == null) {
        break missingId;
      }

      // The final check. Only when it also succeeds does control reach the constructor call below.
      id = R.id.menuDTv;
      TextView menuDTv = ViewBindings.findChildViewById(rootView, id);
      if (menuDTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemMenuBannerBinding((ConstraintLayout) rootView, menuATv, menuBTv, menuCTv,
          menuDTv);
    }
    // The id still holds the first failed lookup. getResourceName turns it into its
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
