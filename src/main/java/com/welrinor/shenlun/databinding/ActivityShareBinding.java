/*
 * Binds the share screen layout to five typed child views plus its LinearLayout root. inflate
 * creates the tree from R.layout.activity_share and delegates to bind, which either finds every
 * view or throws with the name of the first missing id.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;

/**
 * Ids here mix snake_case (iv_screen, rv_share, tv_cancel) and camelCase (layCancel, scrollNsv).
 * Field names always use Java style, so the R.id names in bind, not the field names, are what must
 * match the layout.
 */
public final class ActivityShareBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivScreen;

    @NonNull
    public final LinearLayout layCancel;

    @NonNull
    public final RecyclerView rvShare;

    @NonNull
    public final NestedScrollView scrollNsv;

    @NonNull
    public final TextView tvCancel;

    private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivScreen,
            @NonNull LinearLayout layCancel, @NonNull RecyclerView rvShare,
            @NonNull NestedScrollView scrollNsv, @NonNull TextView tvCancel) {
        this.rootView = rootView;
        this.ivScreen = ivScreen;
        this.layCancel = layCancel;
        this.rvShare = rvShare;
        this.scrollNsv = scrollNsv;
        this.tvCancel = tvCancel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; attachment happens separately through addView,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id set to the failing id. The order
        // iv_screen, layCancel, rv_share, scrollNsv, tv_cancel decides which id is reported when
        // several are missing.
        missingId: {
            id = R.id.iv_screen;
            ImageView ivScreen = ViewBindings.findChildViewById(rootView, id);
            if (ivScreen == null) {
                break missingId;
            }

            id = R.id.layCancel;
            LinearLayout layCancel = ViewBindings.findChildViewById(rootView, id);
            if (layCancel == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView rvShare = ViewBindings.findChildViewById(rootView, id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.scrollNsv;
            NestedScrollView scrollNsv = ViewBindings.findChildViewById(rootView, id);
            if (scrollNsv == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; any other root type fails with
            // ClassCastException even after all five lookups have passed.
            return new ActivityShareBinding((LinearLayout) rootView, ivScreen, layCancel, rvShare,
                    scrollNsv, tvCancel);
        }
        // The message carries the resource name rather than the raw integer, for example one of
        // the form package:id/rv_share.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
