/*
 * Binds the activity_publish_clockin layout. Either inflate method inflates the layout and hands
 * the tree to bind. bind then looks up four required children in a fixed order before calling the
 * private constructor. When a lookup returns null, bind throws a NullPointerException naming that
 * id, so every field of a returned instance is non-null. The root must be a LinearLayout, or the
 * final cast fails.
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

public final class ActivityPublishClockinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final EditText edtContent;

  @NonNull
  public final RecyclerView rvPublishPic;

  @NonNull
  public final TextView tvPublish;

  private ActivityPublishClockinBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull EditText edtContent, @NonNull RecyclerView rvPublishPic,
      @NonNull TextView tvPublish) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.edtContent = edtContent;
    this.rvPublishPic = rvPublishPic;
    this.tvPublish = tvPublish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishClockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the layout's root comes back rather than parent;
    // attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_publish_clockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishClockinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.cancelTv;
      TextView cancelTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelTv == null) {
        break missingId;
      }

      // The ids edt_content, rv_publish_pic and tv_publish are also looked up by
      // ActivityPublishTalkBinding. The search covers only rootView's own descendants, so the
      // other layout's views are never matched.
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

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. If several views are missing, cancelTv,
      // checked first, is the one reported.
      return new ActivityPublishClockinBinding((LinearLayout) rootView, cancelTv, edtContent,
          rvPublishPic, tvPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
