/*
 * Binds the fragment_course_section layout, a ConstraintLayout root holding two RecyclerViews,
 * sectionRcv and taskRcv, and a WebView, taskDescWb. Callers get an instance from inflate, which
 * creates the tree and forwards its root, or from bind on an existing tree. bind checks
 * sectionRcv, taskDescWb and taskRcv in that order and throws a NullPointerException naming the
 * first id it cannot find, so a returned binding always holds all three views.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class FragmentCourseSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sectionRcv;

  @NonNull
  public final WebView taskDescWb;

  @NonNull
  public final RecyclerView taskRcv;

  private FragmentCourseSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sectionRcv, @NonNull WebView taskDescWb, @NonNull RecyclerView taskRcv) {
    this.rootView = rootView;
    this.sectionRcv = sectionRcv;
    this.taskDescWb = taskDescWb;
    this.taskRcv = taskRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; when attachment is requested it is a separate addView call
    // on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_course_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseSectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If, for example, taskDescWb is missing, the break leaves id at R.id.taskDescWb and taskRcv
    // is never looked up, so only the first gap is reported.
    missingId: {
      id = R.id.sectionRcv;
      RecyclerView sectionRcv = ViewBindings.findChildViewById(rootView, id);
      if (sectionRcv == null) {
        break missingId;
      }

      id = R.id.taskDescWb;
      WebView taskDescWb = ViewBindings.findChildViewById(rootView, id);
      if (taskDescWb == null) {
        break missingId;
      }

      id = R.id.taskRcv;
      RecyclerView taskRcv = ViewBindings.findChildViewById(rootView, id);
      if (taskRcv == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three lookups pass, so a wrong root type
      // shows up as ClassCastException rather than as a missing-view error.
      return new FragmentCourseSectionBinding((ConstraintLayout) rootView, sectionRcv, taskDescWb,
          taskRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
