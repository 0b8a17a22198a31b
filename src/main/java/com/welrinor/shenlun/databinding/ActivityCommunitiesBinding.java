/*
 * Holds typed references to the views of layout activity_communities: a LinearLayout root with a
 * RecyclerView, one TextView and eight ImageViews. Both inflate overloads funnel into bind. bind
 * searches ten ids in a fixed order and either passes all ten views to the private constructor or
 * throws with the resource name of the first id not found. Fields are final and set once, so a
 * binding never holds a partly bound layout.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivityCommunitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView dataRcv;

  @NonNull
  public final ImageView rightAImv;

  @NonNull
  public final TextView rightATv;

  @NonNull
  public final ImageView rightBImv;

  @NonNull
  public final ImageView rightCImv;

  @NonNull
  public final ImageView rightDImv;

  @NonNull
  public final ImageView rightEImv;

  @NonNull
  public final ImageView rightFImv;

  @NonNull
  public final ImageView rightGImv;

  @NonNull
  public final ImageView rightHImv;

  /**
   * Only bind calls this, after all ten lookups returned non-null. Argument order must match the
   * call in bind, since neighbouring ImageView parameters share a type and a swap would still
   * compile.
   */
  private ActivityCommunitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView dataRcv, @NonNull ImageView rightAImv, @NonNull TextView rightATv,
      @NonNull ImageView rightBImv, @NonNull ImageView rightCImv, @NonNull ImageView rightDImv,
      @NonNull ImageView rightEImv, @NonNull ImageView rightFImv, @NonNull ImageView rightGImv,
      @NonNull ImageView rightHImv) {
    this.rootView = rootView;
    this.dataRcv = dataRcv;
    this.rightAImv = rightAImv;
    this.rightATv = rightATv;
    this.rightBImv = rightBImv;
    this.rightCImv = rightCImv;
    this.rightDImv = rightDImv;
    this.rightEImv = rightEImv;
    this.rightFImv = rightFImv;
    this.rightGImv = rightGImv;
    this.rightHImv = rightHImv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which bind
    // needs, and a non-null parent still provides layout parameters. With attachToParent true the
    // root is added by hand, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunitiesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step records its id before the search, so on a break id already names the view that
    // failed.
    missingId: {
      id = R.id.dataRcv;
      RecyclerView dataRcv = ViewBindings.findChildViewById(rootView, R.id.dataRcv);
      if (dataRcv == null) {
        break missingId;
      }

      id = R.id.rightAImv;
      ImageView rightAImv = ViewBindings.findChildViewById(rootView, R.id.rightAImv);
      if (rightAImv == null) {
        break missingId;
      }

      id = R.id.rightATv;
      TextView rightATv = ViewBindings.findChildViewById(rootView, R.id.rightATv);
      if (rightATv == null) {
        break missingId;
      }

      id = R.id.rightBImv;
      ImageView rightBImv = ViewBindings.findChildViewById(rootView, R.id.rightBImv);
      if (rightBImv == null) {
        break missingId;
      }

      // Example: if rightCImv is absent, dataRcv, rightAImv, rightATv and rightBImv are found and
      // the fifth search fails. rightDImv through rightHImv are never searched.
      id = R.id.rightCImv;
      ImageView rightCImv = ViewBindings.findChildViewById(rootView, R.id.rightCImv);
      if (rightCImv == null) {
        break missingId;
      }

      id = R.id.rightDImv;
      ImageView rightDImv = ViewBindings.findChildViewById(rootView, R.id.rightDImv);
      if (rightDImv == null) {
        break missingId;
      }

      id = R.id.rightEImv;
      ImageView rightEImv = ViewBindings.findChildViewById(rootView, R.id.rightEImv);
      if (rightEImv == null) {
        break missingId;
      }

      id = R.id.rightFImv;
      ImageView rightFImv = ViewBindings.findChildViewById(rootView, R.id.rightFImv);
      if (rightFImv == null) {
        break missingId;
      }

      id = R.id.rightGImv;
      ImageView rightGImv = ViewBindings.findChildViewById(rootView, R.id.rightGImv);
      if (rightGImv == null) {
        break missingId;
      }

      id = R.id.rightHImv;
      ImageView rightHImv = ViewBindings.findChildViewById(rootView, R.id.rightHImv);
      if (rightHImv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivityCommunitiesBinding((LinearLayout) rootView, dataRcv, rightAImv, rightATv,
          rightBImv, rightCImv, rightDImv, rightEImv, rightFImv, rightGImv, rightHImv);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so the
    // message reads as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
