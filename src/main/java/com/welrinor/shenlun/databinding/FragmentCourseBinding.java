/*
 * Gives typed access to the views of the fragment_course layout under its LinearLayout root. The
 * views include four RecyclerViews, search and top ConstraintLayouts, image and text views, a
 * SmartRefreshLayout, and an included subtree held as a nested ViewEmptyBinding. Both inflate
 * overloads end in bind. bind resolves the children by ID in a fixed order and builds the object
 * only when every one is found. Otherwise it throws, naming the first missing ID.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class FragmentCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryRcv;

  @NonNull
  public final RecyclerView childCategoryRcv;

  @NonNull
  public final RecyclerView courseRcv;

  /**
   * This holds the nested binding for the included subtree, not a View. Reach its views through
   * the nested binding's own fields; its root is the view found under R.id.empty.
   */
  @NonNull
  public final ViewEmptyBinding empty;

  @NonNull
  public final TextView inputEdt;

  @NonNull
  public final ImageView myCourseImv;

  @NonNull
  public final ImageView myOrderImv;

  @NonNull
  public final SmartRefreshLayout refreshLay;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  @NonNull
  public final RecyclerView sortRcv;

  @NonNull
  public final ConstraintLayout topLay;

  /**
   * Only bind calls this. Arguments are positional and several share a type, so their order must
   * match the final call in bind.
   */
  private FragmentCourseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryRcv, @NonNull RecyclerView childCategoryRcv,
      @NonNull RecyclerView courseRcv, @NonNull ViewEmptyBinding empty,
      @NonNull TextView inputEdt, @NonNull ImageView myCourseImv, @NonNull ImageView myOrderImv,
      @NonNull SmartRefreshLayout refreshLay, @NonNull ImageView searchIconImv,
      @NonNull ConstraintLayout searchLay, @NonNull RecyclerView sortRcv,
      @NonNull ConstraintLayout topLay) {
    this.rootView = rootView;
    this.categoryRcv = categoryRcv;
    this.childCategoryRcv = childCategoryRcv;
    this.courseRcv = courseRcv;
    this.empty = empty;
    this.inputEdt = inputEdt;
    this.myCourseImv = myCourseImv;
    this.myOrderImv = myOrderImv;
    this.refreshLay = refreshLay;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
    this.sortRcv = sortRcv;
    this.topLay = topLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; attaching is done separately below. That
    // means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view's ID.
    int id;
    missingId: {
      // Each step overwrites id before it looks, so on an early exit id names the first view that
      // was not found.
      id = R.id.categoryRcv;
      RecyclerView categoryRcv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRcv == null) {
        break missingId;
      }

      id = R.id.childCategoryRcv;
      RecyclerView childCategoryRcv = ViewBindings.findChildViewById(rootView, id);
      if (childCategoryRcv == null) {
        break missingId;
      }

      id = R.id.courseRcv;
      RecyclerView courseRcv = ViewBindings.findChildViewById(rootView, id);
      if (courseRcv == null) {
        break missingId;
      }

      id = R.id.empty;
      // The included view is fetched as a plain View because it is immediately wrapped in its own
      // binding type rather than stored directly.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // This wrapping happens before inputEdt and the later views are looked up. If this call
      // throws, bind stops there and the remaining IDs are never checked.
      ViewEmptyBinding binding_empty = ViewEmptyBinding.bind(empty);

      id = R.id.inputEdt;
      TextView inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.myCourseImv;
      ImageView myCourseImv = ViewBindings.findChildViewById(rootView, id);
      if (myCourseImv == null) {
        break missingId;
      }

      id = R.id.myOrderImv;
      ImageView myOrderImv = ViewBindings.findChildViewById(rootView, id);
      if (myOrderImv == null) {
        break missingId;
      }

      id = R.id.refreshLay;
      SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
      if (refreshLay == null) {
        break missingId;
      }

      id = R.id.searchIconImv;
      ImageView searchIconImv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.sortRcv;
      RecyclerView sortRcv = ViewBindings.findChildViewById(rootView, id);
      if (sortRcv == null) {
        break missingId;
      }

      id = R.id.topLay;
      ConstraintLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. rootView must be the layout's LinearLayout root,
      // or this cast throws ClassCastException.
      return new FragmentCourseBinding((LinearLayout) rootView, categoryRcv, childCategoryRcv,
          courseRcv, binding_empty, inputEdt, myCourseImv, myOrderImv, refreshLay, searchIconImv,
          searchLay, sortRcv, topLay);
    }
    // Only reached through a break. The numeric id is turned into its resource name so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
