/*
 * Binds the activity_qs_comment layout. Callers get an instance from inflate, which inflates the
 * layout and may attach it, or from bind on an existing tree. bind looks up contentEdt, publishTv,
 * qsTitleTv and titleBar in that order. On the first null it throws a NullPointerException naming
 * that id; otherwise it builds the instance through the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityQsCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText contentEdt;

  @NonNull
  public final TextView publishTv;

  @NonNull
  public final TextView qsTitleTv;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Only assigns fields, since bind has already verified that each argument is non-null.
   */
  private ActivityQsCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText contentEdt,
      @NonNull TextView publishTv, @NonNull TextView qsTitleTv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentEdt = contentEdt;
    this.publishTv = publishTv;
    this.qsTitleTv = qsTitleTv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root. A parent passed here only
    // shapes the root's layout parameters until addView attaches it.
    View root = inflater.inflate(R.layout.activity_qs_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsCommentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Assigning id before each lookup lets the code after the block report exactly which required
    // view was absent.
    missingId: {
      id = R.id.contentEdt;
      EditText contentEdt = ViewBindings.findChildViewById(rootView, id);
      if (contentEdt == null) {
        break missingId;
      }

      id = R.id.publishTv;
      TextView publishTv = ViewBindings.findChildViewById(rootView, id);
      if (publishTv == null) {
        break missingId;
      }

      id = R.id.qsTitleTv;
      TextView qsTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (qsTitleTv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a LinearLayout for the cast.
      return new ActivityQsCommentBinding((LinearLayout) rootView, contentEdt, publishTv,
          qsTitleTv, titleBar);
    }
    // getResourceName gives the full resource name of the failing id, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
