/*
 * Binds the item_clock_in_unfolded_work_day layout, a RelativeLayout root holding an image view, a
 * LinearLayout and two text views, to typed fields. inflate builds the tree and passes its root to
 * bind. bind finds each child by id, or throws naming the first one missing. Unlike the other
 * fields, layout is not looked up: it is the root itself, so layout and getRoot refer to the same
 * object.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

public final class ItemClockInUnfoldedWorkDayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIsWorkSubmitted;

    /**
     * The same object as rootView, set from the root in bind rather than found by id.
     */
    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvIsToDay;

    /**
     * layout and rootView receive the same reference from bind, so changes made through either one
     * affect the same view.
     */
    private ItemClockInUnfoldedWorkDayBinding(@NonNull RelativeLayout rootView,
                                              @NonNull ImageView ivIsWorkSubmitted, @NonNull RelativeLayout layout,
                                              @NonNull LinearLayout llContent, @NonNull TextView tvDay,
                                              @NonNull TextView tvIsToDay) {
        this.rootView = rootView;
        this.ivIsWorkSubmitted = ivIsWorkSubmitted;
        this.layout = layout;
        this.llContent = llContent;
        this.tvDay = tvDay;
        this.tvIsToDay = tvIsToDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClockInUnfoldedWorkDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClockInUnfoldedWorkDayBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the layout's own root, which bind needs, because it
        // casts the root and uses it as layout.
        View root = inflater.inflate(R.layout.item_clock_in_unfolded_work_day, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClockInUnfoldedWorkDayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Order is ivIsWorkSubmitted, llContent, tvDay, tvIsToDay; the root cast for layout falls
        // between the first and second lookups.
        missingId:
        {
            id = R.id.ivIsWorkSubmitted;
            ImageView ivIsWorkSubmitted = ViewBindings.findChildViewById(rootView, id);
            if (ivIsWorkSubmitted == null) {
                break missingId;
            }

            // No id is set or looked up here. If the root is not a RelativeLayout, this cast
            // throws ClassCastException after ivIsWorkSubmitted was found and before llContent is
            // checked.
            RelativeLayout layout = (RelativeLayout) rootView;

            id = R.id.llContent;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tvDay;
            TextView tvDay = ViewBindings.findChildViewById(rootView, id);
            if (tvDay == null) {
                break missingId;
            }

            id = R.id.tvIsToDay;
            TextView tvIsToDay = ViewBindings.findChildViewById(rootView, id);
            if (tvIsToDay == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as layout.
            return new ItemClockInUnfoldedWorkDayBinding((RelativeLayout) rootView, ivIsWorkSubmitted,
                    layout, llContent, tvDay, tvIsToDay);
        }
        // id holds the value of the last lookup that failed; the cast step never changes it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
