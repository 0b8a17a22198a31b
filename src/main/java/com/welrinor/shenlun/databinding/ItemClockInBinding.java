/*
 * Binds the fourteen views of the item_clock_in layout, mostly text views plus an image, a
 * FrameLayout and a plain View, to typed final fields under a ConstraintLayout root. The inflate
 * methods inflate the layout and pass its root to bind. bind finds every view by id in a fixed
 * order. It either returns a binding with all fields set or throws, naming the first id it did not
 * find. The binding holds only references, set once, and does nothing beyond finding the views.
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

public final class ItemClockInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Material ShapeableImageView; the lookup must find this class or a subclass of it.
     */
    @NonNull
    public final ShapeableImageView coverImv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView endStatusTv;

    @NonNull
    public final TextView joinNumTv;

    @NonNull
    public final TextView limitTv;

    /**
     * Declared as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View lineTv;

    @NonNull
    public final TextView nameTv;

    @NonNull
    public final TextView noticeNumTv;

    @NonNull
    public final TextView opApplyTv;

    @NonNull
    public final TextView opJoinTv;

    /**
     * A FrameLayout rather than a text view, so it is typed separately in both the constructor and
     * bind.
     */
    @NonNull
    public final FrameLayout opLay;

    @NonNull
    public final TextView opNoticeTv;

    @NonNull
    public final TextView statusTv;

    @NonNull
    public final TextView timeTv;

    /**
     * Eleven of the fourteen view parameters are TextView, so the argument order in bind's call
     * must follow this list exactly; a swap would compile and silently bind the wrong views.
     */
    private ItemClockInBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ShapeableImageView coverImv, @NonNull TextView descTv,
                               @NonNull TextView endStatusTv, @NonNull TextView joinNumTv,
                               @NonNull TextView limitTv, @NonNull View lineTv, @NonNull TextView nameTv,
                               @NonNull TextView noticeNumTv, @NonNull TextView opApplyTv,
                               @NonNull TextView opJoinTv, @NonNull FrameLayout opLay,
                               @NonNull TextView opNoticeTv, @NonNull TextView statusTv,
                               @NonNull TextView timeTv) {
        this.rootView = rootView;
        this.coverImv = coverImv;
        this.descTv = descTv;
        this.endStatusTv = endStatusTv;
        this.joinNumTv = joinNumTv;
        this.limitTv = limitTv;
        this.lineTv = lineTv;
        this.nameTv = nameTv;
        this.noticeNumTv = noticeNumTv;
        this.opApplyTv = opApplyTv;
        this.opJoinTv = opJoinTv;
        this.opLay = opLay;
        this.opNoticeTv = opNoticeTv;
        this.statusTv = statusTv;
        this.timeTv = timeTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClockInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClockInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own root; passing a parent here only lets
        // the root get layout params from it.
        View root = inflater.inflate(R.layout.item_clock_in, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClockInBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups follow the constructor's order, coverImv first and timeTv last. If several views
        // are absent, only the earliest in this sequence is reported; for example, with limitTv
        // and opNoticeTv both missing, the message names limitTv.
        missingId:
        {
            id = R.id.coverImv;
            ShapeableImageView coverImv = ViewBindings.findChildViewById(rootView, id);
            if (coverImv == null) {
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

            id = R.id.limitTv;
            TextView limitTv = ViewBindings.findChildViewById(rootView, id);
            if (limitTv == null) {
                break missingId;
            }

            // Found as a plain View, matching the field's type.
            id = R.id.lineTv;
            View lineTv = ViewBindings.findChildViewById(rootView, id);
            if (lineTv == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.noticeNumTv;
            TextView noticeNumTv = ViewBindings.findChildViewById(rootView, id);
            if (noticeNumTv == null) {
                break missingId;
            }

            id = R.id.opApplyTv;
            TextView opApplyTv = ViewBindings.findChildViewById(rootView, id);
            if (opApplyTv == null) {
                break missingId;
            }

            id = R.id.opJoinTv;
            TextView opJoinTv = ViewBindings.findChildViewById(rootView, id);
            if (opJoinTv == null) {
                break missingId;
            }

            // The one container among these lookups; it is checked in the same way as the text
            // views.
            id = R.id.opLay;
            FrameLayout opLay = ViewBindings.findChildViewById(rootView, id);
            if (opLay == null) {
                break missingId;
            }

            id = R.id.opNoticeTv;
            TextView opNoticeTv = ViewBindings.findChildViewById(rootView, id);
            if (opNoticeTv == null) {
                break missingId;
            }

            id = R.id.statusTv;
            TextView statusTv = ViewBindings.findChildViewById(rootView, id);
            if (statusTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout, even though
            // all fourteen children were found.
            return new ItemClockInBinding((ConstraintLayout) rootView, coverImv, descTv, endStatusTv,
                    joinNumTv, limitTv, lineTv, nameTv, noticeNumTv, opApplyTv, opJoinTv, opLay, opNoticeTv,
                    statusTv, timeTv);
        }
        // id still holds the value set just before the failed lookup, and getResourceName turns it
        // into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
