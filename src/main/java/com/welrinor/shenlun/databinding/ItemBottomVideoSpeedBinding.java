/*
 * Wraps the item_bottom_video_speed layout, whose root is a LinearLayout holding a text view and a
 * plain View, in typed fields. inflate builds the tree and hands it to bind. bind finds both
 * children by id or fails, naming the first one missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemBottomVideoSpeedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View lineTv;

    @NonNull
    public final TextView speedTv;

    private ItemBottomVideoSpeedBinding(@NonNull LinearLayout rootView, @NonNull View lineTv,
                                        @NonNull TextView speedTv) {
        this.rootView = rootView;
        this.lineTv = lineTv;
        this.speedTv = speedTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBottomVideoSpeedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomVideoSpeedBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own root; attaching, if asked for, happens
        // below and then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_bottom_video_speed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomVideoSpeedBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // lineTv is checked before speedTv, so if both are missing, lineTv is the one reported.
        missingId:
        {
            id = R.id.lineTv;
            View lineTv = ViewBindings.findChildViewById(rootView, id);
            if (lineTv == null) {
                break missingId;
            }

            id = R.id.speedTv;
            TextView speedTv = ViewBindings.findChildViewById(rootView, id);
            if (speedTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ItemBottomVideoSpeedBinding((LinearLayout) rootView, lineTv, speedTv);
        }
        // The id left over from the failed step is turned into its resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
