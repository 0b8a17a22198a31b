/*
 * Binds the activity_publish_talk layout. The inflate methods inflate it without attaching it
 * through the inflater, add the root to parent when asked, and then call bind. bind finds four
 * required children in a fixed order and builds the instance through the private constructor. The
 * first id that yields null is reported in a NullPointerException, so every field of a returned
 * instance is non-null.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

public final class ActivityPublishTalkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView rvPublishPic;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPublish;

  private ActivityPublishTalkBinding(@NonNull LinearLayout rootView, @NonNull EditText edtContent,
      @NonNull RecyclerView rvPublishPic, @NonNull TitleBar titleBar,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.edtContent = edtContent;
    this.rvPublishPic = rvPublishPic;
    this.titleBar = titleBar;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_publish_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTalkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.edt_content;
      EditText edtContent = ViewBindings.findChildViewById(rootView, id);
      if (edtContent == null) {
        break missingId;
      }

      id = R.id.rv_publish_pic;
      RecyclerView rvPublishPic = ViewBindings.findChildViewById(rootView, id);
      if (rvPublishPic == null) {
        break missingId;
      }

      id = R.id.titleBar;
      // TitleBar is a view class from this project. The assignment casts the found view to it, so
      // a view of another class at titleBar ends in ClassCastException rather than the missing-id
      // exception.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Reached only when edt_content, rv_publish_pic, titleBar and tv_publish were all found. The
      // root must also be a LinearLayout for this cast to pass.
      return new ActivityPublishTalkBinding((LinearLayout) rootView, edtContent, rvPublishPic,
          titleBar, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
