/*
 * Binds the single RecyclerView msgRcv from the activity_msg layout. inflate creates the tree and
 * calls bind. bind returns a binding only if msgRcv is found, and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivityMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView msgRcv;

  /**
   * Called only from bind after msgRcv was found, so the field is never null.
   */
  private ActivityMsgBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView msgRcv) {
    this.rootView = rootView;
    this.msgRcv = msgRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent with attachToParent set to true throws NullPointerException at addView.
   */
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // With only one lookup, a failure here always reports msgRcv.
    missingId: {
      id = R.id.msgRcv;
      RecyclerView msgRcv = ViewBindings.findChildViewById(rootView, id);
      if (msgRcv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityMsgBinding((LinearLayout) rootView, msgRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
