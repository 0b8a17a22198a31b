/*
 * Binds the activity_test layout, a linear-layout root holding one PhotoView, and exposes that
 * view as a field. Instances come only from bind, which throws if no view with id photo_view is
 * found under the root.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrinor.shenlun.R;

public final class ActivityTestBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final PhotoView photoView;

    private ActivityTestBinding(LinearLayout rootView, PhotoView photoView) {
        this.rootView = rootView;
        this.photoView = photoView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaching is a separate addView after inflating with attach false, so the view handed to
     * bind is always the inflated root and never the parent.
     */
    public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityTestBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.photo_view;
            PhotoView photoView = (PhotoView) rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            // The cast requires the root of the bound tree to be a LinearLayout; any other type
            // throws ClassCastException here.
            return new ActivityTestBinding((LinearLayout) rootView, photoView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
