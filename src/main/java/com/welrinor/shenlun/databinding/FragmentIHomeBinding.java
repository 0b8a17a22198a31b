/*
 * Binds the fragment_i_home layout to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up the three ConstraintLayout/TextView pairs and the search LinearLayout by ID
 * and stores them with the LinearLayout root. Callers use getRoot as the content view and read the
 * children from the public final fields, which are set once in the private constructor and reached
 * only through bind.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class FragmentIHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout aLay;

  @NonNull
  public final TextView aTitleTv;

  @NonNull
  public final ConstraintLayout bLay;

  @NonNull
  public final TextView bTitleTv;

  @NonNull
  public final ConstraintLayout cLay;

  @NonNull
  public final TextView cTitleTv;

  @NonNull
  public final LinearLayout searchLay;

  private FragmentIHomeBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout aLay,
      @NonNull TextView aTitleTv, @NonNull ConstraintLayout bLay, @NonNull TextView bTitleTv,
      @NonNull ConstraintLayout cLay, @NonNull TextView cTitleTv,
      @NonNull LinearLayout searchLay) {
    this.rootView = rootView;
    this.aLay = aLay;
    this.aTitleTv = aTitleTv;
    this.bLay = bLay;
    this.bTitleTv = bTitleTv;
    this.cLay = cLay;
    this.cTitleTv = cTitleTv;
    this.searchLay = searchLay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the addView below, so attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_i_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIHomeBinding bind(@NonNull View rootView) {
    // Look up each required view; stop at the first one that is missing.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with id still
    // holding the ID that failed. For example, if aLay is found but aTitleTv is not, id is
    // R.id.aTitleTv and the lookups from bLay onward never run.
    missingId: {
      id = R.id.aLay;
      ConstraintLayout aLay = rootView.findViewById(id);
      if (aLay == null) {
        break missingId;
      }

      id = R.id.aTitleTv;
      TextView aTitleTv = rootView.findViewById(id);
      if (aTitleTv == null) {
        break missingId;
      }

      id = R.id.bLay;
      ConstraintLayout bLay = rootView.findViewById(id);
      if (bLay == null) {
        break missingId;
      }

      id = R.id.bTitleTv;
      TextView bTitleTv = rootView.findViewById(id);
      if (bTitleTv == null) {
        break missingId;
      }

      id = R.id.cLay;
      ConstraintLayout cLay = rootView.findViewById(id);
      if (cLay == null) {
        break missingId;
      }

      id = R.id.cTitleTv;
      TextView cTitleTv = rootView.findViewById(id);
      if (cTitleTv == null) {
        break missingId;
      }

      id = R.id.searchLay;
      LinearLayout searchLay = rootView.findViewById(id);
      if (searchLay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new FragmentIHomeBinding((LinearLayout) rootView, aLay, aTitleTv, bLay, bTitleTv, cLay,
          cTitleTv, searchLay);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
