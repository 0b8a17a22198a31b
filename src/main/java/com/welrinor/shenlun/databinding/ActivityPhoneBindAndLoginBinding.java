/*
 * Holds the five views of the activity_phone_bind_and_login layout: the EditText inputs phoneEdt
 * and codeEdt, and the TextViews loginBtn, sendTv and welcomeTv. inflate builds the tree and calls
 * bind. bind finds each id below the LinearLayout root and creates an instance only when all five
 * exist; otherwise it throws with the resource name of the first id it fails to find.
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

public final class ActivityPhoneBindAndLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdt;

  /**
   * loginBtn is typed as TextView, so the layout may put a TextView or any subclass of it at this
   * id; no Button type is required.
   */
  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Only bind calls this, after checking every reference for null.
   */
  private ActivityPhoneBindAndLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText codeEdt, @NonNull TextView loginBtn, @NonNull EditText phoneEdt,
      @NonNull TextView sendTv, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.codeEdt = codeEdt;
    this.loginBtn = loginBtn;
    this.phoneEdt = phoneEdt;
    this.sendTv = sendTv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBindAndLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneBindAndLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new root as the return value for bind. attachToParent = true with a null
    // parent fails at addView after inflation.
    View root = inflater.inflate(R.layout.activity_phone_bind_and_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBindAndLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The lookup order is codeEdt, loginBtn, phoneEdt, sendTv, welcomeTv. For example, a layout
    // missing both phoneEdt and sendTv fails on phoneEdt, and sendTv is never checked.
    missingId: {
      id = R.id.codeEdt;
      EditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.phoneEdt;
      EditText phoneEdt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEdt == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast then requires the root to be a
      // LinearLayout.
      return new ActivityPhoneBindAndLoginBinding((LinearLayout) rootView, codeEdt, loginBtn,
          phoneEdt, sendTv, welcomeTv);
    }
    // id holds the id whose lookup returned null, and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
