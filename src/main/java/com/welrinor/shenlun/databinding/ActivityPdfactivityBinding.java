/*
 * Wraps the activity_pdfactivity layout, whose LinearLayout root must contain a PDFView from the
 * com.joanzapata.pdfview package with id pdfView. Either inflate overload builds the view tree and
 * calls bind. bind returns an instance holding both references, or throws if pdfView is missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.pdfview.PDFView;
import com.welrinor.shenlun.R;

public final class ActivityPdfactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PDFView pdfView;

  private ActivityPdfactivityBinding(@NonNull LinearLayout rootView, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the layout root, not parent, is returned and reaches bind; attaching
    // is done afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_pdfactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfactivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view if it is missing.
    int id;
    // On a break, id still holds R.id.pdfView, which the code after the block turns into its
    // resource name for the exception.
    missingId: {
      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout, even when
      // pdfView was found.
      return new ActivityPdfactivityBinding((LinearLayout) rootView, pdfView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
