/*
 * Holds the views of the dialog_new_question_tip layout: two buttons and a RecyclerView inside a
 * linear-layout root. bind finds btn_known, btn_not_tip and rv_questions in that order, and the
 * first one not found ends binding with a NullPointerException carrying its resource name. Both
 * inflate overloads create the tree from the layout and finish through bind, which alone can build
 * an instance.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrinor.shenlun.R;

public final class DialogNewQuestionTipBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnKnown;

    public final Button btnNotTip;

    /**
     * This class sets no adapter or layout manager on the list; it only looks it up.
     */
    public final RecyclerView rvQuestions;

    private DialogNewQuestionTipBinding(LinearLayout rootView, Button btnKnown, Button btnNotTip,
            RecyclerView rvQuestions) {
        this.rootView = rootView;
        this.btnKnown = btnKnown;
        this.btnNotTip = btnNotTip;
        this.rvQuestions = rvQuestions;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the three-argument form with a null parent and no attaching.
     */
    public static DialogNewQuestionTipBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogNewQuestionTipBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_new_question_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup searches rootView and its descendants. If two views share an id, the first one
     * findViewById meets is the one bound.
     */
    public static DialogNewQuestionTipBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.btn_known;
            Button btnKnown = (Button) rootView.findViewById(id);
            if (btnKnown == null) {
                break missingId;
            }

            id = R.id.btn_not_tip;
            Button btnNotTip = (Button) rootView.findViewById(id);
            if (btnNotTip == null) {
                break missingId;
            }

            id = R.id.rv_questions;
            RecyclerView rvQuestions = (RecyclerView) rootView.findViewById(id);
            if (rvQuestions == null) {
                break missingId;
            }

            return new DialogNewQuestionTipBinding((LinearLayout) rootView, btnKnown, btnNotTip,
                    rvQuestions);
        }
        // The last id assigned before the break is the one named. For example, it is btn_not_tip
        // when btn_known was found but btn_not_tip was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
