/*
 * Binds the views of the article detail layout to typed final fields, so callers reach each view
 * without repeated lookups. Both inflate methods end in bind, and callers can also pass an already
 * inflated root to bind directly. bind searches for every required id under the root in a fixed
 * order. It builds the instance only if all of them are found, and otherwise throws with the name
 * of the first id that was absent. Because every field is final, the references stay fixed for the
 * life of the binding.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.CompatWebView;
import com.welrinor.shenlun.widgets.CustomFrameLayout;

public final class ActivityArticleDetailAtivityBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy and the value of getRoot; bind casts the view it receives to
   * LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final RecyclerView commentRcv;

  @NonNull
  public final SmartRefreshLayout commentRefreshLay;

  /**
   * One of three CompatWebView fields here, alongside memoryWeb and mindMapWeb; each was found
   * under its own id, so they are separate views.
   */
  @NonNull
  public final CompatWebView contentWeb;

  @NonNull
  public final ImageView downloadImv;

  @NonNull
  public final ImageView filterImv;

  @NonNull
  public final TextView filterTv;

  /**
   * Holds the nested binding built from the included view rather than the view itself;
   * includeShareBottom and includeShareTop work the same way.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  @NonNull
  public final LayoutShareTopBinding includeShareTop;

  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final TextView likeCountTv;

  @NonNull
  public final ImageView likeImv;

  @NonNull
  public final ConstraintLayout likeLay;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout memoryHeadLay;

  @NonNull
  public final CompatWebView memoryWeb;

  @NonNull
  public final CompatWebView mindMapWeb;

  @NonNull
  public final LinearLayout mindmapHeadLay;

  @NonNull
  public final FrameLayout noCommentsLay;

  @NonNull
  public final TextView publishTv;

  @NonNull
  public final LinearLayout replyLay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView shareImv;

  @NonNull
  public final FrameLayout toTopLay;

  @NonNull
  public final CustomFrameLayout webLay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor itself does no checking.
   */
  private ActivityArticleDetailAtivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTitleTv, @NonNull RecyclerView commentRcv,
      @NonNull SmartRefreshLayout commentRefreshLay, @NonNull CompatWebView contentWeb,
      @NonNull ImageView downloadImv, @NonNull ImageView filterImv, @NonNull TextView filterTv,
      @NonNull LayoutNoDataBinding include, @NonNull LayoutShareBottomBinding includeShareBottom,
      @NonNull LayoutShareTopBinding includeShareTop, @NonNull EditText inputEdt,
      @NonNull TextView likeCountTv, @NonNull ImageView likeImv,
      @NonNull ConstraintLayout likeLay, @NonNull LinearLayout llComment,
      @NonNull LinearLayout memoryHeadLay, @NonNull CompatWebView memoryWeb,
      @NonNull CompatWebView mindMapWeb, @NonNull LinearLayout mindmapHeadLay,
      @NonNull FrameLayout noCommentsLay, @NonNull TextView publishTv,
      @NonNull LinearLayout replyLay, @NonNull NestedScrollView scrollView,
      @NonNull ImageView shareImv, @NonNull FrameLayout toTopLay,
      @NonNull CustomFrameLayout webLay) {
    this.rootView = rootView;
    this.articleTitleTv = articleTitleTv;
    this.commentRcv = commentRcv;
    this.commentRefreshLay = commentRefreshLay;
    this.contentWeb = contentWeb;
    this.downloadImv = downloadImv;
    this.filterImv = filterImv;
    this.filterTv = filterTv;
    this.include = include;
    this.includeShareBottom = includeShareBottom;
    this.includeShareTop = includeShareTop;
    this.inputEdt = inputEdt;
    this.likeCountTv = likeCountTv;
    this.likeImv = likeImv;
    this.likeLay = likeLay;
    this.llComment = llComment;
    this.memoryHeadLay = memoryHeadLay;
    this.memoryWeb = memoryWeb;
    this.mindMapWeb = mindMapWeb;
    this.mindmapHeadLay = mindmapHeadLay;
    this.noCommentsLay = noCommentsLay;
    this.publishTv = publishTv;
    this.replyLay = replyLay;
    this.scrollView = scrollView;
    this.shareImv = shareImv;
    this.toTopLay = toTopLay;
    this.webLay = webLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the inflated layout root and not
    // any parent it was attached to.
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailAtivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the layout parameters on the layout's root
    // element are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailAtivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true. Inflating with attach set would return the
    // parent rather than the layout root, and bind must search from the root.
    View root = inflater.inflate(R.layout.activity_article_detail_ativity, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, parent must be non-null
    // or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailAtivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned just before each findViewById, so at any break it holds the id that was just
    // searched. Checks run in the order below, so when several views are missing only the earliest
    // one is reported.
    missingId: {
      id = R.id.articleTitleTv;
      TextView articleTitleTv = rootView.findViewById(id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.commentRcv;
      RecyclerView commentRcv = rootView.findViewById(id);
      if (commentRcv == null) {
        break missingId;
      }

      id = R.id.commentRefreshLay;
      SmartRefreshLayout commentRefreshLay = rootView.findViewById(id);
      if (commentRefreshLay == null) {
        break missingId;
      }

      id = R.id.contentWeb;
      CompatWebView contentWeb = rootView.findViewById(id);
      if (contentWeb == null) {
        break missingId;
      }

      id = R.id.downloadImv;
      ImageView downloadImv = rootView.findViewById(id);
      if (downloadImv == null) {
        break missingId;
      }

      id = R.id.filterImv;
      ImageView filterImv = rootView.findViewById(id);
      if (filterImv == null) {
        break missingId;
      }

      id = R.id.filterTv;
      TextView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.include;
      // Included layouts are looked up as plain View, since the field keeps the binding built from
      // this view, not the view itself.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups. If
      // a later view is missing, this binding is simply dropped when the method throws.
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      id = R.id.include_share_bottom;
      View includeShareBottom = rootView.findViewById(id);
      if (includeShareBottom == null) {
        break missingId;
      }
      LayoutShareBottomBinding binding_includeShareBottom = LayoutShareBottomBinding.bind(includeShareBottom);

      id = R.id.include_share_top;
      View includeShareTop = rootView.findViewById(id);
      if (includeShareTop == null) {
        break missingId;
      }
      LayoutShareTopBinding binding_includeShareTop = LayoutShareTopBinding.bind(includeShareTop);

      id = R.id.inputEdt;
      EditText inputEdt = rootView.findViewById(id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.likeCountTv;
      TextView likeCountTv = rootView.findViewById(id);
      if (likeCountTv == null) {
        break missingId;
      }

      id = R.id.likeImv;
      ImageView likeImv = rootView.findViewById(id);
      if (likeImv == null) {
        break missingId;
      }

      id = R.id.likeLay;
      ConstraintLayout likeLay = rootView.findViewById(id);
      if (likeLay == null) {
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        break missingId;
      }

      id = R.id.memoryHeadLay;
      LinearLayout memoryHeadLay = rootView.findViewById(id);
      if (memoryHeadLay == null) {
        break missingId;
      }

      id = R.id.memoryWeb;
      CompatWebView memoryWeb = rootView.findViewById(id);
      if (memoryWeb == null) {
        break missingId;
      }

      id = R.id.mindMapWeb;
      CompatWebView mindMapWeb = rootView.findViewById(id);
      if (mindMapWeb == null) {
        break missingId;
      }

      id = R.id.mindmapHeadLay;
      LinearLayout mindmapHeadLay = rootView.findViewById(id);
      if (mindmapHeadLay == null) {
        break missingId;
      }

      id = R.id.noCommentsLay;
      FrameLayout noCommentsLay = rootView.findViewById(id);
      if (noCommentsLay == null) {
        break missingId;
      }

      id = R.id.publishTv;
      TextView publishTv = rootView.findViewById(id);
      if (publishTv == null) {
        break missingId;
      }

      id = R.id.replyLay;
      LinearLayout replyLay = rootView.findViewById(id);
      if (replyLay == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shareImv;
      ImageView shareImv = rootView.findViewById(id);
      if (shareImv == null) {
        break missingId;
      }

      id = R.id.toTopLay;
      FrameLayout toTopLay = rootView.findViewById(id);
      if (toTopLay == null) {
        break missingId;
      }

      id = R.id.webLay;
      CustomFrameLayout webLay = rootView.findViewById(id);
      if (webLay == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view. The cast throws ClassCastException if
      // the root passed to bind is not a LinearLayout.
      return new ActivityArticleDetailAtivityBinding((LinearLayout) rootView, articleTitleTv,
          commentRcv, commentRefreshLay, contentWeb, downloadImv, filterImv, filterTv,
          binding_include, binding_includeShareBottom, binding_includeShareTop, inputEdt,
          likeCountTv, likeImv, likeLay, llComment, memoryHeadLay, memoryWeb, mindMapWeb,
          mindmapHeadLay, noCommentsLay, publishTv, replyLay, scrollView, shareImv, toTopLay,
          webLay);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if webLay
    // were absent, the name would end in id/webLay, so the message names the view by its layout id
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw means a layout lacking any required id fails on the first bind, rather than later
    // wherever the missing view would have been used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
