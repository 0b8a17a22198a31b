/*
 * Builds typed references to the views of the activity_search_result layout, either by inflating
 * that layout or by binding an existing view tree. Both inflate overloads end in bind. bind looks
 * up every required id in a fixed order and wraps the nested empty view in its own
 * ViewEmptyBinding. Only after every lookup succeeds does it call the private constructor, which
 * stores each reference in a final field. The first id that cannot be found stops the lookups and
 * raises a NullPointerException naming that id, so a binding object never holds a missing view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * The view fields fall into five groups, prefixed article, clockIn, course, live and qs. Each
 * group has the same eight suffixes: ContentLay, Imv, Lay, LineTv, MoreTv, Rcv, Tv and ViewMoreTv.
 * The remaining fields belong to the search bar, the scroll container and the empty state.
 */
public final class ActivitySearchResultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed LinearLayout because bind casts the
   * given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout articleContentLay;

  @NonNull
  public final ImageView articleImv;

  @NonNull
  public final ConstraintLayout articleLay;

  /**
   * Declared as a plain View, not a TextView, despite the suffix. bind looks it up as View, so
   * only View methods are available here. The same holds for the other four LineTv fields.
   */
  @NonNull
  public final View articleLineTv;

  @NonNull
  public final TextView articleMoreTv;

  @NonNull
  public final RecyclerView articleRcv;

  @NonNull
  public final TextView articleTv;

  @NonNull
  public final TextView articleViewMoreTv;

  @NonNull
  public final ImageView backImv;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final LinearLayout clockInContentLay;

  @NonNull
  public final ImageView clockInImv;

  @NonNull
  public final ConstraintLayout clockInLay;

  @NonNull
  public final View clockInLineTv;

  @NonNull
  public final TextView clockInMoreTv;

  @NonNull
  public final RecyclerView clockInRcv;

  @NonNull
  public final TextView clockInTv;

  @NonNull
  public final TextView clockInViewMoreTv;

  @NonNull
  public final LinearLayout courseContentLay;

  @NonNull
  public final ImageView courseImv;

  @NonNull
  public final ConstraintLayout courseLay;

  @NonNull
  public final View courseLineTv;

  @NonNull
  public final TextView courseMoreTv;

  @NonNull
  public final RecyclerView courseRcv;

  @NonNull
  public final TextView courseTv;

  @NonNull
  public final TextView courseViewMoreTv;

  /**
   * A nested binding rather than a View. Its root is the view with id empty, and the views inside
   * it are reached through this object.
   */
  @NonNull
  public final ViewEmptyBinding empty;

  /**
   * An EditText on this screen. The type-filtered search screen declares its inputEdt as a
   * TextView.
   */
  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final LinearLayout liveContentLay;

  @NonNull
  public final ImageView liveImv;

  @NonNull
  public final ConstraintLayout liveLay;

  @NonNull
  public final View liveLineTv;

  @NonNull
  public final TextView liveMoreTv;

  @NonNull
  public final RecyclerView liveRcv;

  @NonNull
  public final TextView liveTv;

  @NonNull
  public final TextView liveViewMoreTv;

  @NonNull
  public final LinearLayout qsContentLay;

  @NonNull
  public final ImageView qsImv;

  @NonNull
  public final ConstraintLayout qsLay;

  @NonNull
  public final View qsLineTv;

  @NonNull
  public final TextView qsMoreTv;

  @NonNull
  public final RecyclerView qsRcv;

  @NonNull
  public final TextView qsTv;

  @NonNull
  public final TextView qsViewMoreTv;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  private ActivitySearchResultBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout articleContentLay, @NonNull ImageView articleImv,
      @NonNull ConstraintLayout articleLay, @NonNull View articleLineTv,
      @NonNull TextView articleMoreTv, @NonNull RecyclerView articleRcv,
      @NonNull TextView articleTv, @NonNull TextView articleViewMoreTv,
      @NonNull ImageView backImv, @NonNull TextView cancelTv,
      @NonNull LinearLayout clockInContentLay, @NonNull ImageView clockInImv,
      @NonNull ConstraintLayout clockInLay, @NonNull View clockInLineTv,
      @NonNull TextView clockInMoreTv, @NonNull RecyclerView clockInRcv,
      @NonNull TextView clockInTv, @NonNull TextView clockInViewMoreTv,
      @NonNull LinearLayout courseContentLay, @NonNull ImageView courseImv,
      @NonNull ConstraintLayout courseLay, @NonNull View courseLineTv,
      @NonNull TextView courseMoreTv, @NonNull RecyclerView courseRcv, @NonNull TextView courseTv,
      @NonNull TextView courseViewMoreTv, @NonNull ViewEmptyBinding empty,
      @NonNull EditText inputEdt, @NonNull LinearLayout liveContentLay, @NonNull ImageView liveImv,
      @NonNull ConstraintLayout liveLay, @NonNull View liveLineTv, @NonNull TextView liveMoreTv,
      @NonNull RecyclerView liveRcv, @NonNull TextView liveTv, @NonNull TextView liveViewMoreTv,
      @NonNull LinearLayout qsContentLay, @NonNull ImageView qsImv, @NonNull ConstraintLayout qsLay,
      @NonNull View qsLineTv, @NonNull TextView qsMoreTv, @NonNull RecyclerView qsRcv,
      @NonNull TextView qsTv, @NonNull TextView qsViewMoreTv, @NonNull NestedScrollView scrollView,
      @NonNull ImageView searchIconImv, @NonNull ConstraintLayout searchLay) {
    this.rootView = rootView;
    this.articleContentLay = articleContentLay;
    this.articleImv = articleImv;
    this.articleLay = articleLay;
    this.articleLineTv = articleLineTv;
    this.articleMoreTv = articleMoreTv;
    this.articleRcv = articleRcv;
    this.articleTv = articleTv;
    this.articleViewMoreTv = articleViewMoreTv;
    this.backImv = backImv;
    this.cancelTv = cancelTv;
    this.clockInContentLay = clockInContentLay;
    this.clockInImv = clockInImv;
    this.clockInLay = clockInLay;
    this.clockInLineTv = clockInLineTv;
    this.clockInMoreTv = clockInMoreTv;
    this.clockInRcv = clockInRcv;
    this.clockInTv = clockInTv;
    this.clockInViewMoreTv = clockInViewMoreTv;
    this.courseContentLay = courseContentLay;
    this.courseImv = courseImv;
    this.courseLay = courseLay;
    this.courseLineTv = courseLineTv;
    this.courseMoreTv = courseMoreTv;
    this.courseRcv = courseRcv;
    this.courseTv = courseTv;
    this.courseViewMoreTv = courseViewMoreTv;
    this.empty = empty;
    this.inputEdt = inputEdt;
    this.liveContentLay = liveContentLay;
    this.liveImv = liveImv;
    this.liveLay = liveLay;
    this.liveLineTv = liveLineTv;
    this.liveMoreTv = liveMoreTv;
    this.liveRcv = liveRcv;
    this.liveTv = liveTv;
    this.liveViewMoreTv = liveViewMoreTv;
    this.qsContentLay = qsContentLay;
    this.qsImv = qsImv;
    this.qsLay = qsLay;
    this.qsLineTv = qsLineTv;
    this.qsMoreTv = qsMoreTv;
    this.qsRcv = qsRcv;
    this.qsTv = qsTv;
    this.qsViewMoreTv = qsViewMoreTv;
    this.scrollView = scrollView;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was passed to bind, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach. The root's layout_ attributes therefore get no
    // LayoutParams until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. With attach
    // set to true, LayoutInflater would return the parent, and bind would then search from the
    // wrong root.
    View root = inflater.inflate(R.layout.activity_search_result, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException after
    // inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries all of these ids, not only one created by inflate. The
   * view passed in must be a LinearLayout, but that cast happens only after every lookup has
   * succeeded.
   */
  @NonNull
  public static ActivitySearchResultBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The labeled block replaces one error branch per view. Each failed lookup breaks out here
    // with id still holding the id that was not found.
    missingId: {
      // Lookups run in declaration order, and the first missing id is the one reported. For
      // example, if both articleImv and qsRcv are absent, the error names articleImv and qsRcv is
      // never checked.
      id = R.id.articleContentLay;
      // findChildViewById is generic, and the result type is inferred from the local variable. A
      // view of an incompatible class under this id throws a ClassCastException at the assignment,
      // not the missing-view error below.
      LinearLayout articleContentLay = ViewBindings.findChildViewById(rootView, id);
      if (articleContentLay == null) {
        break missingId;
      }

      id = R.id.articleImv;
      ImageView articleImv = ViewBindings.findChildViewById(rootView, id);
      if (articleImv == null) {
        break missingId;
      }

      id = R.id.articleLay;
      ConstraintLayout articleLay = ViewBindings.findChildViewById(rootView, id);
      if (articleLay == null) {
        break missingId;
      }

      id = R.id.articleLineTv;
      // Looked up as View, so any view class under this id is accepted.
      View articleLineTv = ViewBindings.findChildViewById(rootView, id);
      if (articleLineTv == null) {
        break missingId;
      }

      id = R.id.articleMoreTv;
      TextView articleMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (articleMoreTv == null) {
        break missingId;
      }

      id = R.id.articleRcv;
      RecyclerView articleRcv = ViewBindings.findChildViewById(rootView, id);
      if (articleRcv == null) {
        break missingId;
      }

      id = R.id.articleTv;
      TextView articleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTv == null) {
        break missingId;
      }

      id = R.id.articleViewMoreTv;
      TextView articleViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (articleViewMoreTv == null) {
        break missingId;
      }

      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clockInContentLay;
      LinearLayout clockInContentLay = ViewBindings.findChildViewById(rootView, id);
      if (clockInContentLay == null) {
        break missingId;
      }

      id = R.id.clockInImv;
      ImageView clockInImv = ViewBindings.findChildViewById(rootView, id);
      if (clockInImv == null) {
        break missingId;
      }

      id = R.id.clockInLay;
      ConstraintLayout clockInLay = ViewBindings.findChildViewById(rootView, id);
      if (clockInLay == null) {
        break missingId;
      }

      id = R.id.clockInLineTv;
      View clockInLineTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInLineTv == null) {
        break missingId;
      }

      id = R.id.clockInMoreTv;
      TextView clockInMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInMoreTv == null) {
        break missingId;
      }

      id = R.id.clockInRcv;
      RecyclerView clockInRcv = ViewBindings.findChildViewById(rootView, id);
      if (clockInRcv == null) {
        break missingId;
      }

      id = R.id.clockInTv;
      TextView clockInTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTv == null) {
        break missingId;
      }

      id = R.id.clockInViewMoreTv;
      TextView clockInViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInViewMoreTv == null) {
        break missingId;
      }

      id = R.id.courseContentLay;
      LinearLayout courseContentLay = ViewBindings.findChildViewById(rootView, id);
      if (courseContentLay == null) {
        break missingId;
      }

      id = R.id.courseImv;
      ImageView courseImv = ViewBindings.findChildViewById(rootView, id);
      if (courseImv == null) {
        break missingId;
      }

      id = R.id.courseLay;
      ConstraintLayout courseLay = ViewBindings.findChildViewById(rootView, id);
      if (courseLay == null) {
        break missingId;
      }

      id = R.id.courseLineTv;
      View courseLineTv = ViewBindings.findChildViewById(rootView, id);
      if (courseLineTv == null) {
        break missingId;
      }

      id = R.id.courseMoreTv;
      TextView courseMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (courseMoreTv == null) {
        break missingId;
      }

      id = R.id.courseRcv;
      RecyclerView courseRcv = ViewBindings.findChildViewById(rootView, id);
      if (courseRcv == null) {
        break missingId;
      }

      id = R.id.courseTv;
      TextView courseTv = ViewBindings.findChildViewById(rootView, id);
      if (courseTv == null) {
        break missingId;
      }

      id = R.id.courseViewMoreTv;
      TextView courseViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (courseViewMoreTv == null) {
        break missingId;
      }

      id = R.id.empty;
      // Fetched as a plain View because it is handed to ViewEmptyBinding.bind rather than stored
      // directly.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Runs before inputEdt and the later ids are checked. Any exception thrown inside
      // ViewEmptyBinding.bind therefore surfaces ahead of a missing view further down the list.
      ViewEmptyBinding binding_empty = ViewEmptyBinding.bind(empty);

      id = R.id.inputEdt;
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.liveContentLay;
      LinearLayout liveContentLay = ViewBindings.findChildViewById(rootView, id);
      if (liveContentLay == null) {
        break missingId;
      }

      id = R.id.liveImv;
      ImageView liveImv = ViewBindings.findChildViewById(rootView, id);
      if (liveImv == null) {
        break missingId;
      }

      id = R.id.liveLay;
      ConstraintLayout liveLay = ViewBindings.findChildViewById(rootView, id);
      if (liveLay == null) {
        break missingId;
      }

      id = R.id.liveLineTv;
      View liveLineTv = ViewBindings.findChildViewById(rootView, id);
      if (liveLineTv == null) {
        break missingId;
      }

      id = R.id.liveMoreTv;
      TextView liveMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (liveMoreTv == null) {
        break missingId;
      }

      id = R.id.liveRcv;
      RecyclerView liveRcv = ViewBindings.findChildViewById(rootView, id);
      if (liveRcv == null) {
        break missingId;
      }

      id = R.id.liveTv;
      TextView liveTv = ViewBindings.findChildViewById(rootView, id);
      if (liveTv == null) {
        break missingId;
      }

      id = R.id.liveViewMoreTv;
      TextView liveViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (liveViewMoreTv == null) {
        break missingId;
      }

      id = R.id.qsContentLay;
      LinearLayout qsContentLay = ViewBindings.findChildViewById(rootView, id);
      if (qsContentLay == null) {
        break missingId;
      }

      id = R.id.qsImv;
      ImageView qsImv = ViewBindings.findChildViewById(rootView, id);
      if (qsImv == null) {
        break missingId;
      }

      id = R.id.qsLay;
      ConstraintLayout qsLay = ViewBindings.findChildViewById(rootView, id);
      if (qsLay == null) {
        break missingId;
      }

      id = R.id.qsLineTv;
      View qsLineTv = ViewBindings.findChildViewById(rootView, id);
      if (qsLineTv == null) {
        break missingId;
      }

      id = R.id.qsMoreTv;
      TextView qsMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (qsMoreTv == null) {
        break missingId;
      }

      id = R.id.qsRcv;
      RecyclerView qsRcv = ViewBindings.findChildViewById(rootView, id);
      if (qsRcv == null) {
        break missingId;
      }

      id = R.id.qsTv;
      TextView qsTv = ViewBindings.findChildViewById(rootView, id);
      if (qsTv == null) {
        break missingId;
      }

      id = R.id.qsViewMoreTv;
      TextView qsViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (qsViewMoreTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // The arguments must stay in constructor parameter order. Many of them share a type, such as
      // TextView or ImageView, so swapping two of them compiles and silently puts a view into the
      // wrong field.
      return new ActivitySearchResultBinding((LinearLayout) rootView, articleContentLay, articleImv,
          articleLay, articleLineTv, articleMoreTv, articleRcv, articleTv, articleViewMoreTv,
          backImv, cancelTv, clockInContentLay, clockInImv, clockInLay, clockInLineTv,
          clockInMoreTv, clockInRcv, clockInTv, clockInViewMoreTv, courseContentLay, courseImv,
          courseLay, courseLineTv, courseMoreTv, courseRcv, courseTv, courseViewMoreTv,
          binding_empty, inputEdt, liveContentLay, liveImv, liveLay, liveLineTv, liveMoreTv,
          liveRcv, liveTv, liveViewMoreTv, qsContentLay, qsImv, qsLay, qsLineTv, qsMoreTv, qsRcv,
          qsTv, qsViewMoreTv, scrollView, searchIconImv, searchLay);
    }
    // Reached only through a break, so id is always the id that failed to resolve. getResourceName
    // gives the package:type/entry form of that id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as a NullPointerException, so callers that want to handle a mismatched layout must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
