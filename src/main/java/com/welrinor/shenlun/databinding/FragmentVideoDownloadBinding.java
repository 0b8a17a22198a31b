/*
 * Binds the views of the fragment_video_download layout to typed final fields, so callers reach
 * them without repeated lookups. Both inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by id in a fixed order, then either returns a filled
 * instance or throws with the name of the first id it could not find. The layout root must be a
 * NestedScrollView, and the included sub-layout is wrapped in its own LayoutNoDataBinding. An
 * instance holds only these references, which the private constructor sets once.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class FragmentVideoDownloadBinding implements ViewBinding {
    /**
     * Root of the inflated tree and the view that getRoot returns; every other field is a view
     * found under it.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout aLay;

    @NonNull
    public final RecyclerView aRcv;

    @NonNull
    public final LinearLayout bLay;

    @NonNull
    public final RecyclerView bRcv;

    @NonNull
    public final LinearLayout cLay;

    @NonNull
    public final RecyclerView cRcv;

    @NonNull
    public final LinearLayout dLay;

    @NonNull
    public final RecyclerView dRcv;

    /**
     * Binding for the included sub-layout, made by LayoutNoDataBinding.bind from the included view
     * rather than kept as a raw View.
     */
    @NonNull
    public final LayoutNoDataBinding include;

    /**
     * Private, so every instance comes from bind, which has already checked that none of these
     * views is null.
     */
    private FragmentVideoDownloadBinding(@NonNull NestedScrollView rootView,
                                         @NonNull LinearLayout aLay,
                                         @NonNull RecyclerView aRcv,
                                         @NonNull LinearLayout bLay,
                                         @NonNull RecyclerView bRcv,
                                         @NonNull LinearLayout cLay,
                                         @NonNull RecyclerView cRcv,
                                         @NonNull LinearLayout dLay,
                                         @NonNull RecyclerView dRcv,
                                         @NonNull LayoutNoDataBinding include) {
        this.rootView = rootView;
        this.aLay = aLay;
        this.aRcv = aRcv;
        this.bLay = bLay;
        this.bRcv = bRcv;
        this.cLay = cLay;
        this.cRcv = cRcv;
        this.dLay = dLay;
        this.dRcv = dRcv;
        this.include = include;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no container to build layout
     * params from, and the view is not attached anywhere.
     */
    @NonNull
    public static FragmentVideoDownloadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentVideoDownloadBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and bind needs that root; a parent passed here only supplies layout params,
        // and attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_video_download, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentVideoDownloadBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every step sets id before its lookup, so a break carries the id that failed; among aLay
        // through include, only the first missing view in this order is reported.
        missingId:
        {
            id = R.id.aLay;
            LinearLayout aLay = ViewBindings.findChildViewById(rootView, id);
            if (aLay == null) {
                break missingId;
            }

            id = R.id.aRcv;
            RecyclerView aRcv = ViewBindings.findChildViewById(rootView, id);
            if (aRcv == null) {
                break missingId;
            }

            id = R.id.bLay;
            LinearLayout bLay = ViewBindings.findChildViewById(rootView, id);
            if (bLay == null) {
                break missingId;
            }

            id = R.id.bRcv;
            RecyclerView bRcv = ViewBindings.findChildViewById(rootView, id);
            if (bRcv == null) {
                break missingId;
            }

            id = R.id.cLay;
            LinearLayout cLay = ViewBindings.findChildViewById(rootView, id);
            if (cLay == null) {
                break missingId;
            }

            id = R.id.cRcv;
            RecyclerView cRcv = ViewBindings.findChildViewById(rootView, id);
            if (cRcv == null) {
                break missingId;
            }

            id = R.id.dLay;
            LinearLayout dLay = ViewBindings.findChildViewById(rootView, id);
            if (dLay == null) {
                break missingId;
            }

            id = R.id.dRcv;
            RecyclerView dRcv = ViewBindings.findChildViewById(rootView, id);
            if (dRcv == null) {
                break missingId;
            }

            // The include is found as a plain View and is bound below only after all eight
            // containers and lists were found.
            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

            // The cast needs the layout root to be a NestedScrollView; any other root type throws
            // ClassCastException here, not the missing-view exception.
            return new FragmentVideoDownloadBinding((NestedScrollView) rootView, aLay, aRcv, bLay, bRcv,
                    cLay, cRcv, dLay, dRcv, binding_include);
        }
        // getResourceName turns the numeric id into its full resource name for a readable message.
        // For example, if aLay and aRcv exist but bLay does not, id still holds R.id.bLay here and
        // the message names bLay.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
