/*
 * Wraps the dialog_audio_record layout: a frame layout, a close image, a completion text, a time
 * text and two views with ids startTv and stopTv, all under a linear-layout root. bind resolves
 * them by id in the order of the fields and throws a NullPointerException naming the first one
 * absent, so a returned binding has no null fields. The inflate methods only create the view tree
 * and then delegate to bind.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class DialogAudioRecordBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FrameLayout btnLay;

    public final ImageView closeImv;

    public final TextView completeTv;

    /**
     * This field is typed as plain View, so the layout may use any widget for this id without a
     * cast failing in bind.
     */
    public final View startTv;

    /**
     * Like startTv, this is held as View with no cast, so callers get only View methods unless
     * they cast it themselves.
     */
    public final View stopTv;

    public final TextView timeTv;

    private DialogAudioRecordBinding(LinearLayout rootView, FrameLayout btnLay, ImageView closeImv,
            TextView completeTv, View startTv, View stopTv, TextView timeTv) {
        this.rootView = rootView;
        this.btnLay = btnLay;
        this.closeImv = closeImv;
        this.completeTv = completeTv;
        this.startTv = startTv;
        this.stopTv = stopTv;
        this.timeTv = timeTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAudioRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null or addView throws. When it is false,
     * parent only supplies layout params and may be null.
     */
    public static DialogAudioRecordBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_audio_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogAudioRecordBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btnLay;
            FrameLayout btnLay = (FrameLayout) rootView.findViewById(id);
            if (btnLay == null) {
                break missingId;
            }

            id = R.id.closeImv;
            ImageView closeImv = (ImageView) rootView.findViewById(id);
            if (closeImv == null) {
                break missingId;
            }

            id = R.id.completeTv;
            TextView completeTv = (TextView) rootView.findViewById(id);
            if (completeTv == null) {
                break missingId;
            }

            // There is no cast here, unlike the lookups around it, so only a missing id can stop
            // binding at this step.
            id = R.id.startTv;
            View startTv = rootView.findViewById(id);
            if (startTv == null) {
                break missingId;
            }

            id = R.id.stopTv;
            View stopTv = rootView.findViewById(id);
            if (stopTv == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = (TextView) rootView.findViewById(id);
            if (timeTv == null) {
                break missingId;
            }

            return new DialogAudioRecordBinding((LinearLayout) rootView, btnLay, closeImv,
                    completeTv, startTv, stopTv, timeTv);
        }
        // For example, if timeTv is the only missing view, every earlier lookup succeeds, id ends
        // as R.id.timeTv, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
