/*
 * Binds the activity_qs_bank layout and exposes seven children: image views, a search container, a
 * TextView, a TabLayout and a ViewPager2. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind checks each required id in a fixed order and calls the
 * private constructor only after all are found. A missing id ends in a NullPointerException
 * carrying that id's resource name, so no returned instance has a null field.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

public final class ActivityQsBankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImv;

  @NonNull
  public final TabLayout categoryTabLay;

  @NonNull
  public final TextView inputEdt;

  @NonNull
  public final ImageView mineImv;

  @NonNull
  public final ViewPager2 qsBankVp;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  /**
   * Stores references only. No listener, adapter or link between the TabLayout and the ViewPager2
   * is set up here.
   */
  private ActivityQsBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImv,
      @NonNull TabLayout categoryTabLay, @NonNull TextView inputEdt, @NonNull ImageView mineImv,
      @NonNull ViewPager2 qsBankVp, @NonNull ImageView searchIconImv,
      @NonNull ConstraintLayout searchLay) {
    this.rootView = rootView;
    this.backImv = backImv;
    this.categoryTabLay = categoryTabLay;
    this.inputEdt = inputEdt;
    this.mineImv = mineImv;
    this.qsBankVp = qsBankVp;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root rather than parent, which bind
    // needs; parent only supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.activity_qs_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsBankBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    // The lookup order is backImv, categoryTabLay, inputEdt, mineImv, qsBankVp, searchIconImv,
    // searchLay; when several are missing, the earliest in that order is reported.
    missingId: {
      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.categoryTabLay;
      // TabLayout comes from the Material Components library. The view at categoryTabLay must be
      // of that class, or the cast at this assignment fails.
      TabLayout categoryTabLay = ViewBindings.findChildViewById(rootView, id);
      if (categoryTabLay == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      // Declared as TextView, so an EditText or any other TextView subclass at inputEdt is
      // accepted.
      TextView inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.mineImv;
      ImageView mineImv = ViewBindings.findChildViewById(rootView, id);
      if (mineImv == null) {
        break missingId;
      }

      id = R.id.qsBankVp;
      ViewPager2 qsBankVp = ViewBindings.findChildViewById(rootView, id);
      if (qsBankVp == null) {
        break missingId;
      }

      id = R.id.searchIconImv;
      ImageView searchIconImv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root itself is cast, not
      // searched.
      return new ActivityQsBankBinding((LinearLayout) rootView, backImv, categoryTabLay, inputEdt,
          mineImv, qsBankVp, searchIconImv, searchLay);
    }
    // Builds the message from the resource name of the id that was being looked up when the block
    // broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
