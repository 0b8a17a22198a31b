/*
 * Wraps one inflated activity_protocol_sign layout and exposes its 23 child views as final fields,
 * alongside the root LinearLayout. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which is the
 * sole caller of the private constructor. bind looks up each child by resource id in a fixed order
 * and throws a NullPointerException naming the first id it cannot find, so an instance exists only
 * when every lookup has succeeded.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * An instance holds nothing but view references; binding a second inflated copy of the layout
 * gives a second instance whose fields point into that copy.
 */
public final class ActivityProtocolSignBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the view it is given to LinearLayout, so the layout's top
   * element must be one or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout ashoreLay;

  @NonNull
  public final TextView ashoreLbTv;

  @NonNull
  public final TextView ashoreOpTv;

  @NonNull
  public final TextView ashoreTv;

  @NonNull
  public final TextView contactUsLbTv;

  @NonNull
  public final TextView contactUsOpTv;

  @NonNull
  public final TextView contactUsTv;

  /**
   * The five line fields are typed as plain View, so any view class at those ids is accepted. The
   * TextView and ConstraintLayout fields instead fail with ClassCastException when the view found
   * there is of an unrelated class.
   */
  @NonNull
  public final View lineA;

  @NonNull
  public final View lineB;

  @NonNull
  public final View lineC;

  @NonNull
  public final View lineD;

  @NonNull
  public final View lineE;

  @NonNull
  public final TextView profileLbTv;

  @NonNull
  public final TextView profileOpTv;

  @NonNull
  public final TextView profileTv;

  @NonNull
  public final TextView rdLbTv;

  @NonNull
  public final TextView rdOpTv;

  @NonNull
  public final ConstraintLayout rdPaymentLay;

  @NonNull
  public final TextView rdTv;

  @NonNull
  public final ConstraintLayout roomExtraLay;

  @NonNull
  public final TextView roomExtraLbTv;

  @NonNull
  public final TextView roomExtraOpTv;

  @NonNull
  public final TextView roomExtraTv;

  /**
   * Only stores the root and each child in field order; all checking has already happened in bind.
   */
  private ActivityProtocolSignBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout ashoreLay, @NonNull TextView ashoreLbTv,
      @NonNull TextView ashoreOpTv, @NonNull TextView ashoreTv, @NonNull TextView contactUsLbTv,
      @NonNull TextView contactUsOpTv, @NonNull TextView contactUsTv, @NonNull View lineA,
      @NonNull View lineB, @NonNull View lineC, @NonNull View lineD, @NonNull View lineE,
      @NonNull TextView profileLbTv, @NonNull TextView profileOpTv, @NonNull TextView profileTv,
      @NonNull TextView rdLbTv, @NonNull TextView rdOpTv,
      @NonNull ConstraintLayout rdPaymentLay, @NonNull TextView rdTv,
      @NonNull ConstraintLayout roomExtraLay, @NonNull TextView roomExtraLbTv,
      @NonNull TextView roomExtraOpTv, @NonNull TextView roomExtraTv) {
    this.rootView = rootView;
    this.ashoreLay = ashoreLay;
    this.ashoreLbTv = ashoreLbTv;
    this.ashoreOpTv = ashoreOpTv;
    this.ashoreTv = ashoreTv;
    this.contactUsLbTv = contactUsLbTv;
    this.contactUsOpTv = contactUsOpTv;
    this.contactUsTv = contactUsTv;
    this.lineA = lineA;
    this.lineB = lineB;
    this.lineC = lineC;
    this.lineD = lineD;
    this.lineE = lineE;
    this.profileLbTv = profileLbTv;
    this.profileOpTv = profileOpTv;
    this.profileTv = profileTv;
    this.rdLbTv = rdLbTv;
    this.rdOpTv = rdOpTv;
    this.rdPaymentLay = rdPaymentLay;
    this.rdTv = rdTv;
    this.roomExtraLay = roomExtraLay;
    this.roomExtraLbTv = roomExtraLbTv;
    this.roomExtraOpTv = roomExtraOpTv;
    this.roomExtraTv = roomExtraTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the inflater has no container from
   * which to build the root's layout parameters, so the root element's layout_ attributes are not
   * applied at inflation.
   */
  @NonNull
  public static ActivityProtocolSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated layout itself rather than
    // parent. parent is still passed so the root gets layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_protocol_sign, parent, false);
    // Attaching happens as a separate step; a true flag needs a non-null parent, or addView is
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws even though the view has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, provided its root is a LinearLayout and every id below
   * exists beneath it.
   */
  @NonNull
  public static ActivityProtocolSignBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // Example: if lineB and profileTv are both absent, lineB is checked first and the block breaks
    // there, so the message names lineB and profileTv is never looked up.
    missingId: {
      id = R.id.ashoreLay;
      // findChildViewById searches rootView's descendants. The result is cast to the variable's
      // declared type at this assignment.
      ConstraintLayout ashoreLay = ViewBindings.findChildViewById(rootView, id);
      if (ashoreLay == null) {
        break missingId;
      }

      id = R.id.ashoreLbTv;
      TextView ashoreLbTv = ViewBindings.findChildViewById(rootView, id);
      if (ashoreLbTv == null) {
        break missingId;
      }

      id = R.id.ashoreOpTv;
      TextView ashoreOpTv = ViewBindings.findChildViewById(rootView, id);
      if (ashoreOpTv == null) {
        break missingId;
      }

      id = R.id.ashoreTv;
      TextView ashoreTv = ViewBindings.findChildViewById(rootView, id);
      if (ashoreTv == null) {
        break missingId;
      }

      id = R.id.contactUsLbTv;
      TextView contactUsLbTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsLbTv == null) {
        break missingId;
      }

      id = R.id.contactUsOpTv;
      TextView contactUsOpTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsOpTv == null) {
        break missingId;
      }

      id = R.id.contactUsTv;
      TextView contactUsTv = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTv == null) {
        break missingId;
      }

      id = R.id.lineA;
      View lineA = ViewBindings.findChildViewById(rootView, id);
      if (lineA == null) {
        break missingId;
      }

      id = R.id.lineB;
      View lineB = ViewBindings.findChildViewById(rootView, id);
      if (lineB == null) {
        break missingId;
      }

      id = R.id.lineC;
      View lineC = ViewBindings.findChildViewById(rootView, id);
      if (lineC == null) {
        break missingId;
      }

      id = R.id.lineD;
      View lineD = ViewBindings.findChildViewById(rootView, id);
      if (lineD == null) {
        break missingId;
      }

      id = R.id.lineE;
      View lineE = ViewBindings.findChildViewById(rootView, id);
      if (lineE == null) {
        break missingId;
      }

      id = R.id.profileLbTv;
      TextView profileLbTv = ViewBindings.findChildViewById(rootView, id);
      if (profileLbTv == null) {
        break missingId;
      }

      id = R.id.profileOpTv;
      TextView profileOpTv = ViewBindings.findChildViewById(rootView, id);
      if (profileOpTv == null) {
        break missingId;
      }

      id = R.id.profileTv;
      TextView profileTv = ViewBindings.findChildViewById(rootView, id);
      if (profileTv == null) {
        break missingId;
      }

      id = R.id.rdLbTv;
      TextView rdLbTv = ViewBindings.findChildViewById(rootView, id);
      if (rdLbTv == null) {
        break missingId;
      }

      id = R.id.rdOpTv;
      TextView rdOpTv = ViewBindings.findChildViewById(rootView, id);
      if (rdOpTv == null) {
        break missingId;
      }

      id = R.id.rdPaymentLay;
      ConstraintLayout rdPaymentLay = ViewBindings.findChildViewById(rootView, id);
      if (rdPaymentLay == null) {
        break missingId;
      }

      id = R.id.rdTv;
      TextView rdTv = ViewBindings.findChildViewById(rootView, id);
      if (rdTv == null) {
        break missingId;
      }

      id = R.id.roomExtraLay;
      ConstraintLayout roomExtraLay = ViewBindings.findChildViewById(rootView, id);
      if (roomExtraLay == null) {
        break missingId;
      }

      id = R.id.roomExtraLbTv;
      TextView roomExtraLbTv = ViewBindings.findChildViewById(rootView, id);
      if (roomExtraLbTv == null) {
        break missingId;
      }

      id = R.id.roomExtraOpTv;
      TextView roomExtraOpTv = ViewBindings.findChildViewById(rootView, id);
      if (roomExtraOpTv == null) {
        break missingId;
      }

      id = R.id.roomExtraTv;
      TextView roomExtraTv = ViewBindings.findChildViewById(rootView, id);
      if (roomExtraTv == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The LinearLayout cast is the only
      // check made on the root's own class.
      return new ActivityProtocolSignBinding((LinearLayout) rootView, ashoreLay, ashoreLbTv,
          ashoreOpTv, ashoreTv, contactUsLbTv, contactUsOpTv, contactUsTv, lineA, lineB, lineC,
          lineD, lineE, profileLbTv, profileOpTv, profileTv, rdLbTv, rdOpTv, rdPaymentLay, rdTv,
          roomExtraLay, roomExtraLbTv, roomExtraOpTv, roomExtraTv);
    }
    // Converts the numeric id left by the break into its full package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
