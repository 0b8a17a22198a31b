/*
 * Gives typed access to the cancel and confirm text views of the dialog_audio_delete layout, below
 * a linear-layout root. inflate builds the tree and hands it to bind, and bind can also wrap a
 * tree inflated elsewhere. Lookup runs cancelTv, then sureTv, and the first one absent aborts
 * binding with a NullPointerException that names it.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class DialogAudioDeleteBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView cancelTv;

    public final TextView sureTv;

    private DialogAudioDeleteBinding(LinearLayout rootView, TextView cancelTv, TextView sureTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.sureTv = sureTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root element has no container to produce its layout params, and the view
     * is returned unattached.
     */
    public static DialogAudioDeleteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAudioDeleteBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAudioDeleteBinding bind(View rootView) {
        int id;
        // Each null result breaks out of this labeled block. That skips the constructor and falls
        // through to the throw below, with id still set to the failed lookup.
        missingId: {
            id = R.id.cancelTv;
            TextView cancelTv = (TextView) rootView.findViewById(id);
            if (cancelTv == null) {
                break missingId;
            }

            id = R.id.sureTv;
            TextView sureTv = (TextView) rootView.findViewById(id);
            if (sureTv == null) {
                break missingId;
            }

            return new DialogAudioDeleteBinding((LinearLayout) rootView, cancelTv, sureTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
