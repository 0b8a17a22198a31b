/*
 * Binds the view_titlebar_java layout to typed fields for the back button, two image-menu slots, a
 * text menu, the title and a divider. Each clickable image is exposed together with its wrapping
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind resolves
 * nine children by ID in a fixed order and reuses the root as rootLay. The first absent child
 * stops binding with a NullPointerException naming its resource.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ViewTitlebarJavaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backImv;

  @NonNull
  public final LinearLayout backLay;

  @NonNull
  public final ImageView rImgMenuImv;

  @NonNull
  public final LinearLayout rImgMenuLay;

  /**
   * The same object as rootView, because bind takes it from the root by a cast rather than by a
   * child lookup.
   */
  @NonNull
  public final RelativeLayout rootLay;

  @NonNull
  public final ImageView rrImgMenuImv;

  @NonNull
  public final LinearLayout rrImgMenuLay;

  @NonNull
  public final TextView textMenuTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Backed by the view_line ID; the field name is its camel-case form.
   */
  @NonNull
  public final View viewLine;

  private ViewTitlebarJavaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImv,
      @NonNull LinearLayout backLay, @NonNull ImageView rImgMenuImv,
      @NonNull LinearLayout rImgMenuLay, @NonNull RelativeLayout rootLay,
      @NonNull ImageView rrImgMenuImv, @NonNull LinearLayout rrImgMenuLay,
      @NonNull TextView textMenuTv, @NonNull TextView titleTv, @NonNull View viewLine) {
    this.rootView = rootView;
    this.backImv = backImv;
    this.backLay = backLay;
    this.rImgMenuImv = rImgMenuImv;
    this.rImgMenuLay = rImgMenuLay;
    this.rootLay = rootLay;
    this.rrImgMenuImv = rrImgMenuImv;
    this.rrImgMenuLay = rrImgMenuLay;
    this.textMenuTv = textMenuTv;
    this.titleTv = titleTv;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarJavaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarJavaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params without attaching; attachment happens
    // only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_titlebar_java, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarJavaBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block, the code after it
    // reports exactly the child that was null. If several are missing, only the first in this
    // order is reported.
    missingId: {
      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.backLay;
      LinearLayout backLay = ViewBindings.findChildViewById(rootView, id);
      if (backLay == null) {
        break missingId;
      }

      id = R.id.rImgMenuImv;
      ImageView rImgMenuImv = ViewBindings.findChildViewById(rootView, id);
      if (rImgMenuImv == null) {
        break missingId;
      }

      id = R.id.rImgMenuLay;
      LinearLayout rImgMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (rImgMenuLay == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly, so a root that is not a
      // RelativeLayout throws ClassCastException instead of the missing-view error.
      RelativeLayout rootLay = (RelativeLayout) rootView;

      id = R.id.rrImgMenuImv;
      ImageView rrImgMenuImv = ViewBindings.findChildViewById(rootView, id);
      if (rrImgMenuImv == null) {
        break missingId;
      }

      id = R.id.rrImgMenuLay;
      LinearLayout rrImgMenuLay = ViewBindings.findChildViewById(rootView, id);
      if (rrImgMenuLay == null) {
        break missingId;
      }

      id = R.id.textMenuTv;
      TextView textMenuTv = ViewBindings.findChildViewById(rootView, id);
      if (textMenuTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The resource ID uses an underscore, view_line, unlike the other IDs in this layout.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, so rootView and rootLay end up pointing to
      // the same view.
      return new ViewTitlebarJavaBinding((RelativeLayout) rootView, backImv, backLay, rImgMenuImv,
          rImgMenuLay, rootLay, rrImgMenuImv, rrImgMenuLay, textMenuTv, titleTv, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id is always one of the IDs checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
