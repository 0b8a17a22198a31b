/*
 * Binds the fragment_type_qs layout: a LinearLayout root with a RecyclerView, a SmartRefreshLayout
 * and an included layout wrapped as a LayoutNoDataBinding. inflate builds the tree and passes it
 * to bind, which looks up the three ids in order and throws on the first one missing.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class FragmentTypeQsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView dataRcv;

    /**
     * Nested binding for the include whose id is include; its views are reached through this
     * object.
     */
    @NonNull
    public final LayoutNoDataBinding include;

    @NonNull
    public final SmartRefreshLayout refreshLay;

    private FragmentTypeQsBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dataRcv,
            @NonNull LayoutNoDataBinding include, @NonNull SmartRefreshLayout refreshLay) {
        this.rootView = rootView;
        this.dataRcv = dataRcv;
        this.include = include;
        this.refreshLay = refreshLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTypeQsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTypeQsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false here so that the returned view is the LinearLayout root, not parent; attaching is
        // done separately below.
        View root = inflater.inflate(R.layout.fragment_type_qs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTypeQsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A failed lookup exits the block with id still set. For example, a missing refreshLay
        // leaves id as R.id.refreshLay after dataRcv and the include were already found and
        // wrapped.
        missingId: {
            id = R.id.dataRcv;
            RecyclerView dataRcv = ViewBindings.findChildViewById(rootView, id);
            if (dataRcv == null) {
                break missingId;
            }

            id = R.id.include;
            View include = ViewBindings.findChildViewById(rootView, id);
            if (include == null) {
                break missingId;
            }
            // The include is wrapped before refreshLay is looked up, so any exception from
            // LayoutNoDataBinding.bind is raised first.
            LayoutNoDataBinding binding_include = LayoutNoDataBinding.bind(include);

            id = R.id.refreshLay;
            SmartRefreshLayout refreshLay = ViewBindings.findChildViewById(rootView, id);
            if (refreshLay == null) {
                break missingId;
            }

            // Fails with ClassCastException unless the root is a LinearLayout.
            return new FragmentTypeQsBinding((LinearLayout) rootView, dataRcv, binding_include,
                    refreshLay);
        }
        // The message names the first missing view by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
