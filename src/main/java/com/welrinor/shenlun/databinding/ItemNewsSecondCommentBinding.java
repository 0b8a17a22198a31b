/*
 * Inflates the item_news_second_comment layout and binds its root LinearLayout and the one
 * TextView inside it; bind throws, naming the id, if that TextView is not found.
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

public final class ItemNewsSecondCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecondCommentContent;

  private ItemNewsSecondCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvSecondCommentContent) {
    this.rootView = rootView;
    this.tvSecondCommentContent = tvSecondCommentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent; the caller must add it to a container itself if
    // that is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below instead of by the inflater, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsSecondCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // With a single lookup, a break here always leaves id equal to R.id.tv_second_comment_content,
    // so that is the only id this method can report.
    missingId: {
      id = R.id.tv_second_comment_content;
      TextView tvSecondCommentContent = rootView.findViewById(id);
      if (tvSecondCommentContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemNewsSecondCommentBinding((LinearLayout) rootView, tvSecondCommentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
