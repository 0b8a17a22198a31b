/*
 * Binds the activity_phone_check layout: the EditText codeEdt and the TextViews checkTv, phoneTv
 * and sendTv, all below a LinearLayout root. inflate adds the inflated root to a parent if asked
 * and then calls bind. bind finds all four views and throws a NullPointerException naming the
 * first absent id; no instance is built in that case.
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

public final class ActivityPhoneCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView checkTv;

  @NonNull
  public final EditText codeEdt;

  @NonNull
  public final TextView phoneTv;

  @NonNull
  public final TextView sendTv;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private ActivityPhoneCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView checkTv,
      @NonNull EditText codeEdt, @NonNull TextView phoneTv, @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.checkTv = checkTv;
    this.codeEdt = codeEdt;
    this.phoneTv = phoneTv;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout root; when attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.activity_phone_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is checkTv, codeEdt, phoneTv, sendTv. For example, if codeEdt and sendTv are both
    // missing, the search stops at codeEdt and the message names it.
    missingId: {
      id = R.id.checkTv;
      TextView checkTv = ViewBindings.findChildViewById(rootView, id);
      if (checkTv == null) {
        break missingId;
      }

      id = R.id.codeEdt;
      EditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sendTv;
      TextView sendTv = ViewBindings.findChildViewById(rootView, id);
      if (sendTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityPhoneCheckBinding((LinearLayout) rootView, checkTv, codeEdt, phoneTv,
          sendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
