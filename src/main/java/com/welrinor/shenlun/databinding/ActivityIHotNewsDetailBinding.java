/*
 * Maps the hot-news detail layout onto typed fields: a title TextView, a CompatWebView, a comment
 * RecyclerView inside a SmartRefreshLayout, an EditText, several image buttons and containers, a
 * NestedScrollView, and three nested bindings for included layouts. inflate builds the layout
 * detached, attaches it to a parent only on request and passes the root to bind. bind looks up
 * each required view in field order and throws at the first absent one, so a returned holder has
 * no null fields.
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

public final class ActivityIHotNewsDetailBinding implements ViewBinding {
  /**
   * The root is the only view bind does not look up by id; it comes from a cast of the view given
   * to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final RecyclerView commentRcv;

  @NonNull
  public final SmartRefreshLayout commentRefreshLay;

  @NonNull
  public final CompatWebView contentWeb;

  @NonNull
  public final ImageView downloadImv;

  @NonNull
  public final ImageView filterImv;

  @NonNull
  public final TextView filterTv;

  /**
   * Nested binding made from the view whose id is include, not a View itself. Its children are
   * reached through its own fields.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final LayoutShareBottomBinding includeShareBottom;

  /**
   * Together with includeShareBottom, this wraps one of the two included share layouts, each in
   * its own binding.
   */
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

  /**
   * The constructor is private and every argument is positional, so the argument order in bind's
   * return must match this list exactly. Many parameters share a type, such as the ImageViews and
   * TextViews, so a swap would still compile.
   */
  private ActivityIHotNewsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTitleTv, @NonNull RecyclerView commentRcv,
      @NonNull SmartRefreshLayout commentRefreshLay, @NonNull CompatWebView contentWeb,
      @NonNull ImageView downloadImv, @NonNull ImageView filterImv, @NonNull TextView filterTv,
      @NonNull LayoutNoDataBinding include, @NonNull LayoutShareBottomBinding includeShareBottom,
      @NonNull LayoutShareTopBinding includeShareTop, @NonNull EditText inputEdt,
      @NonNull TextView likeCountTv, @NonNull ImageView likeImv, @NonNull ConstraintLayout likeLay,
      @NonNull LinearLayout llComment, @NonNull FrameLayout noCommentsLay,
      @NonNull TextView publishTv, @NonNull LinearLayout replyLay,
      @NonNull NestedScrollView scrollView, @NonNull ImageView shareImv,
      @NonNull FrameLayout toTopLay) {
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
    this.noCommentsLay = noCommentsLay;
    this.publishTv = publishTv;
    this.replyLay = replyLay;
    this.scrollView = scrollView;
    this.shareImv = shareImv;
    this.toTopLay = toTopLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIHotNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIHotNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. A true attachToParent with a null parent
    // fails at addView just below.
    View root = inflater.inflate(R.layout.activity_i_hot_news_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIHotNewsDetailBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing view for the error message.
    int id;
    // A missing view breaks straight to the throw, with id still holding its resource id. Example:
    // if contentWeb is absent, the lookups for downloadImv and everything after it never run, and
    // the message names contentWeb.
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

      // The three included layouts are found by their include ids and each is bound right away, in
      // the same order as the fields.
      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      // These include ids are snake_case (include_share_bottom, include_share_top), while the
      // fields are camelCase; search layouts by the R.id name.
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

      // The id here is ll_comment, but the field is llComment.
      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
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

      // This cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException, not the missing-view exception.
      return new ActivityIHotNewsDetailBinding((LinearLayout) rootView, articleTitleTv, commentRcv,
          commentRefreshLay, contentWeb, downloadImv, filterImv, filterTv, binding_include,
          binding_includeShareBottom, binding_includeShareTop, inputEdt, likeCountTv, likeImv,
          likeLay, llComment, noCommentsLay, publishTv, replyLay, scrollView, shareImv, toTopLay);
    }
    // Execution gets here only through a break. The resource name has the package:type/entry form,
    // for example ending in "id/toTopLay" when that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
