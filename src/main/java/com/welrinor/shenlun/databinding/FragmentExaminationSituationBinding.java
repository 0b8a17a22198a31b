/*
 * Binds the fragment_examination_situation layout, a LinearLayout root holding a ViewPager2,
 * contentVp, and a TabLayout, tabLay. inflate builds the tree and forwards its root to bind, which
 * looks up contentVp and then tabLay and throws a NullPointerException naming the first id not
 * found; otherwise it returns a binding holding the root and both views.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

public final class FragmentExaminationSituationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final TabLayout tabLay;

  private FragmentExaminationSituationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 contentVp, @NonNull TabLayout tabLay) {
    this.rootView = rootView;
    this.contentVp = contentVp;
    this.tabLay = tabLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExaminationSituationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExaminationSituationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself; with attachToParent true it is then added
    // to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_examination_situation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExaminationSituationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing contentVp breaks out before tabLay is tried, so only the first absent view is ever
    // named.
    missingId: {
      id = R.id.contentVp;
      ViewPager2 contentVp = ViewBindings.findChildViewById(rootView, id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = ViewBindings.findChildViewById(rootView, id);
      if (tabLay == null) {
        break missingId;
      }

      // Returned only once both lookups succeed; the LinearLayout cast throws ClassCastException
      // if the tree's root is of another type.
      return new FragmentExaminationSituationBinding((LinearLayout) rootView, contentVp, tabLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
