/*
 * Binds dialog_text_share: a LinearLayout root holding a LinearLayout, a TextView and a
 * RecyclerView. inflate creates and optionally attaches the tree, then hands it to bind. bind
 * checks all three ids before building the immutable binding, so callers get either a complete
 * binding or an exception.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogTextShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by R.id.cancelLay, distinct from the cancelTv field.
   */
  @NonNull
  public final LinearLayout cancelLay;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView shareRcv;

  private DialogTextShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cancelLay,
      @NonNull TextView cancelTv, @NonNull RecyclerView shareRcv) {
    this.rootView = rootView;
    this.cancelLay = cancelLay;
    this.cancelTv = cancelTv;
    this.shareRcv = shareRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTextShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller positions getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTextShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the returned view the layout root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_text_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves cancelLay, cancelTv and shareRcv in order. For example, a missing shareRcv is
   * reported only after both earlier lookups succeed.
   */
  @NonNull
  public static DialogTextShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelLay;
      LinearLayout cancelLay = ViewBindings.findChildViewById(rootView, id);
      if (cancelLay == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.shareRcv;
      RecyclerView shareRcv = ViewBindings.findChildViewById(rootView, id);
      if (shareRcv == null) {
        break missingId;
      }

      return new DialogTextShareBinding((LinearLayout) rootView, cancelLay, cancelTv, shareRcv);
    }
    // Reached only through a break. The failing id becomes its resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
