/*
 * Binds the dialog_clock_in_apply_success layout, giving typed access to its ConstraintLayout
 * root, a close image and three text views. Both inflate overloads inflate the layout unattached,
 * optionally add it to a parent, then call bind. bind finds each child by id and builds the
 * binding only if all four are found; otherwise it throws an exception naming the first missing
 * id. The binding stores references only.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class DialogClockInApplySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImv;

  @NonNull
  public final TextView contactTv;

  @NonNull
  public final TextView invite;

  @NonNull
  public final TextView tipTv;

  private DialogClockInApplySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImv, @NonNull TextView contactTv, @NonNull TextView invite,
      @NonNull TextView tipTv) {
    this.rootView = rootView;
    this.closeImv = closeImv;
    this.contactTv = contactTv;
    this.invite = invite;
    this.tipTv = tipTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClockInApplySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClockInApplySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. A given parent supplies layout params, and
    // attachment happens only through addView when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_clock_in_apply_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClockInApplySuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    // Lookups follow the order closeImv, contactTv, invite, tipTv. If closeImv and contactTv are
    // found but invite is not, id is left at R.id.invite and tipTv is never looked up.
    missingId: {
      id = R.id.closeImv;
      ImageView closeImv = ViewBindings.findChildViewById(rootView, id);
      if (closeImv == null) {
        break missingId;
      }

      id = R.id.contactTv;
      TextView contactTv = ViewBindings.findChildViewById(rootView, id);
      if (contactTv == null) {
        break missingId;
      }

      id = R.id.invite;
      TextView invite = ViewBindings.findChildViewById(rootView, id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.tipTv;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      // All four children were found, so the constructor receives no null argument.
      return new DialogClockInApplySuccessBinding((ConstraintLayout) rootView, closeImv, contactTv,
          invite, tipTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name from getResourceName. Being unchecked, the exception
    // can surface from any caller of inflate or bind without a declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
