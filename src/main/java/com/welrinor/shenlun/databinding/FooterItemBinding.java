/*
 * Gives typed access to the footer_item layout: its LinearLayout root and the single TextView
 * tv_loadmore. Instances come from inflate, which inflates the layout and then delegates, or from
 * bind on an existing tree. Both paths end in a single checked lookup.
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

import com.welrinor.shenlun.R;

public final class FooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLoadmore;

  private FooterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLoadmore) {
    this.rootView = rootView;
    this.tvLoadmore = tvLoadmore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tv_loadmore;
      TextView tvLoadmore = rootView.findViewById(id);
      // A null result means the tree lacks tv_loadmore. Breaking out skips construction and
      // reaches the throw below.
      if (tvLoadmore == null) {
        break missingId;
      }

      return new FooterItemBinding((LinearLayout) rootView, tvLoadmore);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
