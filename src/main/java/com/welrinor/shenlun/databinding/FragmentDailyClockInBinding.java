/*
 * Binds the fragment_daily_clock_in layout: a LinearLayout root with one PullRefreshRecycleView
 * under the id rv. Both inflate overloads end in bind, the sole caller of the private constructor.
 * Every returned binding has therefore passed the lookup.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

public final class FragmentDailyClockInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PullRefreshRecycleView rv;

  private FragmentDailyClockInBinding(@NonNull LinearLayout rootView,
      @NonNull PullRefreshRecycleView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyClockInBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyClockInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_clock_in, parent, false);
    // Attaching is done here rather than by the inflater. With attachToParent true, parent must
    // not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyClockInBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rv;
      PullRefreshRecycleView rv = rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      return new FragmentDailyClockInBinding((LinearLayout) rootView, rv);
    }
    // Converts the failing int id into a resource name, so the exception text shows an id name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
