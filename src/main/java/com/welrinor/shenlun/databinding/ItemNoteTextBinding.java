/*
 * Binds the item_note_text layout, whose root is itself an EditText with no children to look up.
 * bind casts that root, so rootView and tv are the same object.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class ItemNoteTextBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText tv;

  /**
   * Called only from bind, with both arguments being the same EditText.
   */
  private ItemNoteTextBinding(@NonNull EditText rootView, @NonNull EditText tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoteTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the EditText gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoteTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the step below so bind receives the EditText itself. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_note_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoteTextBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this check is the only source of a
    // NullPointerException, labelled "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A layout root that is not an EditText throws ClassCastException here.
    EditText tv = (EditText) rootView;

    return new ItemNoteTextBinding((EditText) rootView, tv);
  }
}
