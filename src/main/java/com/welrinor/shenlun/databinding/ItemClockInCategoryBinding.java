/*
 * Binds the item_clock_in_category layout, a ConstraintLayout root with one text view, to typed
 * fields. inflate hands the new root to bind, which looks up nameTv by id and throws with its
 * resource name if it is absent.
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

import com.welrinor.shenlun.R;

public final class ItemClockInCategoryBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView nameTv;

    /**
     * Reached only from bind, once nameTv has been found.
     */
    private ItemClockInCategoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameTv) {
        this.rootView = rootView;
        this.nameTv = nameTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemClockInCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClockInCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps root as the item's own view; if attachToParent is true, the
        // non-null parent then gets it through addView.
        View root = inflater.inflate(R.layout.item_clock_in_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClockInCategoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // There is a single lookup, so a failure can only report nameTv.
        missingId:
        {
            id = R.id.nameTv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a ConstraintLayout.
            return new ItemClockInCategoryBinding((ConstraintLayout) rootView, nameTv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
