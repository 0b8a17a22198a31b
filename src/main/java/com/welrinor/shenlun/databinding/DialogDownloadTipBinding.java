/*
 * Binds the dialog_download_tip layout, whose root is an RLinearLayout from an external widget
 * library, and exposes its cancel and confirm text views. bind checks tv_cancel and then
 * tv_confirm, and throws a NullPointerException naming the first id it cannot find.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.ruffian.library.widget.RLinearLayout;
import com.welrinor.shenlun.R;

public final class DialogDownloadTipBinding implements ViewBinding {
    /**
     * The root is typed as RLinearLayout rather than a framework layout, so getRoot returns the
     * library type and the cast in bind requires it.
     */
    private final RLinearLayout rootView;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    private DialogDownloadTipBinding(RLinearLayout rootView, TextView tvCancel, TextView tvConfirm) {
        this.rootView = rootView;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    public RLinearLayout getRoot() {
        return rootView;
    }

    public static DialogDownloadTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflated root is passed to bind whether or not it was added to parent, so the binding
     * always wraps the layout's own root.
     */
    public static DialogDownloadTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_download_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogDownloadTipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = (TextView) rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            return new DialogDownloadTipBinding((RLinearLayout) rootView, tvCancel, tvConfirm);
        }
        // If the id has no resource entry, getResourceName throws Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
