/*
 * Binds the fragment_course_recs layout, whose ConstraintLayout root holds one required
 * RecyclerView, recsRcv. inflate creates the view tree and passes its root to bind, and bind looks
 * up recsRcv and then either returns a binding with both views or throws a NullPointerException
 * that names the missing id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class FragmentCourseRecsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recsRcv;

  private FragmentCourseRecsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recsRcv) {
    this.rootView = rootView;
    this.recsRcv = recsRcv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseRecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseRecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned View is the layout root, then attaches it only on request;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_course_recs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseRecsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recsRcv;
      RecyclerView recsRcv = ViewBindings.findChildViewById(rootView, id);
      if (recsRcv == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentCourseRecsBinding((ConstraintLayout) rootView, recsRcv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
