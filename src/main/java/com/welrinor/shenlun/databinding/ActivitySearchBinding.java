/*
 * Binds the search screen's views to typed fields. These include the query input, search history,
 * a type list and an included empty-state layout exposed as its own nested binding. inflate loads
 * the layout and passes its root to bind. bind checks twelve required children in a fixed order,
 * returning the full binding or throwing with the first absent id. Callers read the public fields
 * after one bind and use getRoot as the content view.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImv;

  /**
   * A nested binding for an included layout rather than a plain view. Its own children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final ViewEmptyBinding empty;

  @NonNull
  public final ImageView historyClearImv;

  @NonNull
  public final TextView historyHeadTv;

  @NonNull
  public final ConstraintLayout historyLay;

  @NonNull
  public final RecyclerView historyRcv;

  @NonNull
  public final EditText inputEdt;

  @NonNull
  public final ImageView searchIconImv;

  @NonNull
  public final ConstraintLayout searchLay;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final LinearLayout typeLay;

  @NonNull
  public final RecyclerView typeRcv;

  /**
   * Private, so instances exist only after bind has found every view and wrapped the included
   * layout. The parameter order mirrors the lookup order in bind.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView backImv,
      @NonNull ViewEmptyBinding empty, @NonNull ImageView historyClearImv,
      @NonNull TextView historyHeadTv, @NonNull ConstraintLayout historyLay,
      @NonNull RecyclerView historyRcv, @NonNull EditText inputEdt, @NonNull ImageView searchIconImv,
      @NonNull ConstraintLayout searchLay, @NonNull TextView searchTv,
      @NonNull LinearLayout typeLay, @NonNull RecyclerView typeRcv) {
    this.rootView = rootView;
    this.backImv = backImv;
    this.empty = empty;
    this.historyClearImv = historyClearImv;
    this.historyHeadTv = historyHeadTv;
    this.historyLay = historyLay;
    this.historyRcv = historyRcv;
    this.inputEdt = inputEdt;
    this.searchIconImv = searchIconImv;
    this.searchLay = searchLay;
    this.searchTv = searchTv;
    this.typeLay = typeLay;
    this.typeRcv = typeRcv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller later adds getRoot to a window or
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the root is added only by the explicit addView.
    // attachToParent true with a null parent throws a NullPointerException at that call.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that could not be found.
    int id;
    // Lookups run top to bottom and the first null leaves the block. If both searchTv and typeRcv
    // are missing, only searchTv is reported.
    missingId: {
      id = R.id.backImv;
      ImageView backImv = ViewBindings.findChildViewById(rootView, id);
      if (backImv == null) {
        break missingId;
      }

      id = R.id.empty;
      // The included layout is found as a generic View by its include id, before
      // ViewEmptyBinding.bind turns it into the nested binding.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }
      // Wrapping happens before the remaining lookups. When the include is present,
      // ViewEmptyBinding.bind has already been called even if a later view turns out missing.
      ViewEmptyBinding emptyBinding = ViewEmptyBinding.bind(empty);

      id = R.id.historyClearImv;
      ImageView historyClearImv = ViewBindings.findChildViewById(rootView, id);
      if (historyClearImv == null) {
        break missingId;
      }

      id = R.id.historyHeadTv;
      TextView historyHeadTv = ViewBindings.findChildViewById(rootView, id);
      if (historyHeadTv == null) {
        break missingId;
      }

      id = R.id.historyLay;
      ConstraintLayout historyLay = ViewBindings.findChildViewById(rootView, id);
      if (historyLay == null) {
        break missingId;
      }

      id = R.id.historyRcv;
      RecyclerView historyRcv = ViewBindings.findChildViewById(rootView, id);
      if (historyRcv == null) {
        break missingId;
      }

      id = R.id.inputEdt;
      EditText inputEdt = ViewBindings.findChildViewById(rootView, id);
      if (inputEdt == null) {
        break missingId;
      }

      id = R.id.searchIconImv;
      ImageView searchIconImv = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      ConstraintLayout searchLay = ViewBindings.findChildViewById(rootView, id);
      if (searchLay == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.typeLay;
      LinearLayout typeLay = ViewBindings.findChildViewById(rootView, id);
      if (typeLay == null) {
        break missingId;
      }

      id = R.id.typeRcv;
      RecyclerView typeRcv = ViewBindings.findChildViewById(rootView, id);
      if (typeRcv == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ActivitySearchBinding((LinearLayout) rootView, backImv, emptyBinding,
          historyClearImv, historyHeadTv, historyLay, historyRcv, inputEdt, searchIconImv,
          searchLay, searchTv, typeLay, typeRcv);
    }
    // Reached only through a break. id was assigned just before the lookup that returned null, so
    // the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
