/*
 * Collects the twenty-eight views of the dialog_share layout into one object under a linear-layout
 * root. They range from header rows and expand icons to like, share and reply rows, a
 * RecyclerView, a NestedScrollView and a ConstraintLayout Barrier. bind looks each one up by id in
 * a fixed order and stops at the first one not found, throwing a NullPointerException that names
 * it, so a constructed binding has every field set. The inflate methods create the tree and pass
 * its root to bind; the private constructor only stores what bind found.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class DialogShareBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView aExpandImv;

    public final LinearLayout answerHeadLay;

    public final ConstraintLayout answerLay;

    public final TextView answerTv;

    public final TextView articleTv;

    /**
     * A Barrier is a ConstraintLayout helper whose position comes from other views rather than
     * being drawn. It is bound like the others, and its lookup must succeed too.
     */
    public final Barrier barrier;

    public final ImageView gridImv;

    public final ImageView ivVideo;

    public final ImageView likeImv;

    public final LinearLayout likeLay;

    public final TextView likeNumTv;

    public final ImageView mExpandImv;

    public final LinearLayout materialHeadLay;

    public final TextView materialTv;

    public final ImageView oExpandImv;

    public final LinearLayout originalHeadLay;

    public final TextView originalTv;

    public final TextView readCountTv;

    public final LinearLayout replyLay;

    /**
     * This class sets no adapter or layout manager on the list.
     */
    public final RecyclerView rvShare;

    /**
     * The scroll container is a child found by id, not the root, which must still be a
     * LinearLayout.
     */
    public final NestedScrollView scrollNsv;

    public final ImageView shareImv;

    public final LinearLayout shareLay;

    public final TextView shareNumTv;

    public final TextView studyStatusTv;

    public final TextView toGridTv;

    /**
     * The download-tip dialog uses the same tv_cancel id name. R.id gives one value per name, and
     * each binding searches only inside its own root, so the two do not clash.
     */
    public final TextView tvCancel;

    public final TextView typeTv;

    /**
     * Parameters follow the same order as the lookups in bind. Many share a type, so swapping two
     * of the same type would still compile but bind the wrong views.
     */
    private DialogShareBinding(LinearLayout rootView, ImageView aExpandImv,
            LinearLayout answerHeadLay, ConstraintLayout answerLay, TextView answerTv,
            TextView articleTv, Barrier barrier, ImageView gridImv, ImageView ivVideo,
            ImageView likeImv, LinearLayout likeLay, TextView likeNumTv, ImageView mExpandImv,
            LinearLayout materialHeadLay, TextView materialTv, ImageView oExpandImv,
            LinearLayout originalHeadLay, TextView originalTv, TextView readCountTv,
            LinearLayout replyLay, RecyclerView rvShare, NestedScrollView scrollNsv,
            ImageView shareImv, LinearLayout shareLay, TextView shareNumTv, TextView studyStatusTv,
            TextView toGridTv, TextView tvCancel, TextView typeTv) {
        this.rootView = rootView;
        this.aExpandImv = aExpandImv;
        this.answerHeadLay = answerHeadLay;
        this.answerLay = answerLay;
        this.answerTv = answerTv;
        this.articleTv = articleTv;
        this.barrier = barrier;
        this.gridImv = gridImv;
        this.ivVideo = ivVideo;
        this.likeImv = likeImv;
        this.likeLay = likeLay;
        this.likeNumTv = likeNumTv;
        this.mExpandImv = mExpandImv;
        this.materialHeadLay = materialHeadLay;
        this.materialTv = materialTv;
        this.oExpandImv = oExpandImv;
        this.originalHeadLay = originalHeadLay;
        this.originalTv = originalTv;
        this.readCountTv = readCountTv;
        this.replyLay = replyLay;
        this.rvShare = rvShare;
        this.scrollNsv = scrollNsv;
        this.shareImv = shareImv;
        this.shareLay = shareLay;
        this.shareNumTv = shareNumTv;
        this.studyStatusTv = studyStatusTv;
        this.toGridTv = toGridTv;
        this.tvCancel = tvCancel;
        this.typeTv = typeTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attach handling matches the short form: parent supplies layout params, and addView runs only
     * when attachToParent is true.
     */
    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Twenty-eight lookups run in sequence, and each one searches the subtree under rootView.
     */
    public static DialogShareBinding bind(View rootView) {
        int id;
        missingId: {
            // Lookups follow the field order, so when several views are missing only the first one
            // in this order is reported.
            id = R.id.aExpandImv;
            ImageView aExpandImv = (ImageView) rootView.findViewById(id);
            if (aExpandImv == null) {
                break missingId;
            }

            id = R.id.answerHeadLay;
            LinearLayout answerHeadLay = (LinearLayout) rootView.findViewById(id);
            if (answerHeadLay == null) {
                break missingId;
            }

            id = R.id.answerLay;
            ConstraintLayout answerLay = (ConstraintLayout) rootView.findViewById(id);
            if (answerLay == null) {
                break missingId;
            }

            id = R.id.answerTv;
            TextView answerTv = (TextView) rootView.findViewById(id);
            if (answerTv == null) {
                break missingId;
            }

            id = R.id.articleTv;
            TextView articleTv = (TextView) rootView.findViewById(id);
            if (articleTv == null) {
                break missingId;
            }

            // The cast needs the view with this id to be a Barrier; any other type throws
            // ClassCastException rather than the missing-id error.
            id = R.id.barrier;
            Barrier barrier = (Barrier) rootView.findViewById(id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.gridImv;
            ImageView gridImv = (ImageView) rootView.findViewById(id);
            if (gridImv == null) {
                break missingId;
            }

            // Some ids use underscores, as iv_video, rv_share and tv_cancel do, while every field
            // uses camel case. The id spelling here must match the layout, not the field name.
            id = R.id.iv_video;
            ImageView ivVideo = (ImageView) rootView.findViewById(id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.likeImv;
            ImageView likeImv = (ImageView) rootView.findViewById(id);
            if (likeImv == null) {
                break missingId;
            }

            id = R.id.likeLay;
            LinearLayout likeLay = (LinearLayout) rootView.findViewById(id);
            if (likeLay == null) {
                break missingId;
            }

            id = R.id.likeNumTv;
            TextView likeNumTv = (TextView) rootView.findViewById(id);
            if (likeNumTv == null) {
                break missingId;
            }

            id = R.id.mExpandImv;
            ImageView mExpandImv = (ImageView) rootView.findViewById(id);
            if (mExpandImv == null) {
                break missingId;
            }

            id = R.id.materialHeadLay;
            LinearLayout materialHeadLay = (LinearLayout) rootView.findViewById(id);
            if (materialHeadLay == null) {
                break missingId;
            }

            id = R.id.materialTv;
            TextView materialTv = (TextView) rootView.findViewById(id);
            if (materialTv == null) {
                break missingId;
            }

            id = R.id.oExpandImv;
            ImageView oExpandImv = (ImageView) rootView.findViewById(id);
            if (oExpandImv == null) {
                break missingId;
            }

            id = R.id.originalHeadLay;
            LinearLayout originalHeadLay = (LinearLayout) rootView.findViewById(id);
            if (originalHeadLay == null) {
                break missingId;
            }

            id = R.id.originalTv;
            TextView originalTv = (TextView) rootView.findViewById(id);
            if (originalTv == null) {
                break missingId;
            }

            id = R.id.readCountTv;
            TextView readCountTv = (TextView) rootView.findViewById(id);
            if (readCountTv == null) {
                break missingId;
            }

            id = R.id.replyLay;
            LinearLayout replyLay = (LinearLayout) rootView.findViewById(id);
            if (replyLay == null) {
                break missingId;
            }

            id = R.id.rv_share;
            RecyclerView rvShare = (RecyclerView) rootView.findViewById(id);
            if (rvShare == null) {
                break missingId;
            }

            id = R.id.scrollNsv;
            NestedScrollView scrollNsv = (NestedScrollView) rootView.findViewById(id);
            if (scrollNsv == null) {
                break missingId;
            }

            id = R.id.shareImv;
            ImageView shareImv = (ImageView) rootView.findViewById(id);
            if (shareImv == null) {
                break missingId;
            }

            id = R.id.shareLay;
            LinearLayout shareLay = (LinearLayout) rootView.findViewById(id);
            if (shareLay == null) {
                break missingId;
            }

            id = R.id.shareNumTv;
            TextView shareNumTv = (TextView) rootView.findViewById(id);
            if (shareNumTv == null) {
                break missingId;
            }

            id = R.id.studyStatusTv;
            TextView studyStatusTv = (TextView) rootView.findViewById(id);
            if (studyStatusTv == null) {
                break missingId;
            }

            id = R.id.toGridTv;
            TextView toGridTv = (TextView) rootView.findViewById(id);
            if (toGridTv == null) {
                break missingId;
            }

            // A wrong type under tv_cancel fails this cast, while an absent one breaks out like
            // every other lookup.
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.typeTv;
            TextView typeTv = (TextView) rootView.findViewById(id);
            if (typeTv == null) {
                break missingId;
            }

            // Arguments must line up with the constructor's parameter order, one per lookup above.
            return new DialogShareBinding((LinearLayout) rootView, aExpandImv, answerHeadLay,
                    answerLay, answerTv, articleTv, barrier, gridImv, ivVideo, likeImv, likeLay,
                    likeNumTv, mExpandImv, materialHeadLay, materialTv, oExpandImv, originalHeadLay,
                    originalTv, readCountTv, replyLay, rvShare, scrollNsv, shareImv, shareLay,
                    shareNumTv, studyStatusTv, toGridTv, tvCancel, typeTv);
        }
        // For example, if every view up to replyLay exists but rv_share is absent, id holds
        // R.id.rv_share here and the message ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
