/*
 * Binds the activity_phone_exchange layout: the EditText inputs phoneEdt and codeEdt, the CheckBox
 * knowCb, and the TextViews bindTv and sendTv below a LinearLayout root. inflate adds the root to
 * a parent if asked and then passes it to bind. bind finds every id and either returns an instance
 * holding all five views or throws with the resource name of the first missing one.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivityPhoneExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bindTv;

  @NonNull
  public final EditText codeEdt;

  /**
   * knowCb is a platform CheckBox; this class neither reads nor sets its checked state, so that is
   * left to the code using the binding.
   */
  @NonNull
  public final CheckBox knowCb;

  @NonNull
  public final EditText phoneEdt;

  @NonNull
  public final TextView sendTv;

  /**
   * Private; bind is the only caller and passes only references it has checked for null.
   */
  private ActivityPhoneExchangeBinding(@NonNull LinearLayout rootView, @NonNull TextView bindTv,
      @NonNull EditText codeEdt, @NonNull CheckBox knowCb, @NonNull EditText phoneEdt,
      @NonNull TextView sendTv) {
    this.rootView = rootView;
    this.bindTv = bindTv;
    this.codeEdt = codeEdt;
    this.knowCb = knowCb;
    this.phoneEdt = phoneEdt;
    this.sendTv = sendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the layout root, not parent, goes to bind; with attachToParent = true a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_phone_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneExchangeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups follow the order bindTv, codeEdt, knowCb, phoneEdt, sendTv. For example, if knowCb
    // and sendTv are both absent, only knowCb is reported.
    missingId: {
      id = R.id.bindTv;
      TextView bindTv = ViewBindings.findChildViewById(rootView, id);
      if (bindTv == null) {
        break missingId;
      }

      id = R.id.codeEdt;
      EditText codeEdt = ViewBindings.findChildViewById(rootView, id);
      if (codeEdt == null) {
        break missingId;
      }

      id = R.id.knowCb;
      CheckBox knowCb = ViewBindings.findChildViewById(rootView, id);
      if (knowCb == null) {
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

      // Reached only after all five views were found; the cast then requires the root to be a
      // LinearLayout.
      return new ActivityPhoneExchangeBinding((LinearLayout) rootView, bindTv, codeEdt, knowCb,
          phoneEdt, sendTv);
    }
    // id still holds the failing lookup's id, so the message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
