/*
 * Binds the view_empty layout to typed fields. The inflate overloads build the view hierarchy and
 * pass its root to bind. bind looks up each required child by ID and either returns a binding that
 * holds all of them or throws, naming the first ID it could not find. The root must be a
 * LinearLayout, and it also serves as emptyLay.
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

public final class ViewEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyImv;

  @NonNull
  public final LinearLayout emptyLay;

  @NonNull
  public final TextView emptyTv;

  private ViewEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyImv,
      @NonNull LinearLayout emptyLay, @NonNull TextView emptyTv) {
    this.rootView = rootView;
    this.emptyImv = emptyImv;
    this.emptyLay = emptyLay;
    this.emptyTv = emptyTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only supplies layout
    // params; attaching happens just below when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID that failed,
    // so the message after the block names exactly that view.
    missingId: {
      id = R.id.emptyImv;
      ImageView emptyImv = ViewBindings.findChildViewById(rootView, id);
      if (emptyImv == null) {
        break missingId;
      }

      // emptyLay is no separate lookup: it is the root itself, cast, so a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout emptyLay = (LinearLayout) rootView;

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      return new ViewEmptyBinding((LinearLayout) rootView, emptyImv, emptyLay, emptyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
