/*
 * Inflates the dialog_privacy_policy layout, or takes a tree inflated elsewhere, and exposes its
 * root LinearLayout and three child views as final fields. Both inflate overloads end in bind,
 * which finds each required child by id and either builds the binding or throws. A returned
 * instance therefore holds no null view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.ColorfulTextView;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeTv;

  @NonNull
  public final ColorfulTextView bottomTv;

  @NonNull
  public final TextView disagreeTv;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeTv,
      @NonNull ColorfulTextView bottomTv, @NonNull TextView disagreeTv) {
    this.rootView = rootView;
    this.agreeTv = agreeTv;
    this.bottomTv = bottomTv;
    this.disagreeTv = disagreeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes inflate return the layout's own root rather than parent, which is
    // what bind expects. Parent, if present, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for agreeTv, bottomTv and disagreeTv in that order, inside rootView's subtree. If
   * bottomTv is absent, the block is left with id still set to R.id.bottomTv, and disagreeTv is
   * never searched.
   */
  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreeTv;
      TextView agreeTv = ViewBindings.findChildViewById(rootView, id);
      if (agreeTv == null) {
        break missingId;
      }

      id = R.id.bottomTv;
      ColorfulTextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.disagreeTv;
      TextView disagreeTv = ViewBindings.findChildViewById(rootView, id);
      if (disagreeTv == null) {
        break missingId;
      }

      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, agreeTv, bottomTv,
          disagreeTv);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
