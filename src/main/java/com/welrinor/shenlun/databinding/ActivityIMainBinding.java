/*
 * Inflates or wraps the activity_i_main layout and holds typed references to its LinearLayout
 * root, a RadioGroup, six RadioButtons, a ViewPager2 and a TitleBar. Both inflate overloads end in
 * bind, which looks up every view by id in a fixed order and throws as soon as one is absent. The
 * constructor is private, so bind is the only way to create an instance, and every field is final
 * and set there once.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityIMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup bottomBarRp;

  @NonNull
  public final RadioButton clockInBtn;

  @NonNull
  public final ViewPager2 contentVp;

  @NonNull
  public final RadioButton courseBtn;

  @NonNull
  public final RadioButton homeBtn;

  @NonNull
  public final RadioButton hotBtn;

  @NonNull
  public final RadioButton mineBtn;

  @NonNull
  public final RadioButton talkBtn;

  @NonNull
  public final TitleBar titleBar;

  private ActivityIMainBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup bottomBarRp,
      @NonNull RadioButton clockInBtn, @NonNull ViewPager2 contentVp,
      @NonNull RadioButton courseBtn, @NonNull RadioButton homeBtn, @NonNull RadioButton hotBtn,
      @NonNull RadioButton mineBtn, @NonNull RadioButton talkBtn, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bottomBarRp = bottomBarRp;
    this.clockInBtn = clockInBtn;
    this.contentVp = contentVp;
    this.courseBtn = courseBtn;
    this.homeBtn = homeBtn;
    this.hotBtn = hotBtn;
    this.mineBtn = mineBtn;
    this.talkBtn = talkBtn;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root from the parent without adding it. Attaching happens in a separate step, so bind always
    // receives the layout's own root and never the parent.
    View root = inflater.inflate(R.layout.activity_i_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id naming the view that
    // failed. For example, if bottomBarRp is found but clockInBtn is not, the break happens with
    // id equal to R.id.clockInBtn, and no later lookups run.
    missingId: {
      id = R.id.bottomBarRp;
      RadioGroup bottomBarRp = rootView.findViewById(id);
      if (bottomBarRp == null) {
        break missingId;
      }

      id = R.id.clockInBtn;
      RadioButton clockInBtn = rootView.findViewById(id);
      if (clockInBtn == null) {
        break missingId;
      }

      id = R.id.contentVp;
      ViewPager2 contentVp = rootView.findViewById(id);
      if (contentVp == null) {
        break missingId;
      }

      id = R.id.courseBtn;
      RadioButton courseBtn = rootView.findViewById(id);
      if (courseBtn == null) {
        break missingId;
      }

      id = R.id.homeBtn;
      RadioButton homeBtn = rootView.findViewById(id);
      if (homeBtn == null) {
        break missingId;
      }

      id = R.id.hotBtn;
      RadioButton hotBtn = rootView.findViewById(id);
      if (hotBtn == null) {
        break missingId;
      }

      id = R.id.mineBtn;
      RadioButton mineBtn = rootView.findViewById(id);
      if (mineBtn == null) {
        break missingId;
      }

      id = R.id.talkBtn;
      RadioButton talkBtn = rootView.findViewById(id);
      if (talkBtn == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. A root that is not a LinearLayout
      // fails here with ClassCastException rather than the missing-view error.
      return new ActivityIMainBinding((LinearLayout) rootView, bottomBarRp, clockInBtn, contentVp,
          courseBtn, homeBtn, hotBtn, mineBtn, talkBtn, titleBar);
    }
    // Converts the numeric id into its full resource name so the exception message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
