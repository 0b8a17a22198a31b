/*
 * Gives typed access to the fragment_article layout: a ConstraintLayout root holding a
 * RecyclerView and a SmartRefreshLayout. Both inflate overloads end in bind. bind resolves the two
 * children by ID, articleRcv first, and builds the object only when both are found, so a returned
 * instance never holds a null view.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class FragmentArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView articleRcv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  private FragmentArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView articleRcv, @NonNull SmartRefreshLayout refreshLay) {
    this.rootView = rootView;
    this.articleRcv = articleRcv;
    this.refreshLay = refreshLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can resolve the root's layout params; adding the view
    // is left to the next step. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      id = R.id.articleRcv;
      // findChildViewById searches only below rootView, never rootView itself. A root that is not
      // a ViewGroup finds nothing, so the error names articleRcv, the first ID tried.
      RecyclerView articleRcv = ViewBindings.findChildViewById(rootView, id);
      if (articleRcv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. rootView must be the ConstraintLayout root of
      // the layout, or this cast throws ClassCastException.
      return new FragmentArticleBinding((ConstraintLayout) rootView, articleRcv, refreshLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
