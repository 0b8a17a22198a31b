/*
 * Binds the dialog_request layout, exposing the single text view dialog_content under its
 * linear-layout root. bind throws a NullPointerException naming that id if the view is absent.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class DialogRequestBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView dialogContent;

    private DialogRequestBinding(LinearLayout rootView, TextView dialogContent) {
        this.rootView = rootView;
        this.dialogContent = dialogContent;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; addView runs only when asked, and a null parent with
     * attachToParent true throws there.
     */
    public static DialogRequestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_request, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogRequestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.dialog_content;
            TextView dialogContent = (TextView) rootView.findViewById(id);
            if (dialogContent == null) {
                break missingId;
            }

            // This line is reached only after dialogContent is found, so the field is never null.
            // A root that is not a LinearLayout fails this cast.
            return new DialogRequestBinding((LinearLayout) rootView, dialogContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
