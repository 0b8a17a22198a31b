/*
 * Binds seven required views of the activity_my_account layout, including the EditText
 * customAmountEdt and the RecyclerView yxAmountRcv, to public final fields. inflate builds the
 * tree and passes its root to bind. bind resolves each id in field order and calls the private
 * constructor only when all seven exist. The first missing id ends the lookup with a
 * NullPointerException naming it, so a returned binding has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivityMyAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView balanceTv;

  /**
   * Typed EditText, so bind rejects a layout that places a plain TextView under this id, with
   * ClassCastException.
   */
  @NonNull
  public final EditText customAmountEdt;

  @NonNull
  public final TextView customLbTv;

  @NonNull
  public final TextView customUnitTv;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final RecyclerView yxAmountRcv;

  /**
   * Reached only from bind after every lookup has succeeded. The arguments must follow this
   * parameter order, since four of them share the type TextView.
   */
  private ActivityMyAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView balanceTv,
      @NonNull EditText customAmountEdt, @NonNull TextView customLbTv,
      @NonNull TextView customUnitTv, @NonNull TextView payTv, @NonNull TextView unitTv,
      @NonNull RecyclerView yxAmountRcv) {
    this.rootView = rootView;
    this.balanceTv = balanceTv;
    this.customAmountEdt = customAmountEdt;
    this.customLbTv = customLbTv;
    this.customUnitTv = customUnitTv;
    this.payTv = payTv;
    this.unitTv = unitTv;
    this.yxAmountRcv = yxAmountRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, and attaching is a separate addView call, so the result is always
   * the layout root.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_account, parent, false);
    // attachToParent set to true needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first gap. If customLbTv is missing, balanceTv and customAmountEdt are
    // found, the third check breaks out with id equal to R.id.customLbTv, and the other four views
    // are not checked.
    missingId: {
      id = R.id.balanceTv;
      TextView balanceTv = ViewBindings.findChildViewById(rootView, id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.customAmountEdt;
      EditText customAmountEdt = ViewBindings.findChildViewById(rootView, id);
      if (customAmountEdt == null) {
        break missingId;
      }

      id = R.id.customLbTv;
      TextView customLbTv = ViewBindings.findChildViewById(rootView, id);
      if (customLbTv == null) {
        break missingId;
      }

      id = R.id.customUnitTv;
      TextView customUnitTv = ViewBindings.findChildViewById(rootView, id);
      if (customUnitTv == null) {
        break missingId;
      }

      id = R.id.payTv;
      TextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = ViewBindings.findChildViewById(rootView, id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.yxAmountRcv;
      RecyclerView yxAmountRcv = ViewBindings.findChildViewById(rootView, id);
      if (yxAmountRcv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityMyAccountBinding((LinearLayout) rootView, balanceTv, customAmountEdt,
          customLbTv, customUnitTv, payTv, unitTv, yxAmountRcv);
    }
    // The id left by the failed lookup becomes a resource name in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
