/*
 * Holds the dialog_resource_download layout: an RRelativeLayout root with an ImageView, a
 * LinearLayout, a RecyclerView, a TextView and an RTextView. inflate builds the tree without
 * attaching it and passes it to bind. bind resolves all five children before the constructor runs,
 * so no field is ever null. Callers reach views through the public fields and the root through
 * getRoot.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class DialogResourceDownloadBinding implements ViewBinding {
  /**
   * Typed as RRelativeLayout, not a platform layout. bind casts to it, and a root of another class
   * throws ClassCastException.
   */
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llLook;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvCacheTotal;

  /**
   * Typed as RTextView; a view with this id but of a different class fails at assignment in bind.
   */
  @NonNull
  public final RTextView tvDownloadingNum;

  private DialogResourceDownloadBinding(@NonNull RRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull LinearLayout llLook, @NonNull RecyclerView rv,
      @NonNull TextView tvCacheTotal, @NonNull RTextView tvDownloadingNum) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llLook = llLook;
    this.rv = rv;
    this.tvCacheTotal = tvCacheTotal;
    this.tvDownloadingNum = tvDownloadingNum;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResourceDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResourceDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false here, so the return value is the inflated root that bind
    // needs. Attachment, if requested, follows on the next lines.
    View root = inflater.inflate(R.layout.dialog_resource_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves iv_close, ll_look, rv, tv_cache_total and tv_downloading_num in that order. For
   * example, if only tv_downloading_num is absent, the first four lookups succeed, and the
   * exception names tv_downloading_num.
   */
  @NonNull
  public static DialogResourceDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_look;
      LinearLayout llLook = ViewBindings.findChildViewById(rootView, id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.tv_cache_total;
      TextView tvCacheTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheTotal == null) {
        break missingId;
      }

      id = R.id.tv_downloading_num;
      RTextView tvDownloadingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingNum == null) {
        break missingId;
      }

      return new DialogResourceDownloadBinding((RRelativeLayout) rootView, ivClose, llLook, rv,
          tvCacheTotal, tvDownloadingNum);
    }
    // Executed only after a break. The failing id is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
