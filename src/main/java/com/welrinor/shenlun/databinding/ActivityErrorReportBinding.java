/*
 * Binds the five views of the activity_error_report layout to typed fields: an EditText, a
 * RecyclerView, a TitleBar and two TextViews. inflate creates the layout and passes its root to
 * bind. bind looks the views up in a fixed order and either returns a binding with all of them or
 * throws for the first id it cannot find.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityErrorReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView rvPublishPic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, after every view has been found, so the fields it sets are never null.
   */
  private ActivityErrorReportBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtContent, @NonNull RecyclerView rvPublishPic,
      @NonNull TitleBar titleBar, @NonNull TextView tvPublish, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.rvPublishPic = rvPublishPic;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErrorReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true, the root is added with addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_error_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorReportBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    // id always holds the id being looked up, so a break leaves it naming the missing view;
    // edt_content is checked first and tv_type last.
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.rv_publish_pic;
      RecyclerView rvPublishPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishPic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityErrorReportBinding((LinearLayout) rootView, edtContent, rvPublishPic,
          titleBar, tvPublish, tvType);
    }
    // The full resource name, such as package:id/tv_publish when tv_publish was missing, goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
