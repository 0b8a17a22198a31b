/*
 * Binds a comment list item: a LinearLayout root that contains an included sub-layout, a
 * LinearLayout, a RecyclerView and a TextView. bind finds the include's view and wraps it with
 * LayoutTalkCommentItemBinding.bind before checking the other three ids. The first missing id ends
 * the search with a NullPointerException naming it. The resulting binding exposes the nested
 * binding as include, beside the directly found views.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemRvTalkCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds whatever LayoutTalkCommentItemBinding.bind returned for the view found under
   * R.id.include.
   */
  @NonNull
  public final LayoutTalkCommentItemBinding include;

  @NonNull
  public final LinearLayout llSecondComment;

  @NonNull
  public final RecyclerView rvSecondComment;

  @NonNull
  public final TextView tvAll;

  private ItemRvTalkCommentBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTalkCommentItemBinding include, @NonNull LinearLayout llSecondComment,
      @NonNull RecyclerView rvSecondComment, @NonNull TextView tvAll) {
    this.rootView = rootView;
    this.include = include;
    this.llSecondComment = llSecondComment;
    this.rvSecondComment = rvSecondComment;
    this.tvAll = tvAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvTalkCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvTalkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attach stays false, and addView runs only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rv_talk_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvTalkCommentBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.include;
      // Found as a plain View, because here it only feeds the nested bind call below.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs before ll_second_comment and later ids are checked. Any exception it
      // throws propagates from here, ahead of a missing-id error for those views.
      LayoutTalkCommentItemBinding binding_include = LayoutTalkCommentItemBinding.bind(include);

      id = R.id.ll_second_comment;
      LinearLayout llSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (llSecondComment == null) {
        break missingId;
      }

      id = R.id.rv_second_comment;
      RecyclerView rvSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondComment == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      // Reached only when the include and all three direct lookups succeeded.
      return new ItemRvTalkCommentBinding((LinearLayout) rootView, binding_include, llSecondComment,
          rvSecondComment, tvAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
