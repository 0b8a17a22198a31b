/*
 * Binds the dialog_font_size layout to typed references. bind resolves a close icon and three
 * pairs of views, each pair made of an RTextView and a TextView, for big, mid and small. It keeps
 * them with the RRelativeLayout root in final fields. inflate builds the tree and always ends in
 * bind, so a binding exists only when all seven children were found. Callers reach the tree
 * through getRoot and the public fields.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.RTextView;

public final class DialogFontSizeBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * This RTextView is com.welrinor.shenlun.widgets.RTextView, not the com.ruffian.library.widget
   * class other dialogs use. If the layout declares the other class, bind fails with
   * ClassCastException at the assignment.
   */
  @NonNull
  public final RTextView tvBig;

  @NonNull
  public final TextView tvBigSelect;

  @NonNull
  public final RTextView tvMid;

  @NonNull
  public final TextView tvMidSelect;

  @NonNull
  public final RTextView tvSmall;

  @NonNull
  public final TextView tvSmallSelect;

  private DialogFontSizeBinding(@NonNull RRelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull RTextView tvBig, @NonNull TextView tvBigSelect, @NonNull RTextView tvMid,
      @NonNull TextView tvMidSelect, @NonNull RTextView tvSmall, @NonNull TextView tvSmallSelect) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBig = tvBig;
    this.tvBigSelect = tvBigSelect;
    this.tvMid = tvMid;
    this.tvMidSelect = tvMidSelect;
    this.tvSmall = tvSmall;
    this.tvSmallSelect = tvSmallSelect;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root's layout
    // attributes go unresolved by the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFontSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds to the parent afterwards, so bind sees the dialog root and
    // not the parent. A true attachToParent with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.dialog_font_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFontSizeBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view so the exception can name it.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Lookups run in field order: iv_close, tv_big, tv_big_select, tv_mid, tv_mid_select,
      // tv_small, tv_small_select. With tv_mid and tv_small both absent, the exception names
      // tv_mid, since the block is left at the first null.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_big;
      RTextView tvBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBig == null) {
        break missingId;
      }

      id = R.id.tv_big_select;
      TextView tvBigSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvBigSelect == null) {
        break missingId;
      }

      id = R.id.tv_mid;
      RTextView tvMid = ViewBindings.findChildViewById(rootView, id);
      if (tvMid == null) {
        break missingId;
      }

      id = R.id.tv_mid_select;
      TextView tvMidSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvMidSelect == null) {
        break missingId;
      }

      id = R.id.tv_small;
      RTextView tvSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvSmall == null) {
        break missingId;
      }

      id = R.id.tv_small_select;
      TextView tvSmallSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallSelect == null) {
        break missingId;
      }

      // Each local is non-null by the checks above; the cast throws ClassCastException if the
      // layout root is not an RRelativeLayout.
      return new DialogFontSizeBinding((RRelativeLayout) rootView, ivClose, tvBig, tvBigSelect,
          tvMid, tvMidSelect, tvSmall, tvSmallSelect);
    }
    // getResourceName turns the int left in id into its package:type/entry name, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
