/*
 * Binds the fragment_hot layout. Its LinearLayout root holds a ViewPager2 (dataVp), two
 * RadioButtons (hotRb, qsRb), a TextView (regionTv) and a RadioGroup (tabGroup). inflate creates
 * the tree and passes it to bind, which resolves the five children in a fixed order and stops at
 * the first missing one. A successful bind yields a binding in which every public field is
 * non-null. A failed bind throws NullPointerException naming the absent id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrinor.shenlun.R;

public final class FragmentHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 dataVp;

  @NonNull
  public final RadioButton hotRb;

  @NonNull
  public final RadioButton qsRb;

  @NonNull
  public final TextView regionTv;

  @NonNull
  public final RadioGroup tabGroup;

  private FragmentHotBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 dataVp,
      @NonNull RadioButton hotRb, @NonNull RadioButton qsRb, @NonNull TextView regionTv,
      @NonNull RadioGroup tabGroup) {
    this.rootView = rootView;
    this.dataVp = dataVp;
    this.hotRb = hotRb;
    this.qsRb = qsRb;
    this.regionTv = regionTv;
    this.tabGroup = tabGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment happens on the next lines. Passing
    // true with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks run in the order dataVp, hotRb, qsRb, regionTv, tabGroup. For example, if dataVp and
    // hotRb are found but qsRb is absent, id equals R.id.qsRb at the break, and regionTv and
    // tabGroup are never looked up.
    missingId: {
      id = R.id.dataVp;
      ViewPager2 dataVp = rootView.findViewById(id);
      if (dataVp == null) {
        break missingId;
      }

      id = R.id.hotRb;
      RadioButton hotRb = rootView.findViewById(id);
      if (hotRb == null) {
        break missingId;
      }

      id = R.id.qsRb;
      RadioButton qsRb = rootView.findViewById(id);
      if (qsRb == null) {
        break missingId;
      }

      id = R.id.regionTv;
      TextView regionTv = rootView.findViewById(id);
      if (regionTv == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = rootView.findViewById(id);
      if (tabGroup == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException here.
      return new FragmentHotBinding((LinearLayout) rootView, dataVp, hotRb, qsRb, regionTv,
          tabGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
