/*
 * Holds typed references to the eight child views of the item_discover_recs_thread layout, among
 * them a RecyclerView, together with its ConstraintLayout root. Each inflate overload builds the
 * view and passes it to bind. bind looks up each child by ID in a fixed order and constructs the
 * object only when all eight are present.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

/**
 * Only stores the views. No adapter, layout manager or text is set here, so the caller must
 * configure picRcv and fill the text views after binding.
 */
public final class ItemDiscoverRecsThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatarImv;

  @NonNull
  public final TextView forwardTv;

  @NonNull
  public final TextView likeTv;

  @NonNull
  public final TextView nameTv;

  /**
   * A nested RecyclerView. Setting its adapter and layout manager is left to the code that uses
   * this binding.
   */
  @NonNull
  public final RecyclerView picRcv;

  @NonNull
  public final TextView replayTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  private ItemDiscoverRecsThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatarImv, @NonNull TextView forwardTv, @NonNull TextView likeTv,
      @NonNull TextView nameTv, @NonNull RecyclerView picRcv, @NonNull TextView replayTv,
      @NonNull TextView timeTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.avatarImv = avatarImv;
    this.forwardTv = forwardTv;
    this.likeTv = likeTv;
    this.nameTv = nameTv;
    this.picRcv = picRcv;
    this.replayTv = replayTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscoverRecsThreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscoverRecsThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root rather than the parent.
    // The parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_discover_recs_thread, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout with all eight IDs among its descendants. Any that is
   * missing throws NullPointerException.
   */
  @NonNull
  public static ItemDiscoverRecsThreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Sets id before each lookup, so a break reports the first absent view. For example, if
      // avatarImv, forwardTv, likeTv and nameTv are found but picRcv is not, id is R.id.picRcv and
      // the last three lookups are skipped.
      id = R.id.avatarImv;
      ShapeableImageView avatarImv = ViewBindings.findChildViewById(rootView, id);
      if (avatarImv == null) {
        break missingId;
      }

      id = R.id.forwardTv;
      TextView forwardTv = ViewBindings.findChildViewById(rootView, id);
      if (forwardTv == null) {
        break missingId;
      }

      id = R.id.likeTv;
      TextView likeTv = ViewBindings.findChildViewById(rootView, id);
      if (likeTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById is generic, so the result is assigned as a RecyclerView
      // without an explicit cast. A view of another type under this ID would fail the assignment
      // with ClassCastException.
      id = R.id.picRcv;
      RecyclerView picRcv = ViewBindings.findChildViewById(rootView, id);
      if (picRcv == null) {
        break missingId;
      }

      id = R.id.replayTv;
      TextView replayTv = ViewBindings.findChildViewById(rootView, id);
      if (replayTv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast happens last.
      return new ItemDiscoverRecsThreadBinding((ConstraintLayout) rootView, avatarImv, forwardTv,
          likeTv, nameTv, picRcv, replayTv, timeTv, titleTv);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
