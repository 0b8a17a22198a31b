/*
 * Binds a list item whose LinearLayout root contains one TextView under tv_second_comment_content.
 * Both inflate overloads inflate that layout and call bind. bind returns the binding when the
 * TextView is found, and otherwise throws a NullPointerException naming the id.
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

public final class ItemRvTalkSecondCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecondCommentContent;

  private ItemRvTalkSecondCommentBinding(@NonNull LinearLayout rootView,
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
  public static ItemRvTalkSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTalkSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation, and addView attaches afterwards only on request.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_talk_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTalkSecondCommentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.tv_second_comment_content;
      TextView tvSecondCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCommentContent == null) {
        break missingId;
      }

      // The only lookup succeeded. The root is cast to LinearLayout, which throws
      // ClassCastException for any other root class.
      return new ItemRvTalkSecondCommentBinding((LinearLayout) rootView, tvSecondCommentContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
