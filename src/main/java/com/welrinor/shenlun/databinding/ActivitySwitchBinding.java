/*
 * Holds typed references to the views of the activity_switch layout: two image views and two
 * constraint layouts under a linear-layout root. Either inflate overload builds the tree and ends
 * in bind, or bind can wrap a tree that was already inflated. bind looks up each child by id in a
 * fixed order and stops at the first one that is missing, naming its resource in a
 * NullPointerException, so every public field of a returned instance is non-null.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class ActivitySwitchBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree; the cast in bind throws ClassCastException if the
     * passed view is not a LinearLayout.
     */
    private final LinearLayout rootView;

    public final ImageView interviewImv;

    public final ConstraintLayout interviewLay;

    public final ConstraintLayout writeLay;

    public final ImageView writtenImv;

    /**
     * The constructor is private, so an instance can come only from bind, which has already
     * checked each view for null.
     */
    private ActivitySwitchBinding(LinearLayout rootView, ImageView interviewImv,
            ConstraintLayout interviewLay, ConstraintLayout writeLay, ImageView writtenImv) {
        this.rootView = rootView;
        this.interviewImv = interviewImv;
        this.interviewLay = interviewLay;
        this.writeLay = writeLay;
        this.writtenImv = writtenImv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is inflated with no parent to supply layout params and
     * stays detached until the caller adds it.
     */
    public static ActivitySwitchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, even
        // when attaching afterwards. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_switch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySwitchBinding bind(View rootView) {
        // Keeps the id of the current lookup, so that after a break it still names the view that
        // was missing.
        int id;
        missingId: {
            id = R.id.interviewImv;
            ImageView interviewImv = (ImageView) rootView.findViewById(id);
            if (interviewImv == null) {
                break missingId;
            }

            id = R.id.interviewLay;
            ConstraintLayout interviewLay = (ConstraintLayout) rootView.findViewById(id);
            if (interviewLay == null) {
                break missingId;
            }

            id = R.id.writeLay;
            ConstraintLayout writeLay = (ConstraintLayout) rootView.findViewById(id);
            if (writeLay == null) {
                break missingId;
            }

            id = R.id.writtenImv;
            ImageView writtenImv = (ImageView) rootView.findViewById(id);
            if (writtenImv == null) {
                break missingId;
            }

            return new ActivitySwitchBinding((LinearLayout) rootView, interviewImv,
                    interviewLay, writeLay, writtenImv);
        }
        // This point is reached only by a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
