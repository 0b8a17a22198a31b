/*
 * Inflates R.layout.activity_article_detail and binds six required children to final fields: a
 * title TextView, a WebView, two ImageViews, a plain View and a TitleBar. The inflate overloads
 * feed bind, which checks the children in declaration order and stops at the first missing one. A
 * returned binding therefore has every field set.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleTitleTv;

  @NonNull
  public final WebView contentWb;

  @NonNull
  public final ImageView likeImv;

  /**
   * This field is bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView shareImv;

  @NonNull
  public final TitleBar titleBar;

  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleTitleTv, @NonNull WebView contentWb, @NonNull ImageView likeImv,
      @NonNull View lineView, @NonNull ImageView shareImv, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.articleTitleTv = articleTitleTv;
    this.contentWb = contentWb;
    this.likeImv = likeImv;
    this.lineView = lineView;
    this.shareImv = shareImv;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never passed as the attach target here; attaching happens below only when
    // asked for, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.articleTitleTv;
      TextView articleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (articleTitleTv == null) {
        break missingId;
      }

      id = R.id.contentWb;
      WebView contentWb = ViewBindings.findChildViewById(rootView, id);
      if (contentWb == null) {
        break missingId;
      }

      id = R.id.likeImv;
      ImageView likeImv = ViewBindings.findChildViewById(rootView, id);
      if (likeImv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.shareImv;
      ImageView shareImv = ViewBindings.findChildViewById(rootView, id);
      if (shareImv == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The arguments follow the constructor's order. likeImv and shareImv are both ImageViews, so
      // swapping them would compile but bind each field to the other view.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, articleTitleTv, contentWb,
          likeImv, lineView, shareImv, titleBar);
    }
    // When the block is left by break, id holds the id of the lookup that failed, so the message
    // names that view and no earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
