/*
 * Binds the dialog_download_progress layout, exposing its RLinearLayout root, a QMUIProgressBar
 * and a TextView tvNum. The inflate overloads create the tree and pass it to bind, which requires
 * both ids to be present before constructing the binding. Setting progress values or text is left
 * to callers.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.ruffian.library.widget.RLinearLayout;
import com.welrinor.shenlun.R;

public final class DialogDownloadProgressBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final QMUIProgressBar progress;

  @NonNull
  public final TextView tvNum;

  private DialogDownloadProgressBinding(@NonNull RLinearLayout rootView,
      @NonNull QMUIProgressBar progress, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent, if any, only lends layout params. Attaching happens
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_download_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadProgressBinding bind(@NonNull View rootView) {
    int id;
    // A break here leaves id on the view not found, for example R.id.tv_num when progress exists,
    // which the message below resolves to its name.
    missingId: {
      id = R.id.progress;
      QMUIProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new DialogDownloadProgressBinding((RLinearLayout) rootView, progress, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
