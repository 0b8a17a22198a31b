/*
 * Wraps the activity_grid_text layout in a typed binding whose only bound child is the
 * RecyclerView gridRcv. inflate builds the layout, and bind checks that gridRcv exists before
 * returning the binding.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivityGridTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gridRcv;

  private ActivityGridTextBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView gridRcv) {
    this.rootView = rootView;
    this.gridRcv = gridRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGridTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGridTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false resolves layout attributes without attaching.
    // Attaching happens through addView only when asked, and then the parent must not be null.
    View root = inflater.inflate(R.layout.activity_grid_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGridTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      id = R.id.gridRcv;
      RecyclerView gridRcv = ViewBindings.findChildViewById(rootView, id);
      if (gridRcv == null) {
        break missingId;
      }

      // Reached only when gridRcv was found. The root is cast to LinearLayout, which throws if the
      // layout's top element is of another type.
      return new ActivityGridTextBinding((LinearLayout) rootView, gridRcv);
    }
    // With a single lookup, id here is always R.id.gridRcv, which is turned into its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
