/*
 * Inflates or wraps the activity_i_my_questions layout and holds its LinearLayout root, a
 * ViewPager2 and a TabLayout. Both inflate overloads end in bind, which resolves each view by id
 * and throws on the first one not present.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.welrinor.shenlun.R;

public final class ActivityIMyQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 dataVp;

  @NonNull
  public final TabLayout tabLay;

  private ActivityIMyQuestionsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 dataVp,
      @NonNull TabLayout tabLay) {
    this.rootView = rootView;
    this.dataVp = dataVp;
    this.tabLay = tabLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIMyQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root stays detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIMyQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built from it. Attachment is a separate
    // step, so bind receives the layout root in both cases.
    View root = inflater.inflate(R.layout.activity_i_my_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIMyQuestionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is dataVp, then tabLay. A missing dataVp stops the search before tabLay is looked
    // up, so the error names dataVp.
    missingId: {
      id = R.id.dataVp;
      ViewPager2 dataVp = rootView.findViewById(id);
      if (dataVp == null) {
        break missingId;
      }

      id = R.id.tabLay;
      TabLayout tabLay = rootView.findViewById(id);
      if (tabLay == null) {
        break missingId;
      }

      // Reached only with both views non-null. The cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new ActivityIMyQuestionsBinding((LinearLayout) rootView, dataVp, tabLay);
    }
    // The failed id is resolved to its resource name so the NullPointerException says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
