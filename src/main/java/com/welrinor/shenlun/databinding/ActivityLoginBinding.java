/*
 * Binds the six required views of the activity_login layout, two EditText inputs and four
 * TextViews, to public final fields. inflate creates the view tree and sends its root to bind.
 * bind resolves each id in turn and constructs the binding only when all are found. The first
 * missing id raises a NullPointerException naming that id, so no returned binding holds a null
 * field.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView sendTv;

  @NonNull
  public final TextView wechatLoginTv;

  @NonNull
  public final TextView welcomeTv;

  /**
   * Reached only from bind once all six lookups have returned non-null views.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEdt,
      @NonNull TextView loginTv, @NonNull EditText phoneEdt, @NonNull TextView sendTv,
      @NonNull TextView wechatLoginTv, @NonNull TextView welcomeTv) {
    this.rootView = rootView;
    this.codeEdt = codeEdt;
    this.loginTv = loginTv;
    this.phoneEdt = phoneEdt;
    this.sendTv = sendTv;
    this.wechatLoginTv = wechatLoginTv;
    this.welcomeTv = welcomeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, and attaches afterwards only when asked. A null parent
   * combined with attachToParent set to true throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If sendTv is missing, the first three lookups succeed, the fourth breaks out with id equal
    // to R.id.sendTv, and wechatLoginTv and welcomeTv are never looked up.
    missingId: {
      id = R.id.codeEdt;
      // codeEdt and phoneEdt are typed EditText, so a plain TextView under either id fails with
      // ClassCastException at the assignment rather than being reported as missing.
      EditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.loginTv;
      TextView loginTv = ViewBindings.findChildViewById(rootView, id);
      if (loginTv == null) {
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

      id = R.id.wechatLoginTv;
      TextView wechatLoginTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatLoginTv == null) {
        break missingId;
      }

      id = R.id.welcomeTv;
      TextView welcomeTv = ViewBindings.findChildViewById(rootView, id);
      if (welcomeTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, codeEdt, loginTv, phoneEdt, sendTv,
          wechatLoginTv, welcomeTv);
    }
    // id holds whichever lookup failed, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
