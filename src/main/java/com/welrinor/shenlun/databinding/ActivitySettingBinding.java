/*
 * Binds the settings screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_setting and passes the root to bind. bind looks up each required child by id
 * and either returns a fully populated instance or throws, naming the first id it could not find.
 * Callers can also call bind directly on a tree inflated elsewhere. Every field is final and set
 * once in the private constructor, so an instance never holds a partial set of views.
 */
package com.welrinor.shenlun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.widgets.TitleBar;

/**
 * Implements ViewBinding so it can be used generically through getRoot, whose return type is
 * narrowed here to LinearLayout.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout root stays private and is reached only through getRoot; bind requires it to be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * lineA through lineE are looked up as plain View, so only View methods are available on them
     * without a cast.
     */
    @NonNull
    public final View lineA;

    @NonNull
    public final View lineB;

    @NonNull
    public final View lineC;

    @NonNull
    public final View lineD;

    @NonNull
    public final View lineE;

    @NonNull
    public final TextView logoutTv;

    @NonNull
    public final ConstraintLayout phoneLay;

    @NonNull
    public final TextView phoneTv;

    @NonNull
    public final ConstraintLayout privacyPolicyLay;

    @NonNull
    public final ConstraintLayout pushSetLay;

    @NonNull
    public final TextView pushSetTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ConstraintLayout userPolicyLay;

    @NonNull
    public final TextView wechatAccOpTv;

    @NonNull
    public final ConstraintLayout wechatLay;

    @NonNull
    public final ConstraintLayout writeOffLay;

    /**
     * Private so that instances come only from bind, which reaches this call only after every
     * lookup returned a view. The parameters follow the same order as the lookups in bind.
     */
    private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull View lineA,
            @NonNull View lineB, @NonNull View lineC, @NonNull View lineD, @NonNull View lineE,
            @NonNull TextView logoutTv, @NonNull ConstraintLayout phoneLay,
            @NonNull TextView phoneTv, @NonNull ConstraintLayout privacyPolicyLay,
            @NonNull ConstraintLayout pushSetLay, @NonNull TextView pushSetTv,
            @NonNull TitleBar titleBar, @NonNull ConstraintLayout userPolicyLay,
            @NonNull TextView wechatAccOpTv, @NonNull ConstraintLayout wechatLay,
            @NonNull ConstraintLayout writeOffLay) {
        this.rootView = rootView;
        this.lineA = lineA;
        this.lineB = lineB;
        this.lineC = lineC;
        this.lineD = lineD;
        this.lineE = lineE;
        this.logoutTv = logoutTv;
        this.phoneLay = phoneLay;
        this.phoneTv = phoneTv;
        this.privacyPolicyLay = privacyPolicyLay;
        this.pushSetLay = pushSetLay;
        this.pushSetTv = pushSetTv;
        this.titleBar = titleBar;
        this.userPolicyLay = userPolicyLay;
        this.wechatAccOpTv = wechatAccOpTv;
        this.wechatLay = wechatLay;
        this.writeOffLay = writeOffLay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params from the XML are not applied and the
     * tree stays detached until the caller attaches it, for example via setContentView.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while attachment is left to the explicit addView below.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in a fixed order, lineA first and writeOffLay last. The first id not
     * found below rootView ends the search, so when several views are missing only the earliest in
     * this order is reported.
     */
    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // Records the id being looked up so a missing view can be named in the exception.
        int id;
        // Each failed lookup breaks out of this block, which skips the constructor call and falls
        // through to the throw with id still holding the id that failed.
        missingId: {
            id = R.id.lineA;
            View lineA = ViewBindings.findChildViewById(rootView, id);
            if (lineA == null) {
                break missingId;
            }

            id = R.id.lineB;
            View lineB = ViewBindings.findChildViewById(rootView, id);
            if (lineB == null) {
                break missingId;
            }

            id = R.id.lineC;
            View lineC = ViewBindings.findChildViewById(rootView, id);
            if (lineC == null) {
                break missingId;
            }

            id = R.id.lineD;
            View lineD = ViewBindings.findChildViewById(rootView, id);
            if (lineD == null) {
                break missingId;
            }

            id = R.id.lineE;
            View lineE = ViewBindings.findChildViewById(rootView, id);
            if (lineE == null) {
                break missingId;
            }

            id = R.id.logoutTv;
            TextView logoutTv = ViewBindings.findChildViewById(rootView, id);
            if (logoutTv == null) {
                break missingId;
            }

            id = R.id.phoneLay;
            ConstraintLayout phoneLay = ViewBindings.findChildViewById(rootView, id);
            if (phoneLay == null) {
                break missingId;
            }

            id = R.id.phoneTv;
            TextView phoneTv = ViewBindings.findChildViewById(rootView, id);
            if (phoneTv == null) {
                break missingId;
            }

            id = R.id.privacyPolicyLay;
            ConstraintLayout privacyPolicyLay = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLay == null) {
                break missingId;
            }

            id = R.id.pushSetLay;
            ConstraintLayout pushSetLay = ViewBindings.findChildViewById(rootView, id);
            if (pushSetLay == null) {
                break missingId;
            }

            id = R.id.pushSetTv;
            TextView pushSetTv = ViewBindings.findChildViewById(rootView, id);
            if (pushSetTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.userPolicyLay;
            ConstraintLayout userPolicyLay = ViewBindings.findChildViewById(rootView, id);
            if (userPolicyLay == null) {
                break missingId;
            }

            id = R.id.wechatAccOpTv;
            TextView wechatAccOpTv = ViewBindings.findChildViewById(rootView, id);
            if (wechatAccOpTv == null) {
                break missingId;
            }

            id = R.id.wechatLay;
            ConstraintLayout wechatLay = ViewBindings.findChildViewById(rootView, id);
            if (wechatLay == null) {
                break missingId;
            }

            id = R.id.writeOffLay;
            ConstraintLayout writeOffLay = ViewBindings.findChildViewById(rootView, id);
            if (writeOffLay == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups succeeded. The cast requires the inflated root
            // to be a LinearLayout; any other root type ends in ClassCastException instead of a
            // binding.
            return new ActivitySettingBinding((LinearLayout) rootView, lineA, lineB, lineC, lineD,
                    lineE, logoutTv, phoneLay, phoneTv, privacyPolicyLay, pushSetLay, pushSetTv,
                    titleBar, userPolicyLay, wechatAccOpTv, wechatLay, writeOffLay);
        }
        // Turns the numeric id into its resource name. For example, a missing lineA produces a
        // name of the form package:id/lineA, which ends up in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so it also propagates out of both inflate overloads; no
        // instance is ever returned with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
