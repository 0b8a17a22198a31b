/*
 * Binds a search-result item whose LinearLayout root holds two TextViews, titleTv and viewCountTv.
 * Both inflate overloads inflate the layout and call bind. bind looks up the two ids in order and
 * returns the binding when both exist. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView viewCountTv;

  private ItemSearchResultBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv,
      @NonNull TextView viewCountTv) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.viewCountTv = viewCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so parent can provide layout params. addView then attaches only when
    // asked, and parent must be non-null for that.
    View root = inflater.inflate(R.layout.item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // titleTv is checked before viewCountTv, so if both are absent the error names titleTv.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.viewCountTv;
      TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
      if (viewCountTv == null) {
        break missingId;
      }

      // Reached only after both lookups succeeded. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemSearchResultBinding((LinearLayout) rootView, titleTv, viewCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
