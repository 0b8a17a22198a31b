/*
 * Binds the fragment_rt_list layout, a FrameLayout root with fifteen bound descendants:
 * ImageViews, LinearLayouts, two RecyclerViews, a TextView, a FrameLayout, a SampleCoverVideo and
 * two included layouts. inflate builds the tree and calls bind. bind resolves the views by id in
 * declaration order and throws on the first one missing. The two includes, practiceEmpty and
 * realEmpty, are found as plain views and wrapped in their own LayoutNoDataBinding, so their inner
 * views are reached through nested bindings rather than flat fields here. Every field is final and
 * set once by the private constructor.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.SampleCoverVideo;

public final class FragmentRtListBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView coverImv;

    @NonNull
    public final ImageView downloadIconImv;

    @NonNull
    public final ImageView downloadPauseImv;

    @NonNull
    public final ImageView eDownloadImv;

    @NonNull
    public final LinearLayout exerciseHeadLay;

    @NonNull
    public final RecyclerView exerciseRcv;

    /**
     * Nested binding for an included layout; bind finds the include's root by id and passes it to
     * LayoutNoDataBinding.bind.
     */
    @NonNull
    public final LayoutNoDataBinding practiceEmpty;

    @NonNull
    public final TextView progressTv;

    @NonNull
    public final LayoutNoDataBinding realEmpty;

    @NonNull
    public final LinearLayout realHeadLay;

    @NonNull
    public final RecyclerView realQuestionRcv;

    @NonNull
    public final ImageView rqsDownloadImv;

    @NonNull
    public final LinearLayout videoHeadLay;

    @NonNull
    public final FrameLayout videoLay;

    /**
     * App-defined video widget; bind finds it by id like the platform views and casts it
     * implicitly through the generic lookup.
     */
    @NonNull
    public final SampleCoverVideo videoView;

    /**
     * Receives the nested LayoutNoDataBinding objects, not the raw include views, so the arguments
     * already match the field types.
     */
    private FragmentRtListBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImv,
            @NonNull ImageView downloadIconImv, @NonNull ImageView downloadPauseImv,
            @NonNull ImageView eDownloadImv, @NonNull LinearLayout exerciseHeadLay,
            @NonNull RecyclerView exerciseRcv, @NonNull LayoutNoDataBinding practiceEmpty,
            @NonNull TextView progressTv, @NonNull LayoutNoDataBinding realEmpty,
            @NonNull LinearLayout realHeadLay, @NonNull RecyclerView realQuestionRcv,
            @NonNull ImageView rqsDownloadImv, @NonNull LinearLayout videoHeadLay,
            @NonNull FrameLayout videoLay, @NonNull SampleCoverVideo videoView) {
        this.rootView = rootView;
        this.coverImv = coverImv;
        this.downloadIconImv = downloadIconImv;
        this.downloadPauseImv = downloadPauseImv;
        this.eDownloadImv = eDownloadImv;
        this.exerciseHeadLay = exerciseHeadLay;
        this.exerciseRcv = exerciseRcv;
        this.practiceEmpty = practiceEmpty;
        this.progressTv = progressTv;
        this.realEmpty = realEmpty;
        this.realHeadLay = realHeadLay;
        this.realQuestionRcv = realQuestionRcv;
        this.rqsDownloadImv = rqsDownloadImv;
        this.videoHeadLay = videoHeadLay;
        this.videoLay = videoLay;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRtListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRtListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so it returns the FrameLayout root rather than
        // parent; parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_rt_list, parent, false);
        // attachToParent true with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRtListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id set to that view's id and skips the
        // constructor. For example, a layout without rqsDownloadImv gets through eleven successful
        // lookups and then leaves id as R.id.rqsDownloadImv.
        missingId: {
            id = R.id.coverImv;
            ImageView coverImv = ViewBindings.findChildViewById(rootView, id);
            if (coverImv == null) {
                break missingId;
            }

            id = R.id.downloadIconImv;
            ImageView downloadIconImv = ViewBindings.findChildViewById(rootView, id);
            if (downloadIconImv == null) {
                break missingId;
            }

            id = R.id.downloadPauseImv;
            ImageView downloadPauseImv = ViewBindings.findChildViewById(rootView, id);
            if (downloadPauseImv == null) {
                break missingId;
            }

            id = R.id.eDownloadImv;
            ImageView eDownloadImv = ViewBindings.findChildViewById(rootView, id);
            if (eDownloadImv == null) {
                break missingId;
            }

            id = R.id.exerciseHeadLay;
            LinearLayout exerciseHeadLay = ViewBindings.findChildViewById(rootView, id);
            if (exerciseHeadLay == null) {
                break missingId;
            }

            id = R.id.exerciseRcv;
            RecyclerView exerciseRcv = ViewBindings.findChildViewById(rootView, id);
            if (exerciseRcv == null) {
                break missingId;
            }

            id = R.id.practiceEmpty;
            // Looked up as a plain View because only its presence is checked here; typed access to
            // its contents comes from the nested binding built next.
            View practiceEmpty = ViewBindings.findChildViewById(rootView, id);
            if (practiceEmpty == null) {
                break missingId;
            }
            // The nested bind runs before any later lookup, so an exception it throws propagates
            // from here before progressTv is searched.
            LayoutNoDataBinding binding_practiceEmpty = LayoutNoDataBinding.bind(practiceEmpty);

            id = R.id.progressTv;
            TextView progressTv = ViewBindings.findChildViewById(rootView, id);
            if (progressTv == null) {
                break missingId;
            }

            id = R.id.realEmpty;
            View realEmpty = ViewBindings.findChildViewById(rootView, id);
            if (realEmpty == null) {
                break missingId;
            }
            // Same two-step pattern as practiceEmpty: find the include root, then wrap it.
            LayoutNoDataBinding binding_realEmpty = LayoutNoDataBinding.bind(realEmpty);

            id = R.id.realHeadLay;
            LinearLayout realHeadLay = ViewBindings.findChildViewById(rootView, id);
            if (realHeadLay == null) {
                break missingId;
            }

            id = R.id.realQuestionRcv;
            RecyclerView realQuestionRcv = ViewBindings.findChildViewById(rootView, id);
            if (realQuestionRcv == null) {
                break missingId;
            }

            id = R.id.rqsDownloadImv;
            ImageView rqsDownloadImv = ViewBindings.findChildViewById(rootView, id);
            if (rqsDownloadImv == null) {
                break missingId;
            }

            id = R.id.videoHeadLay;
            LinearLayout videoHeadLay = ViewBindings.findChildViewById(rootView, id);
            if (videoHeadLay == null) {
                break missingId;
            }

            id = R.id.videoLay;
            FrameLayout videoLay = ViewBindings.findChildViewById(rootView, id);
            if (videoLay == null) {
                break missingId;
            }

            id = R.id.videoView;
            SampleCoverVideo videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // The root must be a FrameLayout; otherwise the cast throws ClassCastException.
            return new FragmentRtListBinding((FrameLayout) rootView, coverImv, downloadIconImv,
                    downloadPauseImv, eDownloadImv, exerciseHeadLay, exerciseRcv,
                    binding_practiceEmpty, progressTv, binding_realEmpty, realHeadLay,
                    realQuestionRcv, rqsDownloadImv, videoHeadLay, videoLay, videoView);
        }
        // The resource name of the last id tried identifies the first view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
