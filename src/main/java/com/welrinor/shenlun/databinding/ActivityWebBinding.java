/*
 * Wraps activity_web so its TitleBar and WebView are reached through typed fields. inflate turns
 * the layout into a view tree and calls bind. bind looks up titleBar first and webView second
 * under the root, and the private constructor receives them only when both are found. Otherwise
 * the first missing id is named in a NullPointerException.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

/**
 * Holds the title bar and web view of activity_web; both are non-null once bind returns.
 */
public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the app's TitleBar; a view under this id of another class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  /**
   * The WebView is only located here; nothing in this class configures it or loads content.
   */
  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull TitleBar titleBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves attaching the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    // Attaching happens before bind, so a missing view is reported after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        // If titleBar is missing, webView is not searched for, and titleBar alone is reported.
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityWebBinding((LinearLayout) rootView, titleBar, webView);
    }
    // id holds whichever of R.id.titleBar or R.id.webView failed, turned here into its
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
