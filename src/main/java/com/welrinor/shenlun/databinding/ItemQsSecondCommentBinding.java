/*
 * Binds the single text view of the item_qs_second_comment layout, whose root is a LinearLayout.
 * Both inflate overloads build the view tree and pass it to bind, which looks the view up by id
 * and wraps the root and that view in a new instance. bind also accepts a view inflated elsewhere.
 * Nothing is cached, so every call returns a fresh binding.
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

/**
 * Holds the text of item_qs_second_comment.
 */
public final class ItemQsSecondCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSecondCommentContent;

  /**
   * Private: instances come only from bind after the view was found, so the field is never null.
   */
  private ItemQsSecondCommentBinding(@NonNull LinearLayout rootView,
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
  public static ItemQsSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQsSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done below when asked for, and
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_qs_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQsSecondCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first view that is missing is reported by name.
    int id;
    missingId: {
      id = R.id.tv_second_comment_content;
      TextView tvSecondCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondCommentContent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ItemQsSecondCommentBinding((LinearLayout) rootView, tvSecondCommentContent);
    }
    // The id still holds the lookup that failed; getResourceName turns it into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
