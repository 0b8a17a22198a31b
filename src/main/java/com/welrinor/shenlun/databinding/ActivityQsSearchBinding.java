/*
 * Binds the activity_qs_search layout: a search EditText and TextView, a history section (a
 * ConstraintLayout holding a title, a delete icon and a history list), a result RecyclerView, and
 * an included no-data section, under a LinearLayout root. The included section is wrapped in its
 * own LayoutNoDataBinding. Both inflate overloads finish in bind, which resolves each of the eight
 * children once and throws, naming the first missing ID.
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

import com.welrinor.shenlun.R;

public final class ActivityQsSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delImv;

  /**
   * The history container itself, kept as a field alongside historyRcv, historyTv and delImv so
   * the whole history section can be handled as one view.
   */
  @NonNull
  public final ConstraintLayout historyLay;

  @NonNull
  public final RecyclerView historyRcv;

  @NonNull
  public final TextView historyTv;

  /**
   * Nested binding made by LayoutNoDataBinding.bind from the included view with ID include.
   */
  @NonNull
  public final LayoutNoDataBinding include;

  @NonNull
  public final RecyclerView resultRcv;

  @NonNull
  public final EditText searchInputEdt;

  @NonNull
  public final TextView searchTv;

  private ActivityQsSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView delImv,
      @NonNull ConstraintLayout historyLay, @NonNull RecyclerView historyRcv,
      @NonNull TextView historyTv, @NonNull LayoutNoDataBinding include,
      @NonNull RecyclerView resultRcv, @NonNull EditText searchInputEdt,
      @NonNull TextView searchTv) {
    this.rootView = rootView;
    this.delImv = delImv;
    this.historyLay = historyLay;
    this.historyRcv = historyRcv;
    this.historyTv = historyTv;
    this.include = include;
    this.resultRcv = resultRcv;
    this.searchInputEdt = searchInputEdt;
    this.searchTv = searchTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the caller must place the detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than a parent; attachToParent
    // true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_qs_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQsSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so breaking out of this block leaves it naming the first
      // child not found. Searches stop at the first failure.
      id = R.id.delImv;
      ImageView delImv = rootView.findViewById(id);
      if (delImv == null) {
        break missingId;
      }

      id = R.id.historyLay;
      ConstraintLayout historyLay = rootView.findViewById(id);
      if (historyLay == null) {
        break missingId;
      }

      id = R.id.historyRcv;
      RecyclerView historyRcv = rootView.findViewById(id);
      if (historyRcv == null) {
        break missingId;
      }

      id = R.id.historyTv;
      TextView historyTv = rootView.findViewById(id);
      if (historyTv == null) {
        break missingId;
      }

      id = R.id.include;
      // Fetched as a plain View. The nested bind on the next line runs before resultRcv,
      // searchInputEdt and searchTv are looked up.
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }
      LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

      id = R.id.resultRcv;
      RecyclerView resultRcv = rootView.findViewById(id);
      if (resultRcv == null) {
        break missingId;
      }

      id = R.id.searchInputEdt;
      EditText searchInputEdt = rootView.findViewById(id);
      if (searchInputEdt == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = rootView.findViewById(id);
      if (searchTv == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, otherwise it throws ClassCastException.
      return new ActivityQsSearchBinding((LinearLayout) rootView, delImv, historyLay, historyRcv,
          historyTv, binding_include, resultRcv, searchInputEdt, searchTv);
    }
    // Example: if resultRcv is missing, the earlier lookups and the nested bind have already run,
    // id is R.id.resultRcv, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
