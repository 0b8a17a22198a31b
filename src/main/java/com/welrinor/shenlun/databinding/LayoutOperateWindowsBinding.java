/*
 * Holds typed references to a layout whose RLinearLayout root contains six LinearLayout entries,
 * tvBg through tvSelectAll. Both inflate overloads pass the tree to bind. bind finds the six
 * entries by id in declaration order and only then calls the private constructor. The first absent
 * entry stops the search and is named in a NullPointerException.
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

import com.ruffian.library.widget.RLinearLayout;
import com.welrinor.shenlun.R;

/**
 * Generated from Android layout "layout_operate_windows.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class LayoutOperateWindowsBinding implements ViewBinding {
  /**
   * Declared as RLinearLayout, so getRoot gives callers that subclass without a cast; bind's cast
   * throws ClassCastException if the layout root is another type.
   */
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout tvBg;

  @NonNull
  public final LinearLayout tvBgRemove;

  @NonNull
  public final LinearLayout tvCopy;

  @NonNull
  public final LinearLayout tvLine;

  @NonNull
  public final LinearLayout tvLineRemove;

  @NonNull
  public final LinearLayout tvSelectAll;

  private LayoutOperateWindowsBinding(@NonNull RLinearLayout rootView, @NonNull LinearLayout tvBg,
      @NonNull LinearLayout tvBgRemove, @NonNull LinearLayout tvCopy, @NonNull LinearLayout tvLine,
      @NonNull LinearLayout tvLineRemove, @NonNull LinearLayout tvSelectAll) {
    this.rootView = rootView;
    this.tvBg = tvBg;
    this.tvBgRemove = tvBgRemove;
    this.tvCopy = tvCopy;
    this.tvLine = tvLine;
    this.tvLineRemove = tvLineRemove;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperateWindowsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from the parent if one is given, but is added only by the
    // addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_operate_windows, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperateWindowsBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    // The order is tv_bg, tv_bg_remove, tv_copy, tv_line, tv_line_remove, tv_select_all. If only
    // tv_line and tv_select_all were absent, the break happens at tv_line with id still
    // R.id.tv_line, so tv_select_all is never searched or reported.
    missingId: {
      id = R.id.tv_bg;
      LinearLayout tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bg_remove;
      LinearLayout tvBgRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvBgRemove == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      LinearLayout tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_line;
      LinearLayout tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_line_remove;
      LinearLayout tvLineRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvLineRemove == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      LinearLayout tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      return new LayoutOperateWindowsBinding((RLinearLayout) rootView, tvBg, tvBgRemove, tvCopy,
          tvLine, tvLineRemove, tvSelectAll);
    }
    // Reached only by a break, so id always holds a view id that was looked up and not found;
    // getResourceName renders it as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
