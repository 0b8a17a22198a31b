/*
 * Binds the dialog_course_comment layout, exposing its RRelativeLayout root, an EditText et and an
 * RTextView tvSend. inflate builds the tree, optionally adds it to parent, then calls bind. bind
 * finds both children by id and throws NullPointerException naming the first one absent.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.welrinor.shenlun.R;

public final class DialogCourseCommentBinding implements ViewBinding {
  @NonNull
  private final RRelativeLayout rootView;

  @NonNull
  public final EditText et;

  @NonNull
  public final RTextView tvSend;

  private DialogCourseCommentBinding(@NonNull RRelativeLayout rootView, @NonNull EditText et,
      @NonNull RTextView tvSend) {
    this.rootView = rootView;
    this.et = et;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public RRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_course_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if tvSend is missing after et was found, the message
    // below names tv_send.
    missingId: {
      id = R.id.et;
      EditText et = ViewBindings.findChildViewById(rootView, id);
      if (et == null) {
        break missingId;
      }

      id = R.id.tv_send;
      RTextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new DialogCourseCommentBinding((RRelativeLayout) rootView, et, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
