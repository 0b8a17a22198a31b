/*
 * Binds the item_clock_in_banner layout, nine views under a ConstraintLayout root, to typed final
 * fields. The inflate overloads create the view tree and pass the root to bind. bind looks up each
 * view by id in a fixed order and builds the binding only when all nine are present; otherwise it
 * throws with the resource name of the first one missing. The binding only holds references, so
 * what the views show is set by the caller through these fields.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

public final class ItemClockInBannerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Material ShapeableImageView, so the lookup must find that class or a subclass of it under
     * this id.
     */
    @NonNull
    public final ShapeableImageView coverImv;

    @NonNull
    public final TextView daysTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView endStatusTv;

    @NonNull
    public final TextView joinNumTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView opJoinTv;

    /**
     * A FrameLayout, unlike the text views around it; the generic lookup returns whatever view has
     * this id, typed by this declaration.
     */
    @NonNull
    public final FrameLayout opLay;

    @NonNull
    public final TextView statusTv;

    /**
     * Several parameters share the TextView type, so the order of arguments in bind's call must
     * match this list; swapping two would still compile but would wire the wrong views.
     */
    private ItemClockInBannerBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull ShapeableImageView coverImv, @NonNull TextView daysTv,
                                     @NonNull TextView descTv, @NonNull TextView endStatusTv,
                                     @NonNull TextView joinNumTv, @NonNull TextView nameTv,
                                     @NonNull TextView opJoinTv, @NonNull FrameLayout opLay,
                                     @NonNull TextView statusTv) {
        this.rootView = rootView;
        this.coverImv = coverImv;
        this.daysTv = daysTv;
        this.descTv = descTv;
        this.endStatusTv = endStatusTv;
        this.joinNumTv = joinNumTv;
        this.nameTv = nameTv;
        this.opJoinTv = opJoinTv;
        this.opLay = opLay;
        this.statusTv = statusTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClockInBannerBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent and no attach, so no parent layout params are applied
        // to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClockInBannerBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so root is the item's own view; attaching, if
        // requested, is a separate step.
        View root = inflater.inflate(R.layout.item_clock_in_banner, parent, false);
        // With attachToParent true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClockInBannerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The order is coverImv, daysTv, descTv, endStatusTv, joinNumTv, nameTv, opJoinTv, opLay,
        // statusTv. For example, if only descTv and statusTv are missing, descTv is reported and
        // statusTv is never looked up.
        missingId:
        {
            id = R.id.coverImv;
            ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
            if (coverImv == null) {
                break missingId;
            }

            id = R.id.daysTv;
            TextView daysTv = ViewBindings.findChildViewById(rootView, id);
            if (daysTv == null) {
                break missingId;
            }

            id = R.id.descTv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.endStatusTv;
            TextView endStatusTv = ViewBindings.findChildViewById(rootView, id);
            if (endStatusTv == null) {
                break missingId;
            }

            id = R.id.joinNumTv;
            TextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
            if (joinNumTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.opJoinTv;
            TextView opJoinTv = ViewBindings.findChildViewById(rootView, id);
            if (opJoinTv == null) {
                break missingId;
            }

            id = R.id.opLay;
            FrameLayout opLay = ViewBindings.findChildViewById(rootView, id);
            if (opLay == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the layout root is not a ConstraintLayout,
            // after all nine lookups have succeeded.
            return new ItemClockInBannerBinding((ConstraintLayout) rootView, coverImv, daysTv, descTv,
                    endStatusTv, joinNumTv, nameTv, opJoinTv, opLay, statusTv);
        }
        // Runs only after a break, when id holds the id of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
