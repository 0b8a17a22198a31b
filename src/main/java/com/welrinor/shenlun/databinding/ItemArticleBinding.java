/*
 * Gives typed access to the item_article layout: a cover image and three text views under a
 * ConstraintLayout root. inflate builds the tree and hands its root to bind. bind finds each child
 * by id and either builds the binding or throws with the resource name of the first missing id.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrinor.shenlun.R;

public final class ItemArticleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView coverImv;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final TextView viewCountTv;

    /**
     * Reached only through bind, after each of the four views was found non-null.
     */
    private ItemArticleBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ShapeableImageView coverImv,
                               @NonNull TextView timeTv,
                               @NonNull TextView titleTv,
                               @NonNull TextView viewCountTv) {
        this.rootView = rootView;
        this.coverImv = coverImv;
        this.timeTv = timeTv;
        this.titleTv = titleTv;
        this.viewCountTv = viewCountTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing a parent with attachToParent false gives the root the parent's layout params
        // without adding it to the parent; attachToRoot stays false so that bind receives the
        // item's own root.
        View root = inflater.inflate(R.layout.item_article, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArticleBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in the order coverImv, timeTv, titleTv, viewCountTv; if several of these are
        // absent, only the first is named.
        missingId:
        {
            id = R.id.coverImv;
            ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
            if (coverImv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.titleTv;
            TextView titleTv = ViewBindings.findChildViewById(rootView, id);
            if (titleTv == null) {
                break missingId;
            }

            id = R.id.viewCountTv;
            TextView viewCountTv = ViewBindings.findChildViewById(rootView, id);
            if (viewCountTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemArticleBinding((ConstraintLayout) rootView, coverImv, timeTv, titleTv,
                    viewCountTv);
        }
        // Thrown as a NullPointerException whose message carries the full resource name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
