/*
 * Holds typed references to a comment input row: an EditText for the text and a TextView for
 * sending, inside a LinearLayout root. Inflation produces the view tree and passes it to bind.
 * bind resolves edt_comment and then tv_send by id, and builds the holder only when both exist.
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

/**
 * Generated from Android layout "layout_comment_input.xml" via ViewBinding.
 * <p>
 * Properties of this class correspond to resources in the source layout file and views in the view tree.
 */
public final class LayoutCommentInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as EditText, so callers can read and set the entered text directly.
   */
  @NonNull
  public final EditText edtComment;

  @NonNull
  public final TextView tvSend;

  private LayoutCommentInputBinding(@NonNull LinearLayout rootView, @NonNull EditText edtComment,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.edtComment = edtComment;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with the parent for layout params but not attached; when attachToParent
    // is true, the parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.layout_comment_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentInputBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the resource id that was not found.
    int id;
    // If edt_comment is present and tv_send is missing, the second check breaks out with id set to
    // R.id.tv_send, and the exception names tv_send.
    missingId: {
      id = R.id.edt_comment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutCommentInputBinding((LinearLayout) rootView, edtComment, tvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
