/*
 * Binds the dialog_verification_code_check layout: a ConstraintLayout root holding one WebView.
 * inflate creates the tree detached and passes it to bind. bind requires that single child before
 * constructing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogVerificationCodeCheckBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a different root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView contentWb;

  private DialogVerificationCodeCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView contentWb) {
    this.rootView = rootView;
    this.contentWb = contentWb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerificationCodeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerificationCodeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the ConstraintLayout root itself, not parent.
    View root = inflater.inflate(R.layout.dialog_verification_code_check, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only contentWb is looked up. Any failure therefore always reports R.id.contentWb.
   */
  @NonNull
  public static DialogVerificationCodeCheckBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.contentWb;
      WebView contentWb = ViewBindings.findChildViewById(rootView, id);
      if (contentWb == null) {
        break missingId;
      }

      return new DialogVerificationCodeCheckBinding((ConstraintLayout) rootView, contentWb);
    }
    // Reached only when contentWb is absent. Its resource name forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
