/*
 * Holds typed references to the views of the fragment_qs_ms layout: a LinearLayout root and nine
 * descendants grouped as paper, region and type, each group being a ConstraintLayout, an ImageView
 * and a TextView. Either inflate overload builds the view tree and hands its root to bind. bind
 * looks up all nine views by id in a fixed order and stops at the first one that is absent. A
 * successful bind yields a holder whose fields are final and non-null, and callers reach the root
 * through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class FragmentQsMsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView paperImv;

    @NonNull
    public final ConstraintLayout paperLay;

    @NonNull
    public final TextView paperTv;

    @NonNull
    public final ImageView regionImv;

    @NonNull
    public final ConstraintLayout regionLay;

    @NonNull
    public final TextView regionTv;

    @NonNull
    public final ImageView typeImv;

    @NonNull
    public final ConstraintLayout typeLay;

    @NonNull
    public final TextView typeTv;

    /**
     * Private, so instances come only from bind, which calls it only after every lookup has
     * returned a view; each field is assigned once and never changes.
     */
    private FragmentQsMsBinding(@NonNull LinearLayout rootView, @NonNull ImageView paperImv,
            @NonNull ConstraintLayout paperLay, @NonNull TextView paperTv,
            @NonNull ImageView regionImv, @NonNull ConstraintLayout regionLay,
            @NonNull TextView regionTv, @NonNull ImageView typeImv,
            @NonNull ConstraintLayout typeLay, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.paperImv = paperImv;
        this.paperLay = paperLay;
        this.paperTv = paperTv;
        this.regionImv = regionImv;
        this.regionLay = regionLay;
        this.regionTv = regionTv;
        this.typeImv = typeImv;
        this.typeLay = typeLay;
        this.typeTv = typeTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentQsMsBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false gives a detached tree, and no parent is
        // available to build layout params for its root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQsMsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so that it returns the layout's own root rather than
        // parent; parent still supplies layout params, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_qs_ms, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQsMsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Any failed lookup jumps out of this labeled block past the constructor call, leaving id
        // set to the view that failed. For example, if paperTv is absent, two lookups succeed, id
        // ends as R.id.paperTv, and the region and type views are never searched.
        missingId: {
            id = R.id.paperImv;
            ImageView paperImv = ViewBindings.findChildViewById(rootView, id);
            if (paperImv == null) {
                break missingId;
            }

            id = R.id.paperLay;
            ConstraintLayout paperLay = ViewBindings.findChildViewById(rootView, id);
            if (paperLay == null) {
                break missingId;
            }

            id = R.id.paperTv;
            TextView paperTv = ViewBindings.findChildViewById(rootView, id);
            if (paperTv == null) {
                break missingId;
            }

            id = R.id.regionImv;
            ImageView regionImv = ViewBindings.findChildViewById(rootView, id);
            if (regionImv == null) {
                break missingId;
            }

            id = R.id.regionLay;
            ConstraintLayout regionLay = ViewBindings.findChildViewById(rootView, id);
            if (regionLay == null) {
                break missingId;
            }

            id = R.id.regionTv;
            TextView regionTv = ViewBindings.findChildViewById(rootView, id);
            if (regionTv == null) {
                break missingId;
            }

            id = R.id.typeImv;
            ImageView typeImv = ViewBindings.findChildViewById(rootView, id);
            if (typeImv == null) {
                break missingId;
            }

            id = R.id.typeLay;
            ConstraintLayout typeLay = ViewBindings.findChildViewById(rootView, id);
            if (typeLay == null) {
                break missingId;
            }

            id = R.id.typeTv;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new FragmentQsMsBinding((LinearLayout) rootView, paperImv, paperLay, paperTv,
                    regionImv, regionLay, regionTv, typeImv, typeLay, typeTv);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
