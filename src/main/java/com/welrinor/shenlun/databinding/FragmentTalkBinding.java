/*
 * Binds the fragment_talk layout, whose RelativeLayout root holds six bound views: an ImageView, a
 * LinearLayout, a RecyclerView, a NestedScrollView, a SmartRefreshLayout from the SmartRefresh
 * library, and a FrameLayout. inflate creates the tree and passes its root to bind. bind resolves
 * these views by id in a fixed order and throws naming the first absent one. Three field names are
 * camel-case forms of underscored ids (iv_publish, ll_search, rv_talk), so the layout uses the
 * underscored names for them.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welrinor.shenlun.R;

public final class FragmentTalkBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivPublish;

    @NonNull
    public final LinearLayout llSearch;

    @NonNull
    public final RecyclerView rvTalk;

    @NonNull
    public final NestedScrollView scrollNsv;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final FrameLayout toTopLay;

    /**
     * Only bind calls this, after every lookup has succeeded, so none of the arguments is null.
     */
    private FragmentTalkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPublish,
            @NonNull LinearLayout llSearch, @NonNull RecyclerView rvTalk,
            @NonNull NestedScrollView scrollNsv, @NonNull SmartRefreshLayout smartRefreshLayout,
            @NonNull FrameLayout toTopLay) {
        this.rootView = rootView;
        this.ivPublish = ivPublish;
        this.llSearch = llSearch;
        this.rvTalk = rvTalk;
        this.scrollNsv = scrollNsv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toTopLay = toTopLay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTalkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the RelativeLayout root itself rather than
        // parent, which is what bind expects.
        View root = inflater.inflate(R.layout.fragment_talk, parent, false);
        // Requires a non-null parent when true, as addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTalkBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Breaking out of the block skips the return and leaves id at the failed lookup; for
        // instance, a missing rv_talk stops after two successful lookups with id equal to
        // R.id.rv_talk.
        missingId: {
            id = R.id.iv_publish;
            ImageView ivPublish = ViewBindings.findChildViewById(rootView, id);
            if (ivPublish == null) {
                break missingId;
            }

            id = R.id.ll_search;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.rv_talk;
            RecyclerView rvTalk = ViewBindings.findChildViewById(rootView, id);
            if (rvTalk == null) {
                break missingId;
            }

            id = R.id.scrollNsv;
            NestedScrollView scrollNsv = ViewBindings.findChildViewById(rootView, id);
            if (scrollNsv == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toTopLay;
            FrameLayout toTopLay = ViewBindings.findChildViewById(rootView, id);
            if (toTopLay == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new FragmentTalkBinding((RelativeLayout) rootView, ivPublish, llSearch, rvTalk,
                    scrollNsv, smartRefreshLayout, toTopLay);
        }
        // Converts the failing numeric id to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
